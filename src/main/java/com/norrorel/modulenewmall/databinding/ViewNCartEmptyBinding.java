/*
 * Binds R.layout.view_n_cart_empty, which exposes no child views, so the binding carries only its
 * root LinearLayout. bind performs no lookups; it only rejects null and casts the root.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ViewNCartEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNCartEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so that bind receives the layout root; the parent only sets layout params.
    View root = inflater.inflate(R.layout.view_n_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNCartEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, since no child
    // lookup dereferences it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ViewNCartEmptyBinding((LinearLayout) rootView);
  }
}
