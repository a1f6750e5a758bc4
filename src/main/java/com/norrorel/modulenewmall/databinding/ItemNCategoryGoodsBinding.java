/*
 * Gives a product card, whose root is a CardView, direct handles to its cover image, price row,
 * coupon view and five text views. Callers either inflate it through an overload or pass an
 * existing view to bind, and both paths end in bind. Bind resolves all eight children before it
 * constructs anything, so an instance never exists with a missing field.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemNCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * The view under tv_cash_coupon must be a NewCashCouponView or a subclass; a view of any other
   * class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShareMoney;

  private ItemNCategoryGoodsBinding(@NonNull CardView rootView, @NonNull ImageView ivGoodsCover,
      @NonNull LinearLayout llPrice, @NonNull NewCashCouponView tvCashCoupon,
      @NonNull TextView tvFlag, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvScale, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.llPrice = llPrice;
    this.tvCashCoupon = tvCashCoupon;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvScale = tvScale;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the card's root, and attachToRoot false stops the inflater
    // from adding it, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.item_n_category_goods, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNCategoryGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a card lacking both tv_flag and
      // tv_scale reports only tvFlag.
      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingId = "tvCashCoupon";
      NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
      if (tvCashCoupon == null) {
        break missingId;
      }

      missingId = "tvFlag";
      TextView tvFlag = rootView.findViewById(R.id.tv_flag);
      if (tvFlag == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvScale";
      TextView tvScale = rootView.findViewById(R.id.tv_scale);
      if (tvScale == null) {
        break missingId;
      }

      missingId = "tvShareMoney";
      TextView tvShareMoney = rootView.findViewById(R.id.tv_share_money);
      if (tvShareMoney == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new ItemNCategoryGoodsBinding((CardView) rootView, ivGoodsCover, llPrice,
          tvCashCoupon, tvFlag, tvGoodsName, tvGoodsPrice, tvScale, tvShareMoney);
    }
    // The message carries the field name, not the resource id, for example tvShareMoney rather
    // than tv_share_money.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
