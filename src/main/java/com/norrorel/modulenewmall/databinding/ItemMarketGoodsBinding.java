/*
 * Wraps one inflated goods item layout and exposes its nine child views as typed fields, along
 * with the outer card view. Both inflate overloads inflate the layout and pass the result to bind.
 * bind finds each child by resource ID and is the only caller of the private constructor, so every
 * field of a returned binding is non-null. If a lookup finds nothing, bind stops with a
 * NullPointerException that names the field.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemMarketGoodsBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot. bind casts the view it is given to CardView, so
   * this is the same object that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPayTotal;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvShareMoney;

  private ItemMarketGoodsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivGoods, @NonNull NewCashCouponView tvCashCoupon,
      @NonNull TextView tvFlag, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPayTotal,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGoods = ivGoods;
    this.tvCashCoupon = tvCashCoupon;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPayTotal = tvGoodsPayTotal;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater does not apply
   * the layout_ attributes on the layout's root, so layout params have to be set when the view is
   * added to a container.
   */
  @NonNull
  public static ItemMarketGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while
    // attachToRoot stays false. Attaching is done below instead, and passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_market_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketGoodsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Every failed lookup breaks out of this labeled block to the throw below. The block ends in a
    // return, so the throw is reached only on failure.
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

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsPayTotal";
      TextView tvGoodsPayTotal = rootView.findViewById(R.id.tv_goods_pay_total);
      if (tvGoodsPayTotal == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvPriceLabel";
      TextView tvPriceLabel = rootView.findViewById(R.id.tv_price_label);
      if (tvPriceLabel == null) {
        break missingId;
      }

      missingId = "tvShareMoney";
      TextView tvShareMoney = rootView.findViewById(R.id.tv_share_money);
      if (tvShareMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CardView, even when all nine
      // children were found.
      return new ItemMarketGoodsBinding((CardView) rootView, clRoot, ivGoods, tvCashCoupon, tvFlag,
          tvGoodsName, tvGoodsPayTotal, tvGoodsPrice, tvPriceLabel, tvShareMoney);
    }
    // Example: if tv_flag is absent, the first three lookups succeed and missingId is then
    // "tvFlag". The message ends with that field name, not the resource name tv_flag, and the
    // lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
