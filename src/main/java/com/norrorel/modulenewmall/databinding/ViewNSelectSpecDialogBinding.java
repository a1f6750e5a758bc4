/*
 * Binds the view tree of the view_n_select_spec_dialog layout to typed fields, so callers reach
 * its ten child views without looking them up again. Both inflate methods end in bind, and bind
 * can also take a tree that is already inflated. bind resolves every child once, and the private
 * constructor stores the results in final fields, so a built binding never holds a null view.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.widget.NSpecBuyNumberBtn;

public final class ViewNSelectSpecDialogBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, which bind obtains by casting the view it was given.
   */
  private final LinearLayout rootView;

  public final NSpecBuyNumberBtn buyNumberBtn;

  public final ImageView ivGoodsCover;

  public final ImageView ivX;

  public final RecyclerView recSpecTitle;

  public final TextView tvConfirm;

  public final SuperTextView tvCouponAfterPrice;

  public final TextView tvGoodsPrice;

  public final TextView tvGoodsPriceFlag;

  public final TextView tvSpecDescribe;

  public final TextView tvStock;

  private ViewNSelectSpecDialogBinding(LinearLayout rootView, NSpecBuyNumberBtn buyNumberBtn,
      ImageView ivGoodsCover, ImageView ivX, RecyclerView recSpecTitle, TextView tvConfirm,
      SuperTextView tvCouponAfterPrice, TextView tvGoodsPrice, TextView tvGoodsPriceFlag,
      TextView tvSpecDescribe, TextView tvStock) {
    this.rootView = rootView;
    this.buyNumberBtn = buyNumberBtn;
    this.ivGoodsCover = ivGoodsCover;
    this.ivX = ivX;
    this.recSpecTitle = recSpecTitle;
    this.tvConfirm = tvConfirm;
    this.tvCouponAfterPrice = tvCouponAfterPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceFlag = tvGoodsPriceFlag;
    this.tvSpecDescribe = tvSpecDescribe;
    this.tvStock = tvStock;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no parent-derived layout params and stays detached
   * until the caller adds getRoot() somewhere.
   */
  public static ViewNSelectSpecDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNSelectSpecDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout root itself comes back and can go
    // to bind, while parent still supplies layout params. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_n_select_spec_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast at construction, and every id below must
   * exist in it or its descendants.
   */
  public static ViewNSelectSpecDialogBinding bind(View rootView) {
    // Each lookup records the name of the view it expects; a missing view leaves the block.
    String missingId;
    // Checks run in field order and stop at the first miss, and the message names the field rather
    // than the resource id: with iv_x and tv_stock both absent it reads "Missing required view
    // with ID: ivX". Reaching the return skips the throw.
    missingId: {
      missingId = "buyNumberBtn";
      // The view under this id must be an NSpecBuyNumberBtn or a subclass, otherwise the generic
      // findViewById assignment throws ClassCastException instead of the missing-view exception.
      NSpecBuyNumberBtn buyNumberBtn = rootView.findViewById(R.id.buyNumberBtn);
      if (buyNumberBtn == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "ivX";
      ImageView ivX = rootView.findViewById(R.id.iv_x);
      if (ivX == null) {
        break missingId;
      }

      missingId = "recSpecTitle";
      RecyclerView recSpecTitle = rootView.findViewById(R.id.rec_spec_title);
      if (recSpecTitle == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvCouponAfterPrice";
      SuperTextView tvCouponAfterPrice = rootView.findViewById(R.id.tv_coupon_after_price);
      if (tvCouponAfterPrice == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvGoodsPriceFlag";
      TextView tvGoodsPriceFlag = rootView.findViewById(R.id.tv_goods_price_flag);
      if (tvGoodsPriceFlag == null) {
        break missingId;
      }

      missingId = "tvSpecDescribe";
      TextView tvSpecDescribe = rootView.findViewById(R.id.tv_spec_describe);
      if (tvSpecDescribe == null) {
        break missingId;
      }

      missingId = "tvStock";
      TextView tvStock = rootView.findViewById(R.id.tv_stock);
      if (tvStock == null) {
        break missingId;
      }

      return new ViewNSelectSpecDialogBinding((LinearLayout) rootView, buyNumberBtn, ivGoodsCover,
          ivX, recSpecTitle, tvConfirm, tvCouponAfterPrice, tvGoodsPrice, tvGoodsPriceFlag,
          tvSpecDescribe, tvStock);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
