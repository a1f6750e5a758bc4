/*
 * Wraps one inflated item_main_group_abroad view tree, a LinearLayout root with a cover image, a
 * NewCashCouponView and four text views, and exposes each child as a public final field. Both
 * inflate overloads build the tree and pass it to bind. bind looks up the six children under the
 * root in a fixed order and hands them, with the cast root, to the private constructor. A binding
 * is created only after every required child has been found; otherwise bind throws and no object
 * exists.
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

public final class ItemMainGroupAbroadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as LinearLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbroadGoodsCover;

  @NonNull
  public final NewCashCouponView ncvMainGroupAbroad;

  @NonNull
  public final TextView tvAbroadGoodsName;

  @NonNull
  public final TextView tvAbroadGoodsNumber;

  @NonNull
  public final TextView tvAbroadGoodsPrice;

  @NonNull
  public final TextView txtAbroadTip;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemMainGroupAbroadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAbroadGoodsCover, @NonNull NewCashCouponView ncvMainGroupAbroad,
      @NonNull TextView tvAbroadGoodsName, @NonNull TextView tvAbroadGoodsNumber,
      @NonNull TextView tvAbroadGoodsPrice, @NonNull TextView txtAbroadTip) {
    this.rootView = rootView;
    this.ivAbroadGoodsCover = ivAbroadGoodsCover;
    this.ncvMainGroupAbroad = ncvMainGroupAbroad;
    this.tvAbroadGoodsName = tvAbroadGoodsName;
    this.tvAbroadGoodsNumber = tvAbroadGoodsNumber;
    this.tvAbroadGoodsPrice = tvAbroadGoodsPrice;
    this.txtAbroadTip = txtAbroadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // stays false here so that the flag below decides on addView separately.
    View root = inflater.inflate(R.layout.item_main_group_abroad, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupAbroadBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // The stored string is the field name, not the resource ID name. For example, a missing
    // iv_abroad_goods_cover gives "Missing required view with ID: ivAbroadGoodsCover". If several
    // children are absent, only the first in this order is reported.
    missingId: {
      missingId = "ivAbroadGoodsCover";
      ImageView ivAbroadGoodsCover = rootView.findViewById(R.id.iv_abroad_goods_cover);
      if (ivAbroadGoodsCover == null) {
        break missingId;
      }

      missingId = "ncvMainGroupAbroad";
      NewCashCouponView ncvMainGroupAbroad = rootView.findViewById(R.id.ncv_main_group_abroad);
      if (ncvMainGroupAbroad == null) {
        break missingId;
      }

      missingId = "tvAbroadGoodsName";
      TextView tvAbroadGoodsName = rootView.findViewById(R.id.tv_abroad_goods_name);
      if (tvAbroadGoodsName == null) {
        break missingId;
      }

      missingId = "tvAbroadGoodsNumber";
      TextView tvAbroadGoodsNumber = rootView.findViewById(R.id.tv_abroad_goods_number);
      if (tvAbroadGoodsNumber == null) {
        break missingId;
      }

      missingId = "tvAbroadGoodsPrice";
      TextView tvAbroadGoodsPrice = rootView.findViewById(R.id.tv_abroad_goods_price);
      if (tvAbroadGoodsPrice == null) {
        break missingId;
      }

      missingId = "txtAbroadTip";
      TextView txtAbroadTip = rootView.findViewById(R.id.txt_abroad_tip);
      if (txtAbroadTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all six children were found.
      return new ItemMainGroupAbroadBinding((LinearLayout) rootView, ivAbroadGoodsCover,
          ncvMainGroupAbroad, tvAbroadGoodsName, tvAbroadGoodsNumber, tvAbroadGoodsPrice,
          txtAbroadTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
