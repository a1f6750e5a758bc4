/*
 * Binds the activity_hxb_web layout to typed fields: inflate creates the layout and calls bind,
 * which requires a BrowserView and a HintLayout under their ids. If either is missing, bind throws
 * a NullPointerException naming it.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.web.BrowserView;
import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrowserView bvHxb;

  @NonNull
  public final HintLayout hintLayout;

  private ActivityHxbWebBinding(@NonNull LinearLayout rootView, @NonNull BrowserView bvHxb,
      @NonNull HintLayout hintLayout) {
    this.rootView = rootView;
    this.bvHxb = bvHxb;
    this.hintLayout = hintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_hxb_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbWebBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view that is reported if it is missing.
    int id;
    String missingId;
    // bvHxb is checked first, so if both views are absent, the message names "bvHxb" only.
    missingId: {
      id = R.id.bv_hxb;
      missingId = "bvHxb";
      BrowserView bvHxb = rootView.findViewById(id);
      if (bvHxb == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      missingId = "hintLayout";
      HintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityHxbWebBinding((LinearLayout) rootView, bvHxb, hintLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
