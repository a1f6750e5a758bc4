/*
 * Gives typed access to the views of the item_n_mall_home_seacond layout, whose root is a
 * CardView. The inflate overloads build the tree from that resource and pass its root to bind.
 * bind resolves eight child views by id, stops at the first missing one, casts each to its field
 * type and builds the binding through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemNMallHomeSeacondBinding implements ViewBinding {
  /**
   * Held privately and returned as CardView by getRoot, so callers can use card-specific methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as NewCashCouponView, so the view with id tv_cash_coupon must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShareMoney;

  /**
   * Private, so only bind can supply these eight non-null children together with the root.
   */
  private ItemNMallHomeSeacondBinding(@NonNull CardView rootView, @NonNull ImageView ivGoodsCover,
      @NonNull LinearLayout llPrice, @NonNull NewCashCouponView tvCashCoupon,
      @NonNull TextView tvFlag, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvScale, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.llPrice = llPrice;
    this.tvCashCoupon = tvCashCoupon;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvScale = tvScale;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNMallHomeSeacondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNMallHomeSeacondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so that bind receives the CardView
    // root and not the parent. Attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.item_n_mall_home_seacond, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a CardView inflated from this layout. Any other root class fails the
   * cast when the binding is built.
   */
  @NonNull
  public static ItemNMallHomeSeacondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_goods_cover;
      missingView = "ivGoodsCover";
      ImageView ivGoodsCover = (ImageView) rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ll_price;
      missingView = "llPrice";
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_cash_coupon;
      missingView = "tvCashCoupon";
      NewCashCouponView tvCashCoupon = (NewCashCouponView) rootView.findViewById(id);
      if (tvCashCoupon == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      missingView = "tvFlag";
      TextView tvFlag = (TextView) rootView.findViewById(id);
      if (tvFlag == null) {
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

      // Runs only after all eight lookups succeed, so a missing child is reported before a wrong
      // root type.
      return new ItemNMallHomeSeacondBinding((CardView) rootView, ivGoodsCover, llPrice,
          tvCashCoupon, tvFlag, tvGoodsName, tvGoodsPrice, tvScale, tvShareMoney);
    }
    // For example, if ll_price is absent, ivGoodsCover has already been found, missingView is
    // "llPrice", and the exception names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
