/*
 * Gives typed access to the views of the item_main_mall_goods layout: a cover image, a cash-coupon
 * view and six text views under a RelativeLayout root. The one-argument inflate delegates to the
 * three-argument one, which hands the new view to bind. bind checks the eight children in field
 * order and creates the instance only when all of them exist. The references are final and are not
 * looked up again later.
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

public final class ItemMainMallGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object each time rather
   * than a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final NewCashCouponView ncvMainMallGoods;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView txtMallTip;

  private ItemMainMallGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull NewCashCouponView ncvMainMallGoods,
      @NonNull TextView tvDescribe, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvScale, @NonNull TextView txtMallTip) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.ncvMainMallGoods = ncvMainMallGoods;
    this.tvDescribe = tvDescribe;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.tvScale = tvScale;
    this.txtMallTip = txtMallTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the item's root layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent. The
    // separate addView call below is what attaches it when asked.
    View root = inflater.inflate(R.layout.item_main_mall_goods, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws a NullPointerException if parent was
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMallGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // Checks run top to bottom. If both tvDescribe and tvScale are missing, only tvDescribe is
    // reported, because the first failed lookup leaves the block.
    missingId: {
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        missingId = "ivGoodsCover";
        break missingId;
      }

      NewCashCouponView ncvMainMallGoods = rootView.findViewById(R.id.ncv_main_mall_goods);
      if (ncvMainMallGoods == null) {
        missingId = "ncvMainMallGoods";
        break missingId;
      }

      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        missingId = "tvDescribe";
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

      TextView txtMallTip = rootView.findViewById(R.id.txt_mall_tip);
      if (txtMallTip == null) {
        missingId = "txtMallTip";
        break missingId;
      }

      // Each reference comes from findViewById on this root, so it may sit anywhere in the root's
      // subtree. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMainMallGoodsBinding((RelativeLayout) rootView, ivGoodsCover, ncvMainMallGoods,
          tvDescribe, tvGoodsName, tvGoodsPrice, tvPriceFlag, tvScale, txtMallTip);
    }
    // The text is the field name, for example "Missing required view with ID: txtMallTip" when
    // R.id.txt_mall_tip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
