/*
 * Inflates item_collect_mall_goods and keeps typed references to its LinearLayout root and nine
 * children: three images, two inner LinearLayouts, a NewCashCouponView and three text views. The
 * inflate overloads create the tree, optionally add it to a parent, then defer to bind. bind looks
 * the nine IDs up one after another and either constructs the holder or throws a
 * NullPointerException naming the first field not found. A returned holder never carries a null
 * field.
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

public final class ItemCollectMallGoodsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * First field looked up in bind, so a layout missing img_icon is reported as imgIcon before any
   * other check.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  /**
   * Inner LinearLayout found by R.id.layout_price; a view of another type at that ID fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NewCashCouponView ncvItemCollectMallGoods;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtPriceTip;

  private ItemCollectMallGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView ivChoose, @NonNull ImageView ivImg, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout llRoot, @NonNull NewCashCouponView ncvItemCollectMallGoods,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvName, @NonNull TextView txtPriceTip) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.layoutPrice = layoutPrice;
    this.llRoot = llRoot;
    this.ncvItemCollectMallGoods = ncvItemCollectMallGoods;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvName = tvName;
    this.txtPriceTip = txtPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the item root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the item root rather than a parent.
    View root = inflater.inflate(R.layout.item_collect_mall_goods, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent cannot be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMallGoodsBinding bind(@NonNull View rootView) {
    String missingId;
    // Each assignment to missingId comes before its lookup, so a break leaves the name of the
    // failing field.
    missingId: {
      missingId = "imgIcon";
      ImageView imgIcon = rootView.findViewById(R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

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

      missingId = "layoutPrice";
      LinearLayout layoutPrice = rootView.findViewById(R.id.layout_price);
      if (layoutPrice == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "ncvItemCollectMallGoods";
      // The coupon view shares its ID with the group goods item; lookups stay scoped to this root.
      NewCashCouponView ncvItemCollectMallGoods = rootView.findViewById(R.id.ncv_item_collect_mall_goods);
      if (ncvItemCollectMallGoods == null) {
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

      missingId = "txtPriceTip";
      TextView txtPriceTip = rootView.findViewById(R.id.txt_price_tip);
      if (txtPriceTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; mixing up same-typed views such as ivChoose and
      // ivImg would still compile.
      return new ItemCollectMallGoodsBinding((LinearLayout) rootView, imgIcon, ivChoose, ivImg,
          layoutPrice, llRoot, ncvItemCollectMallGoods, tvGoodsPrice, tvName, txtPriceTip);
    }
    // For example, a root missing both layout_price and tv_name throws naming layoutPrice, since
    // the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
