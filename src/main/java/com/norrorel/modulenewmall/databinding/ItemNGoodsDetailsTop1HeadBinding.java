/*
 * Gives typed access to the views of the item_n_goods_details_top1_head layout: twenty-two child
 * views under a LinearLayout root. The children are a Banner, a plain View, three LinearLayouts, a
 * RelativeLayout, a SuperTextView and fifteen TextViews. Both inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind resolves each child by id in field
 * order and calls the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing field, so any instance holds a non-null
 * reference for every field.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulenewmall.R;
import com.youth.banner.Banner;

public final class ItemNGoodsDetailsTop1HeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.youth.banner library; the layout element for R.id.banner must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Banner banner;

  /**
   * Declared as a plain View, so only View methods are available without a cast; any View subclass
   * in the layout satisfies the lookup.
   */
  @NonNull
  public final View cashCouponViewLineRed1111;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llTagLeft;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Typed as SuperTextView rather than TextView, so the element for tv_coupon_after_price_default
   * must be that class or a subclass; otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SuperTextView tvCouponAfterPriceDefault;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceFlag;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLeftTextDetails;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareMoney;

  /**
   * Parameter order must match both the field assignments below and the argument list in bind.
   * Most parameters share the TextView type, so a swap would compile and bind the wrong view
   * without any error.
   */
  private ItemNGoodsDetailsTop1HeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull View cashCouponViewLineRed1111, @NonNull LinearLayout llParam,
      @NonNull LinearLayout llSpec, @NonNull LinearLayout llTagLeft,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull SuperTextView tvCouponAfterPriceDefault,
      @NonNull TextView tvFreight, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceFlag, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvInStock, @NonNull TextView tvIndicator,
      @NonNull TextView tvLeftTextDetails, @NonNull TextView tvPriceFlag,
      @NonNull TextView tvRightText, @NonNull TextView tvScale, @NonNull TextView tvShare,
      @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.banner = banner;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.llParam = llParam;
    this.llSpec = llSpec;
    this.llTagLeft = llTagLeft;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCouponAfterPriceDefault = tvCouponAfterPriceDefault;
    this.tvFreight = tvFreight;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceFlag = tvGoodsPriceFlag;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvInStock = tvInStock;
    this.tvIndicator = tvIndicator;
    this.tvLeftTextDetails = tvLeftTextDetails;
    this.tvPriceFlag = tvPriceFlag;
    this.tvRightText = tvRightText;
    this.tvScale = tvScale;
    this.tvShare = tvShare;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsTop1HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from any parent; the caller
    // supplies them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsTop1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_n_goods_details_top1_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsTop1HeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // When several ids are missing, only the first in this order is reported. For example, with
    // both ll_spec and tv_freight absent, the break after the llSpec lookup fires first, and the
    // message ends in "llSpec".
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "cashCouponViewLineRed1111";
      // A missing cash_coupon_view_line_red1111 is reported as "cashCouponViewLineRed1111", the
      // field name, so search the layout for the underscore form.
      View cashCouponViewLineRed1111 = rootView.findViewById(R.id.cash_coupon_view_line_red1111);
      if (cashCouponViewLineRed1111 == null) {
        break missingId;
      }

      missingId = "llParam";
      LinearLayout llParam = rootView.findViewById(R.id.ll_param);
      if (llParam == null) {
        break missingId;
      }

      missingId = "llSpec";
      LinearLayout llSpec = rootView.findViewById(R.id.ll_spec);
      if (llSpec == null) {
        break missingId;
      }

      missingId = "llTagLeft";
      LinearLayout llTagLeft = rootView.findViewById(R.id.ll_tag_left);
      if (llTagLeft == null) {
        break missingId;
      }

      missingId = "rlAddress";
      RelativeLayout rlAddress = rootView.findViewById(R.id.rl_address);
      if (rlAddress == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAddressTitle";
      TextView tvAddressTitle = rootView.findViewById(R.id.tv_address_title);
      if (tvAddressTitle == null) {
        break missingId;
      }

      missingId = "tvCouponAfterPriceDefault";
      SuperTextView tvCouponAfterPriceDefault =
          rootView.findViewById(R.id.tv_coupon_after_price_default);
      if (tvCouponAfterPriceDefault == null) {
        break missingId;
      }

      missingId = "tvFreight";
      TextView tvFreight = rootView.findViewById(R.id.tv_freight);
      if (tvFreight == null) {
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

      missingId = "tvGoodsPriceFlag";
      TextView tvGoodsPriceFlag = rootView.findViewById(R.id.tv_goods_price_flag);
      if (tvGoodsPriceFlag == null) {
        break missingId;
      }

      missingId = "tvGoodsSpec";
      TextView tvGoodsSpec = rootView.findViewById(R.id.tv_goods_spec);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      missingId = "tvInStock";
      TextView tvInStock = rootView.findViewById(R.id.tv_in_stock);
      if (tvInStock == null) {
        break missingId;
      }

      missingId = "tvIndicator";
      TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      missingId = "tvLeftTextDetails";
      TextView tvLeftTextDetails = rootView.findViewById(R.id.tv_left_text_details);
      if (tvLeftTextDetails == null) {
        break missingId;
      }

      missingId = "tvPriceFlag";
      TextView tvPriceFlag = rootView.findViewById(R.id.tv_price_flag);
      if (tvPriceFlag == null) {
        break missingId;
      }

      missingId = "tvRightText";
      TextView tvRightText = rootView.findViewById(R.id.tv_right_text);
      if (tvRightText == null) {
        break missingId;
      }

      missingId = "tvScale";
      TextView tvScale = rootView.findViewById(R.id.tv_scale);
      if (tvScale == null) {
        break missingId;
      }

      missingId = "tvShare";
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvShareMoney";
      TextView tvShareMoney = rootView.findViewById(R.id.tv_share_money);
      if (tvShareMoney == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The cast is the last check and
      // throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemNGoodsDetailsTop1HeadBinding((LinearLayout) rootView, banner,
          cashCouponViewLineRed1111, llParam, llSpec, llTagLeft, rlAddress, tvAddress,
          tvAddressTitle, tvCouponAfterPriceDefault, tvFreight, tvGoodsName, tvGoodsPrice,
          tvGoodsPriceFlag, tvGoodsSpec, tvInStock, tvIndicator, tvLeftTextDetails, tvPriceFlag,
          tvRightText, tvScale, tvShare, tvShareMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
