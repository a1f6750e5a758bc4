/*
 * Binds the special-sale item layout, holding its outer ConstraintLayout and eight child views.
 * These are the same children as the hot-sale item apart from the rank image. The inflate
 * overloads produce the view tree and pass it to bind, which looks up each child in a fixed order
 * and only then builds the binding through the private constructor. The first ID not found ends
 * bind with a NullPointerException carrying that field's name.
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

public final class ItemMarketHomeSpecialSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGoods;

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

  /**
   * Only bind calls this, after all eight lookups have returned non-null views, and that is what
   * backs the NonNull marks on the public fields.
   */
  private ItemMarketHomeSpecialSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGoods,
      @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsMarketPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGoods = ivGoods;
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

  @NonNull
  public static ItemMarketHomeSpecialSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root's layout params
    // are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHomeSpecialSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. Passing attachToParent true
    // with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.item_market_home_special_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHomeSpecialSaleBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // A labeled block replaces nested ifs here. Any null lookup breaks to the throw, while full
    // success returns from inside the block.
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

      return new ItemMarketHomeSpecialSaleBinding((ConstraintLayout) rootView, clRoot, ivGoods,
          tvCashCoupon, tvFlag, tvGoodsMarketPrice, tvGoodsName, tvGoodsPrice, tvShareMoney);
    }
    // Example: a tree with cl_root, iv_goods and tv_cash_coupon but no tv_flag ends here with the
    // message "Missing required view with ID: tvFlag", and the four later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
