/*
 * Binds R.layout.activity_choose_card_type: one TextView, two ImageViews and two LinearLayouts
 * under a LinearLayout root. Either inflate overload builds the tree and passes the root to bind,
 * which finds the five views in field order and stores them through the private constructor, or
 * throws a NullPointerException naming the first one not found. A returned binding always has all
 * five fields set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityChooseCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass placed under btn_confirm, Button included, binds
   * here.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivCx;

  @NonNull
  public final ImageView ivXy;

  @NonNull
  public final LinearLayout llCx;

  @NonNull
  public final LinearLayout llXy;

  private ActivityChooseCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivCx, @NonNull ImageView ivXy,
      @NonNull LinearLayout llCx, @NonNull LinearLayout llXy) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCx = ivCx;
    this.ivXy = ivXy;
    this.llCx = llCx;
    this.llXy = llXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's parent-dependent layout attributes produce
    // no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_choose_card_type, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCardTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "ivCx";
      // A view under iv_cx that is not an ImageView throws ClassCastException at this assignment
      // rather than being counted as missing.
      ImageView ivCx = rootView.findViewById(R.id.iv_cx);
      if (ivCx == null) {
        break missingId;
      }

      missingId = "ivXy";
      ImageView ivXy = rootView.findViewById(R.id.iv_xy);
      if (ivXy == null) {
        break missingId;
      }

      missingId = "llCx";
      LinearLayout llCx = rootView.findViewById(R.id.ll_cx);
      if (llCx == null) {
        break missingId;
      }

      missingId = "llXy";
      LinearLayout llXy = rootView.findViewById(R.id.ll_xy);
      if (llXy == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityChooseCardTypeBinding((LinearLayout) rootView, btnConfirm, ivCx, ivXy,
          llCx, llXy);
    }
    // Example: if ll_xy is the only absent id, the four lookups before it succeed and the message
    // reads Missing required view with ID: llXy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
