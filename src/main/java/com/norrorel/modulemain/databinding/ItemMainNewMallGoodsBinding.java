/*
 * Gives typed access to the item_main_new_mall_goods layout: a cover image, an inner LinearLayout,
 * a cash-coupon view and four text views under a LinearLayout root. Both inflate methods hand the
 * new view to bind, which finds the seven children in field order. An instance exists only once
 * every reference has been found. The inner llTop is a separate view from the root, even though
 * both are LinearLayouts.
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

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemMainNewMallGoodsBinding implements ViewBinding {
  /**
   * Separate from llTop. getRoot returns this outer view, not the one found by R.id.ll_top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NewCashCouponView ncvMainNewMallGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvScale;

  private ItemMainNewMallGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull LinearLayout llTop,
      @NonNull NewCashCouponView ncvMainNewMallGoods, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPriceFlag, @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.llTop = llTop;
    this.ncvMainNewMallGoods = ncvMainNewMallGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNewMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNewMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent. This
    // keeps the bind call below correct.
    View root = inflater.inflate(R.layout.item_main_new_mall_goods, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNewMallGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // Lookups stop at the first null. For example, a layout lacking both R.id.ll_top and
    // R.id.tv_scale reports llTop.
    missingId: {
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        missingId = "ivGoodsCover";
        break missingId;
      }

      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      NewCashCouponView ncvMainNewMallGoods = rootView.findViewById(R.id.ncv_main_new_mall_goods);
      if (ncvMainNewMallGoods == null) {
        missingId = "ncvMainNewMallGoods";
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      TextView tvPriceFlag = rootView.findViewById(R.id.tv_price_flag);
      if (tvPriceFlag == null) {
        missingId = "tvPriceFlag";
        break missingId;
      }

      TextView tvScale = rootView.findViewById(R.id.tv_scale);
      if (tvScale == null) {
        missingId = "tvScale";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemMainNewMallGoodsBinding((LinearLayout) rootView, ivGoodsCover, llTop,
          ncvMainNewMallGoods, tvGoodsName, tvGoodsPrice, tvPriceFlag, tvScale);
    }
    // Uses the field name in the message, e.g. "Missing required view with ID: tvPriceFlag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
