/*
 * Binds an order-confirmation block under a LinearLayout root. It holds a quantity button, a
 * remark field, a goods list, a quantity row and six text views for totals, freight and coupon
 * price. Both inflate overloads pass the new root to bind, which fetches all ten children and only
 * then builds the object. Once a binding exists, every public field is therefore non-null.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.widget.NBuyNumberBtn;

public final class ItemNConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id btn_buy_num must be an NBuyNumberBtn, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NBuyNumberBtn btnBuyNum;

  /**
   * Typed as the common library's UrlDecodeEditText rather than a plain EditText, so callers reach
   * that class's API without a cast.
   */
  @NonNull
  public final UrlDecodeEditText edRemark;

  @NonNull
  public final RecyclerView recGoods;

  @NonNull
  public final RelativeLayout rlBuyNum;

  @NonNull
  public final TextView tvCashCouponPrice;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  private ItemNConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull NBuyNumberBtn btnBuyNum, @NonNull UrlDecodeEditText edRemark,
      @NonNull RecyclerView recGoods, @NonNull RelativeLayout rlBuyNum,
      @NonNull TextView tvCashCouponPrice, @NonNull TextView tvFreight,
      @NonNull TextView tvGoodsTotalPrice, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.btnBuyNum = btnBuyNum;
    this.edRemark = edRemark;
    this.recGoods = recGoods;
    this.rlBuyNum = rlBuyNum;
    this.tvCashCouponPrice = tvCashCouponPrice;
    this.tvFreight = tvFreight;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is the view the cast in bind needs.
    View root = inflater.inflate(R.layout.item_n_confirm_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      // Checks follow the field order, so if both rec_goods and tv_freight are absent, the message
      // names recGoods, the earlier one.
      missingId = "btnBuyNum";
      NBuyNumberBtn btnBuyNum = rootView.findViewById(R.id.btn_buy_num);
      if (btnBuyNum == null) {
        break missingId;
      }

      missingId = "edRemark";
      UrlDecodeEditText edRemark = rootView.findViewById(R.id.ed_remark);
      if (edRemark == null) {
        break missingId;
      }

      missingId = "recGoods";
      RecyclerView recGoods = rootView.findViewById(R.id.rec_goods);
      if (recGoods == null) {
        break missingId;
      }

      missingId = "rlBuyNum";
      RelativeLayout rlBuyNum = rootView.findViewById(R.id.rl_buy_num);
      if (rlBuyNum == null) {
        break missingId;
      }

      missingId = "tvCashCouponPrice";
      TextView tvCashCouponPrice = rootView.findViewById(R.id.tv_cash_coupon_price);
      if (tvCashCouponPrice == null) {
        break missingId;
      }

      missingId = "tvFreight";
      TextView tvFreight = rootView.findViewById(R.id.tv_freight);
      if (tvFreight == null) {
        break missingId;
      }

      missingId = "tvGoodsTotalPrice";
      TextView tvGoodsTotalPrice = rootView.findViewById(R.id.tv_goods_total_price);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      missingId = "tvTotalNum";
      TextView tvTotalNum = rootView.findViewById(R.id.tv_total_num);
      if (tvTotalNum == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingId = "tvTotalPriceTitle";
      TextView tvTotalPriceTitle = rootView.findViewById(R.id.tv_total_price_title);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, even
      // though all ten lookups succeeded.
      return new ItemNConfirmOrderBinding((LinearLayout) rootView, btnBuyNum, edRemark, recGoods,
          rlBuyNum, tvCashCouponPrice, tvFreight, tvGoodsTotalPrice, tvTotalNum, tvTotalPrice,
          tvTotalPriceTitle);
    }
    // A miss at the last check, for example, gives "Missing required view with ID:
    // tvTotalPriceTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
