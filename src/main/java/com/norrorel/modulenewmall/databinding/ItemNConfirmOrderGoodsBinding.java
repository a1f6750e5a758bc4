/*
 * Binds one goods line of an order confirmation: a coupon view, a cover image, four text views and
 * a divider, all under a LinearLayout root. The inflate overloads build the row and hand it to
 * bind, and bind can also be called on an existing row. In both cases bind resolves all seven
 * children before constructing, so no public field is ever null.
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

public final class ItemNConfirmOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the common library's CashCouponView, which is a different class from the
   * NewCashCouponView held by the category card binding.
   */
  @NonNull
  public final CashCouponView confirmCcv;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * Declared as a plain View, so the divider can be any widget type without breaking the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemNConfirmOrderGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CashCouponView confirmCcv, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvBuyNum, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsSpec, @NonNull View viewLine) {
    this.rootView = rootView;
    this.confirmCcv = confirmCcv;
    this.ivGoodsCover = ivGoodsCover;
    this.tvBuyNum = tvBuyNum;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNConfirmOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNConfirmOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it returns the row itself, with layout params taken
    // from parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_n_confirm_order_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNConfirmOrderGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      // The first failed lookup ends the block, so a row without confirm_ccv reports confirmCcv
      // even if later views are missing too.
      missingId = "confirmCcv";
      CashCouponView confirmCcv = rootView.findViewById(R.id.confirm_ccv);
      if (confirmCcv == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "tvBuyNum";
      TextView tvBuyNum = rootView.findViewById(R.id.tv_buy_num);
      if (tvBuyNum == null) {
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

      missingId = "tvGoodsSpec";
      TextView tvGoodsSpec = rootView.findViewById(R.id.tv_goods_spec);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemNConfirmOrderGoodsBinding((LinearLayout) rootView, confirmCcv, ivGoodsCover,
          tvBuyNum, tvGoodsName, tvGoodsPrice, tvGoodsSpec, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
