/*
 * Gives typed access to the views of the item_n_search_goods layout, whose root is a LinearLayout.
 * The inflate overloads create the tree from that resource, then bind resolves eight child views
 * in a fixed order. bind stops at the first one that is missing and otherwise passes them all to
 * the private constructor. The resulting binding never changes which views it refers to.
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

import com.en.libcommon.widget.CashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemNSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CashCouponView, a different class from the NewCashCouponView used by other item
   * layouts here. The view with id cash_view must match this class or the cast in bind fails.
   */
  @NonNull
  public final CashCouponView cashView;

  @NonNull
  public final ImageView ivGoodsCover;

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
  public final TextView tvShareMoney;

  /**
   * Private, so instances only come from bind after every child has passed its null check.
   */
  private ItemNSearchGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CashCouponView cashView, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvDescribe, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvScale, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.cashView = cashView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvDescribe = tvDescribe;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.tvScale = tvScale;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. The
    // optional attach follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_n_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for the error: cash_view is checked first, so a layout missing
   * several views reports "cashView" before any other.
   */
  @NonNull
  public static ItemNSearchGoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.cash_view;
      missingView = "cashView";
      // A view under cash_view of another class throws ClassCastException here instead of reaching
      // the null check.
      CashCouponView cashView = (CashCouponView) rootView.findViewById(id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      missingView = "ivGoodsCover";
      ImageView ivGoodsCover = (ImageView) rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      missingView = "tvDescribe";
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      missingView = "tvGoodsName";
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      missingView = "tvGoodsPrice";
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_flag;
      missingView = "tvPriceFlag";
      TextView tvPriceFlag = (TextView) rootView.findViewById(id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      missingView = "tvScale";
      TextView tvScale = (TextView) rootView.findViewById(id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_share_money;
      missingView = "tvShareMoney";
      TextView tvShareMoney = (TextView) rootView.findViewById(id);
      if (tvShareMoney == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The LinearLayout cast on the root is the last
      // check that can fail.
      return new ItemNSearchGoodsBinding((LinearLayout) rootView, cashView, ivGoodsCover,
          tvDescribe, tvGoodsName, tvGoodsPrice, tvPriceFlag, tvScale, tvShareMoney);
    }
    // For example, if tv_describe is absent, cashView and ivGoodsCover have been found,
    // missingView is "tvDescribe", and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
