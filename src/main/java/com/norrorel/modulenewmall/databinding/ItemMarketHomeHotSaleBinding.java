/*
 * Binds the hot-sale item layout by inflating a view tree, or taking an existing one, and
 * resolving nine children into public final fields. These include an image at stv_rank and a
 * market-price text. inflate always ends in bind, and only bind calls the private constructor, so
 * a returned binding never holds a null view. bind checks the IDs in declaration order and throws
 * at the first one that is absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemMarketHomeHotSaleBinding implements ViewBinding {
  /**
   * The outer view that getRoot returns, typed ConstraintLayout. clRoot below is a separate lookup
   * by the cl_root ID, so the two fields need not hold the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView stvRank;

  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsMarketPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvShareMoney;

  private ItemMarketHomeHotSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGoods, @NonNull ImageView stvRank,
      @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsMarketPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGoods = ivGoods;
    this.stvRank = stvRank;
    this.tvCashCoupon = tvCashCoupon;
    this.tvFlag = tvFlag;
    this.tvGoodsMarketPrice = tvGoodsMarketPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent. The layout params on the layout's root are then
   * not resolved against any container.
   */
  @NonNull
  public static ItemMarketHomeHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHomeHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself rather than
    // the parent. bind therefore receives that root in either case.
    View root = inflater.inflate(R.layout.item_market_home_hot_sale, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHomeHotSaleBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Each check assigns missingId before its lookup, so a break leaves the name of the lookup
    // that failed.
    missingId: {
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivGoods";
      ImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        break missingId;
      }

      missingId = "stvRank";
      ImageView stvRank = rootView.findViewById(R.id.stv_rank);
      if (stvRank == null) {
        break missingId;
      }

      missingId = "tvCashCoupon";
      NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
      if (tvCashCoupon == null) {
        break missingId;
      }

      missingId = "tvFlag";
      TextView tvFlag = rootView.findViewById(R.id.tv_flag);
      if (tvFlag == null) {
        break missingId;
      }

      missingId = "tvGoodsMarketPrice";
      TextView tvGoodsMarketPrice = rootView.findViewById(R.id.tv_goods_market_price);
      if (tvGoodsMarketPrice == null) {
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

      missingId = "tvShareMoney";
      TextView tvShareMoney = rootView.findViewById(R.id.tv_share_money);
      if (tvShareMoney == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new ItemMarketHomeHotSaleBinding((ConstraintLayout) rootView, clRoot, ivGoods, stvRank,
          tvCashCoupon, tvFlag, tvGoodsMarketPrice, tvGoodsName, tvGoodsPrice, tvShareMoney);
    }
    // Example: for a tree without stv_rank, clRoot and ivGoods resolve and the third check breaks.
    // The message then reads "Missing required view with ID: stvRank".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
