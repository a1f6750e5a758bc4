/*
 * Gives typed access to the views of the item_home_child_mall_ziying layout. The two inflate
 * overloads inflate the layout and hand the root to bind. bind looks up thirteen child IDs in a
 * fixed order and builds the binding only when all of them resolve. It throws on the first absent
 * view, so a returned binding never holds a null field. Most field and ID names carry the ZiYing
 * suffix. tvCashCoupon, tvOldPrice and tvSubTitle do not, so their IDs must exist in this layout
 * under those plain names.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemHomeChildMallZiyingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdZiYing;

  @NonNull
  public final ImageView ivBgZiYing;

  @NonNull
  public final ImageView ivMoreZiYing;

  @NonNull
  public final RelativeLayout rlIvZiYing;

  @NonNull
  public final RelativeLayout rlRootZiYing;

  @NonNull
  public final TextView tvAdLabelZiYing;

  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvMonthlySaleZiYing;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPriceZiYing;

  @NonNull
  public final TextView tvPriceZiYing;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleZiYing;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private ItemHomeChildMallZiyingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdZiYing, @NonNull ImageView ivBgZiYing,
      @NonNull ImageView ivMoreZiYing, @NonNull RelativeLayout rlIvZiYing,
      @NonNull RelativeLayout rlRootZiYing, @NonNull TextView tvAdLabelZiYing,
      @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvMonthlySaleZiYing,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOldPriceZiYing,
      @NonNull TextView tvPriceZiYing, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleZiYing) {
    this.rootView = rootView;
    this.ivAdZiYing = ivAdZiYing;
    this.ivBgZiYing = ivBgZiYing;
    this.ivMoreZiYing = ivMoreZiYing;
    this.rlIvZiYing = rlIvZiYing;
    this.rlRootZiYing = rlRootZiYing;
    this.tvAdLabelZiYing = tvAdLabelZiYing;
    this.tvCashCoupon = tvCashCoupon;
    this.tvMonthlySaleZiYing = tvMonthlySaleZiYing;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPriceZiYing = tvOldPriceZiYing;
    this.tvPriceZiYing = tvPriceZiYing;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleZiYing = tvTitleZiYing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildMallZiyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildMallZiyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at this point; attaching is left to the addView below,
    // so the created root, not the parent, is what gets bound. attachToParent set to true with a
    // null parent would fail on that addView.
    View root = inflater.inflate(R.layout.item_home_child_mall_ziying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildMallZiyingBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, for the error message
    String missingId;
    // Every step assigns missingId before its lookup, so a break always leaves the name of the
    // view that was just not found. Earlier lookups already succeeded, and later ones are skipped.
    missingId: {
      missingId = "ivAdZiYing";
      ImageView ivAdZiYing = rootView.findViewById(R.id.ivAdZiYing);
      if (ivAdZiYing == null) {
        break missingId;
      }

      missingId = "ivBgZiYing";
      ImageView ivBgZiYing = rootView.findViewById(R.id.ivBgZiYing);
      if (ivBgZiYing == null) {
        break missingId;
      }

      missingId = "ivMoreZiYing";
      ImageView ivMoreZiYing = rootView.findViewById(R.id.ivMoreZiYing);
      if (ivMoreZiYing == null) {
        break missingId;
      }

      missingId = "rlIvZiYing";
      RelativeLayout rlIvZiYing = rootView.findViewById(R.id.rlIvZiYing);
      if (rlIvZiYing == null) {
        break missingId;
      }

      missingId = "rlRootZiYing";
      RelativeLayout rlRootZiYing = rootView.findViewById(R.id.rlRootZiYing);
      if (rlRootZiYing == null) {
        break missingId;
      }

      missingId = "tvAdLabelZiYing";
      TextView tvAdLabelZiYing = rootView.findViewById(R.id.tvAdLabelZiYing);
      if (tvAdLabelZiYing == null) {
        break missingId;
      }

      missingId = "tvCashCoupon";
      // The ID is tv_cash_coupon while the reported name is tvCashCoupon. A failure here names the
      // field, not the resource ID.
      NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
      if (tvCashCoupon == null) {
        break missingId;
      }

      missingId = "tvMonthlySaleZiYing";
      TextView tvMonthlySaleZiYing = rootView.findViewById(R.id.tvMonthlySaleZiYing);
      if (tvMonthlySaleZiYing == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      // Resolves the plain tvOldPrice ID, separate from tvOldPriceZiYing below. Both IDs must be
      // present for bind to succeed.
      TextView tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
      if (tvOldPrice == null) {
        break missingId;
      }

      missingId = "tvOldPriceZiYing";
      TextView tvOldPriceZiYing = rootView.findViewById(R.id.tvOldPriceZiYing);
      if (tvOldPriceZiYing == null) {
        break missingId;
      }

      missingId = "tvPriceZiYing";
      TextView tvPriceZiYing = rootView.findViewById(R.id.tvPriceZiYing);
      if (tvPriceZiYing == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvTitleZiYing";
      TextView tvTitleZiYing = rootView.findViewById(R.id.tvTitleZiYing);
      if (tvTitleZiYing == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a layout whose top-level element is another view
      // type throws ClassCastException here, after all thirteen lookups have passed.
      return new ItemHomeChildMallZiyingBinding((RelativeLayout) rootView, ivAdZiYing, ivBgZiYing,
          ivMoreZiYing, rlIvZiYing, rlRootZiYing, tvAdLabelZiYing, tvCashCoupon, tvMonthlySaleZiYing,
          tvOldPrice, tvOldPriceZiYing, tvPriceZiYing, tvSubTitle, tvTitleZiYing);
    }
    // Reached only through a break. For example, if tvSubTitle is the first absent view, the
    // message ends in "tvSubTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
