/*
 * Gives typed access to the item_main_mall_goods_cover layout: a cover image and a cash-coupon
 * view under a LinearLayout root. Both inflate methods end in bind, which finds the two children
 * and builds the instance only when both are present.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemMainMallGoodsCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final NewCashCouponView ncvMainMallGoodsCover;

  private ItemMainMallGoodsCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull NewCashCouponView ncvMainMallGoodsCover) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.ncvMainMallGoodsCover = ncvMainMallGoodsCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMallGoodsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMallGoodsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the item root; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_mall_goods_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMallGoodsCoverBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // The image is checked first, so a layout missing both children reports ivGoodsCover.
    missingId: {
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        missingId = "ivGoodsCover";
        break missingId;
      }

      NewCashCouponView ncvMainMallGoodsCover = rootView.findViewById(R.id.ncv_main_mall_goods_cover);
      if (ncvMainMallGoodsCover == null) {
        missingId = "ncvMainMallGoodsCover";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainMallGoodsCoverBinding((LinearLayout) rootView, ivGoodsCover,
          ncvMainMallGoodsCover);
    }
    // Reports the field name, e.g. "Missing required view with ID: ncvMainMallGoodsCover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
