/*
 * Wraps the popup_cash_coupons layout: a ConstraintLayout root holding an ImageView, two TextViews
 * and two views kept as plain View. bind checks the five children in declaration order and throws
 * at the first one missing. On success, every field is non-null and final, and the instance is
 * returned directly or through inflate.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupCashCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewReview;

  private PopupCashCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceFlag, @NonNull View viewClose,
      @NonNull View viewReview) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvPrice = tvPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.viewClose = viewClose;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can apply constraint-specific
    // changes to the root without a cast.
    return rootView;
  }

  @NonNull
  public static PopupCashCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCashCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cash_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCashCouponsBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceFlag";
      TextView tvPriceFlag = rootView.findViewById(R.id.tv_price_flag);
      if (tvPriceFlag == null) {
        break missingId;
      }

      missingId = "viewClose";
      // The result is held as a plain View, so any widget type under view_close passes. Only
      // whether the view exists is checked, not its class.
      View viewClose = rootView.findViewById(R.id.view_close);
      if (viewClose == null) {
        break missingId;
      }

      missingId = "viewReview";
      View viewReview = rootView.findViewById(R.id.view_review);
      if (viewReview == null) {
        break missingId;
      }

      return new PopupCashCouponsBinding((ConstraintLayout) rootView, ivImg, tvPrice, tvPriceFlag,
          viewClose, viewReview);
    }
    // Because each label is assigned just before its lookup, missingId always names the view that
    // failed. For example, if viewClose is found but view_review is missing, the message ends in
    // viewReview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
