/*
 * Binds the hint layout, a LinearLayout root holding a Lottie animation view and a text. inflate
 * builds R.layout.widget_hint_layout, optionally adds it to a parent, and hands the root to bind.
 * bind finds both children by ID and returns the binding, or throws naming the first missing view.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.en.libcommon.R;

public final class WidgetHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view in the layout under R.id.iv_hint_icon must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivHintIcon;

  @NonNull
  public final TextView ivHintText;

  private WidgetHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivHintIcon, @NonNull TextView ivHintText) {
    this.rootView = rootView;
    this.ivHintIcon = ivHintIcon;
    this.ivHintText = ivHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Two lookups, icon then text; if both are missing, only "ivHintIcon" is reported.
    missingId: {
      id = R.id.iv_hint_icon;
      LottieAnimationView ivHintIcon = rootView.findViewById(id);
      if (ivHintIcon == null) {
        missingId = "ivHintIcon";
        break missingId;
      }

      id = R.id.iv_hint_text;
      TextView ivHintText = rootView.findViewById(id);
      if (ivHintText == null) {
        missingId = "ivHintText";
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast.
      return new WidgetHintLayoutBinding((LinearLayout) rootView, ivHintIcon, ivHintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
