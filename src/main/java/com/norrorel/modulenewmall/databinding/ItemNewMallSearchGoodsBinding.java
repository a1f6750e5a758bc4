/*
 * Holds direct references to the views of R.layout.item_new_mall_search_goods: its root
 * LinearLayout and seven children. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every instance has passed bind's lookups. The fields are final
 * and point into the tree that getRoot returns.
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

public final class ItemNewMallSearchGoodsBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout to fill this field, so a layout whose
   * root is another type fails with ClassCastException after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each public view field once, from a lookup it has already checked, so none is
   * null in a built binding.
   */
  @NonNull
  public final CashCouponView cashView;

  @NonNull
  public final ImageView ivGoodsCover;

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

  private ItemNewMallSearchGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CashCouponView cashView, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvScale,
      @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.cashView = cashView;
    this.ivGoodsCover = ivGoodsCover;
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

  /**
   * Leaves the root detached and without layout params from any container; the caller must add it
   * somewhere.
   */
  @NonNull
  public static ItemNewMallSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMallSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attach stays false so that inflate returns
    // the layout root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.item_new_mall_search_goods, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order and stops at the first one not found.
   */
  @NonNull
  public static ItemNewMallSearchGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.cash_view;
      CashCouponView cashView = rootView.findViewById(id);
      if (cashView == null) {
        missingId = "cashView";
        break missingId;
      }

      id = R.id.iv_goods_cover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        missingId = "ivGoodsCover";
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      id = R.id.tv_price_flag;
      TextView tvPriceFlag = rootView.findViewById(id);
      if (tvPriceFlag == null) {
        missingId = "tvPriceFlag";
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = rootView.findViewById(id);
      if (tvScale == null) {
        missingId = "tvScale";
        break missingId;
      }

      id = R.id.tv_share_money;
      TextView tvShareMoney = rootView.findViewById(id);
      if (tvShareMoney == null) {
        missingId = "tvShareMoney";
        break missingId;
      }

      return new ItemNewMallSearchGoodsBinding((LinearLayout) rootView, cashView, ivGoodsCover,
          tvGoodsName, tvGoodsPrice, tvPriceFlag, tvScale, tvShareMoney);
    }
    // Example: if cash_view and iv_goods_cover are found but tv_goods_name is not, the message
    // ends in tvGoodsName, and the four later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
