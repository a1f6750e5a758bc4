/*
 * Inflates item_collect_group_goods and exposes its LinearLayout root plus ten child views: two
 * images, an inner LinearLayout, a NewCashCouponView and six text views. Each inflate overload
 * ends in bind, which walks the ten IDs in a fixed order and records the field name before each
 * lookup. Only when every view is present does it call the private constructor; otherwise it
 * throws a NullPointerException naming the first missing field. Since the fields are final and the
 * constructor private, bind is the only way to obtain a holder.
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

public final class ItemCollectGroupGoodsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  /**
   * A lookup separate from rootView; if the root itself has the ll_root ID, findViewById returns
   * the root and both fields point to one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as NewCashCouponView; the view with this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NewCashCouponView ncvItemCollectMallGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView txtCollectGroupCombo;

  @NonNull
  public final TextView txtCollectGroupCoupon;

  private ItemCollectGroupGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivImg, @NonNull LinearLayout llRoot,
      @NonNull NewCashCouponView ncvItemCollectMallGoods, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvName, @NonNull TextView tvPriceOld,
      @NonNull TextView txtCollectGroupCombo, @NonNull TextView txtCollectGroupCoupon) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.ncvItemCollectMallGoods = ncvItemCollectMallGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvName = tvName;
    this.tvPriceOld = tvPriceOld;
    this.txtCollectGroupCombo = txtCollectGroupCombo;
    this.txtCollectGroupCoupon = txtCollectGroupCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // keeping it unattached until the check below.
    View root = inflater.inflate(R.layout.item_collect_group_goods, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectGroupGoodsBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: any failed lookup breaks straight to the throw with missingId still set to
    // that field.
    missingId: {
      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(R.id.iv_choose);
      if (ivChoose == null) {
        break missingId;
      }

      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "ncvItemCollectMallGoods";
      // The same ID is used by the mall goods item holder; each class resolves it only within its
      // own root.
      NewCashCouponView ncvItemCollectMallGoods = rootView.findViewById(R.id.ncv_item_collect_mall_goods);
      if (ncvItemCollectMallGoods == null) {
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

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPriceOld";
      TextView tvPriceOld = rootView.findViewById(R.id.tv_price_old);
      if (tvPriceOld == null) {
        break missingId;
      }

      missingId = "txtCollectGroupCombo";
      TextView txtCollectGroupCombo = rootView.findViewById(R.id.txt_collect_group_combo);
      if (txtCollectGroupCombo == null) {
        break missingId;
      }

      missingId = "txtCollectGroupCoupon";
      TextView txtCollectGroupCoupon = rootView.findViewById(R.id.txt_collect_group_coupon);
      if (txtCollectGroupCoupon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new ItemCollectGroupGoodsBinding((LinearLayout) rootView, ivChoose, ivImg, llRoot,
          ncvItemCollectMallGoods, tvGoodsName, tvGoodsPrice, tvName, tvPriceOld,
          txtCollectGroupCombo, txtCollectGroupCoupon);
    }
    // For example, a layout with every view except txt_collect_group_coupon fails only at the last
    // step, after nine successful lookups, with a message ending in txtCollectGroupCoupon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
