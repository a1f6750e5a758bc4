/*
 * Binds the item_main_group_coupon view tree: a LinearLayout root holding a cover image, a
 * NewCashCouponView and six text views, each kept in a public final field. inflate builds the tree
 * from that layout, optionally adds it to a parent, and then defers to bind. bind finds the eight
 * children under the given root in declaration order and only then calls the private constructor.
 * Any missing child stops construction with a NullPointerException that names it, so a returned
 * binding never holds a null view.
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

public final class ItemMainGroupCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponCover;

  @NonNull
  public final NewCashCouponView ncvMainGroupCoupon;

  @NonNull
  public final TextView tvCouponDescribe;

  @NonNull
  public final TextView tvCouponFlag;

  @NonNull
  public final TextView tvCouponSale;

  @NonNull
  public final TextView tvFlagPink;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvShopName;

  /**
   * Reachable only through bind, so all eight views arrive already null-checked and are stored
   * without further checks.
   */
  private ItemMainGroupCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponCover, @NonNull NewCashCouponView ncvMainGroupCoupon,
      @NonNull TextView tvCouponDescribe, @NonNull TextView tvCouponFlag,
      @NonNull TextView tvCouponSale, @NonNull TextView tvFlagPink, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivCouponCover = ivCouponCover;
    this.ncvMainGroupCoupon = ncvMainGroupCoupon;
    this.tvCouponDescribe = tvCouponDescribe;
    this.tvCouponFlag = tvCouponFlag;
    this.tvCouponSale = tvCouponSale;
    this.tvFlagPink = tvFlagPink;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this for a detached item: with no parent, no layout params are derived and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params
    // suited to that parent, while the flag below controls whether it is actually added.
    View root = inflater.inflate(R.layout.item_main_group_coupon, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each name is assigned just before its lookup, so at the break it names exactly the child
    // that failed. If both tv_coupon_flag and tv_shop_name are missing, the message names only
    // tvCouponFlag.
    missingId: {
      missingId = "ivCouponCover";
      ImageView ivCouponCover = rootView.findViewById(R.id.iv_coupon_cover);
      if (ivCouponCover == null) {
        break missingId;
      }

      missingId = "ncvMainGroupCoupon";
      NewCashCouponView ncvMainGroupCoupon = rootView.findViewById(R.id.ncv_main_group_coupon);
      if (ncvMainGroupCoupon == null) {
        break missingId;
      }

      missingId = "tvCouponDescribe";
      TextView tvCouponDescribe = rootView.findViewById(R.id.tv_coupon_describe);
      if (tvCouponDescribe == null) {
        break missingId;
      }

      missingId = "tvCouponFlag";
      TextView tvCouponFlag = rootView.findViewById(R.id.tv_coupon_flag);
      if (tvCouponFlag == null) {
        break missingId;
      }

      missingId = "tvCouponSale";
      TextView tvCouponSale = rootView.findViewById(R.id.tv_coupon_sale);
      if (tvCouponSale == null) {
        break missingId;
      }

      missingId = "tvFlagPink";
      // This ID is camel-case in the layout, unlike its neighbours. Whatever form the ID has, the
      // name reported on a miss is always the field name.
      TextView tvFlagPink = rootView.findViewById(R.id.tvFlagPink);
      if (tvFlagPink == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new ItemMainGroupCouponBinding((LinearLayout) rootView, ivCouponCover,
          ncvMainGroupCoupon, tvCouponDescribe, tvCouponFlag, tvCouponSale, tvFlagPink,
          tvGoodsPrice, tvShopName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
