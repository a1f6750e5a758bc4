/*
 * Binds the loading layout, which has one required child, a LinearLayout with ID viewLoading.
 * inflate builds R.layout.view_new_loading, optionally attaches it, and calls bind, which checks
 * that child and wraps both the root and the child.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewNewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewLoading;

  private ViewNewLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_new_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewLoadingBinding bind(@NonNull View rootView) {
    // With a single view to find, the check throws directly instead of breaking out of a labeled
    // block; if the root itself carries the ID, the same object fills both fields.
    LinearLayout viewLoading = rootView.findViewById(R.id.viewLoading);
    if (viewLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLoading"));
    }

    // The root must be a LinearLayout for the cast to succeed.
    return new ViewNewLoadingBinding((LinearLayout) rootView, viewLoading);
  }
}
