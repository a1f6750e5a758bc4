/*
 * Binds the item_n_cart_lovely layout, holding the outer LinearLayout and six children: a cover
 * image, a NewCashCouponView and four text views, one of them at tv_scale. Both inflate overloads
 * end in bind, which checks the six IDs in order. It builds the binding through the private
 * constructor only when all six are found; otherwise it throws NullPointerException naming the
 * first missing field.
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
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemNCartLovelyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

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

  /**
   * Private, so every instance comes from bind with all six views already verified non-null.
   */
  private ItemNCartLovelyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsCover,
      @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvCashCoupon = tvCashCoupon;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNCartLovelyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, equivalent to passing null and false to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNCartLovelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and that root is what
    // bind receives. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_n_cart_lovely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNCartLovelyBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Each name is written into missingId just before its lookup, so breaking out keeps the name
    // of the lookup that failed.
    missingId: {
      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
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

      // The cast throws ClassCastException if the passed view is not a LinearLayout, even when all
      // six children were found.
      return new ItemNCartLovelyBinding((LinearLayout) rootView, ivGoodsCover, tvCashCoupon, tvFlag,
          tvGoodsName, tvGoodsPrice, tvScale);
    }
    // Example: with iv_goods_cover present and tv_cash_coupon absent, the second check breaks and
    // the message ends with "tvCashCoupon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
