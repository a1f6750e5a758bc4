/*
 * Wraps one inflated list-item layout and keeps typed references to eight of its child views,
 * found by id, so callers can reach them without doing their own lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child in a fixed order and then
 * either builds the instance or throws, naming the first field whose view is absent. Every field
 * is final and is set once, so a binding always points at the views of the root it was built from.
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

public final class ItemCollectNewMallGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. It is typed LinearLayout because
   * bind casts whatever root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivNewMallImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NewCashCouponView ncvCollectNewMall;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNewMallName;

  @NonNull
  public final TextView txtNewMallPriceTip;

  private ItemCollectNewMallGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView ivChoose, @NonNull ImageView ivNewMallImg,
      @NonNull LinearLayout llRoot, @NonNull NewCashCouponView ncvCollectNewMall,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvNewMallName,
      @NonNull TextView txtNewMallPriceTip) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivChoose = ivChoose;
    this.ivNewMallImg = ivNewMallImg;
    this.llRoot = llRoot;
    this.ncvCollectNewMall = ncvCollectNewMall;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNewMallName = tvNewMallName;
    this.txtNewMallPriceTip = txtNewMallPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectNewMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params until a caller adds it
    // to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectNewMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way it
    // returns the layout's own root instead of the parent, which is the view bind must search.
    // Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_collect_new_mall_goods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, not only one from inflate here. The root must be a
   * LinearLayout and must hold all eight ids, or this method throws.
   */
  @NonNull
  public static ItemCollectNewMallGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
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

      missingId = "ivNewMallImg";
      ImageView ivNewMallImg = rootView.findViewById(R.id.iv_new_mall_img);
      if (ivNewMallImg == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "ncvCollectNewMall";
      NewCashCouponView ncvCollectNewMall = rootView.findViewById(R.id.ncv_collect_new_mall);
      if (ncvCollectNewMall == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvNewMallName";
      TextView tvNewMallName = rootView.findViewById(R.id.tv_new_mall_name);
      if (tvNewMallName == null) {
        break missingId;
      }

      missingId = "txtNewMallPriceTip";
      TextView txtNewMallPriceTip = rootView.findViewById(R.id.txt_new_mall_price_tip);
      if (txtNewMallPriceTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ItemCollectNewMallGoodsBinding((LinearLayout) rootView, imgIcon, ivChoose,
          ivNewMallImg, llRoot, ncvCollectNewMall, tvGoodsPrice, tvNewMallName, txtNewMallPriceTip);
    }
    // Reached only through a break. For example, if img_icon is found but iv_choose is not, the
    // message ends in "ivChoose": the field name, not the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
