/*
 * Binds the toast layout, a ConstraintLayout root holding one message TextView. inflate builds
 * R.layout.view_toast, optionally adds it to a parent, and calls bind, which checks for the
 * message view and wraps it with the root.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private ViewToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent passed on is null, so the root gets no parent-derived layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens through addView only when asked
    // for.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // With one required view, a missing R.id.tvMessage throws straight away with "Missing required
    // view with ID: tvMessage".
    TextView tvMessage = rootView.findViewById(R.id.tvMessage);
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvMessage"));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ViewToastBinding((ConstraintLayout) rootView, tvMessage);
  }
}
