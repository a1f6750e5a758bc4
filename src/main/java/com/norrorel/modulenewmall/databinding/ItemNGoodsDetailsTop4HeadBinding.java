/*
 * Binds the views of the item_n_goods_details_top4_head layout to typed final fields. It follows
 * the same path as the top3 binding: inflate builds the tree from the layout and calls bind, or
 * bind is called on an existing root. bind resolves every required child in a fixed order and then
 * calls the private constructor. The set of views differs from the top3 binding: this one includes
 * a RecyclerView and a second SuperTextView id and has no countdown or progress view. A missing id
 * or a root that is not a LinearLayout stops construction with an exception.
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

import com.coorchice.library.SuperTextView;
import com.norrorel.modulenewmall.R;
import com.youth.banner.Banner;

/**
 * Every field is final and assigned once, so an instance always refers to the tree passed to bind.
 */
public final class ItemNGoodsDetailsTop4HeadBinding implements ViewBinding {
  /**
   * The bound tree's LinearLayout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public views below are all checked for null in bind before construction, so none of them
   * is null in a live instance.
   */
  @NonNull
  public final Banner banner;

  /**
   * Declared as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View cashCouponViewLineRed1111;

  @NonNull
  public final LinearLayout llGroupExplain;

  @NonNull
  public final LinearLayout llOldPrice;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llTagLeftCoupon;

  /**
   * bind only finds this RecyclerView and does not set an adapter or layout manager on it, so the
   * caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView recGroup;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Requires a SuperTextView, or a subclass, under this id; a plain TextView fails the cast during
   * bind.
   */
  @NonNull
  public final SuperTextView tvCouponAfterPriceGroup;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceFlag;

  @NonNull
  public final TextView tvGoodsSinglePrice;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvGroupShareMoney;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLeftText1;

  @NonNull
  public final TextView tvRightTextGroup;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShare;

  /**
   * Private and unchecked; it is reached only from bind after all lookups have succeeded.
   */
  private ItemNGoodsDetailsTop4HeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull View cashCouponViewLineRed1111, @NonNull LinearLayout llGroupExplain,
      @NonNull LinearLayout llOldPrice, @NonNull LinearLayout llParam, @NonNull LinearLayout llSpec,
      @NonNull LinearLayout llTagLeftCoupon, @NonNull RecyclerView recGroup,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull SuperTextView tvCouponAfterPriceGroup,
      @NonNull TextView tvFreight, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceFlag, @NonNull TextView tvGoodsSinglePrice,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvGroupShareMoney,
      @NonNull TextView tvInStock, @NonNull TextView tvIndicator, @NonNull TextView tvLeftText1,
      @NonNull TextView tvRightTextGroup, @NonNull TextView tvScale, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.banner = banner;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.llGroupExplain = llGroupExplain;
    this.llOldPrice = llOldPrice;
    this.llParam = llParam;
    this.llSpec = llSpec;
    this.llTagLeftCoupon = llTagLeftCoupon;
    this.recGroup = recGroup;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCouponAfterPriceGroup = tvCouponAfterPriceGroup;
    this.tvFreight = tvFreight;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceFlag = tvGoodsPriceFlag;
    this.tvGoodsSinglePrice = tvGoodsSinglePrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvGroupShareMoney = tvGroupShareMoney;
    this.tvInStock = tvInStock;
    this.tvIndicator = tvIndicator;
    this.tvLeftText1 = tvLeftText1;
    this.tvRightTextGroup = tvRightTextGroup;
    this.tvScale = tvScale;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsTop4HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so layout params from a parent are not
    // applied and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsTop4HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root and
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_n_goods_details_top4_head, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the view already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsTop4HeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Normal completion of this block is impossible because it ends in a return, so control
    // reaches the throw only through a break that has just set missingId.
    missingId: {
      // Order matters only for reporting: the first id that is not found is the one named. If both
      // ll_param and rec_group are absent, the message names llParam.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.cash_coupon_view_line_red1111;
      View cashCouponViewLineRed1111 = rootView.findViewById(id);
      if (cashCouponViewLineRed1111 == null) {
        missingId = "cashCouponViewLineRed1111";
        break missingId;
      }

      id = R.id.ll_group_explain;
      LinearLayout llGroupExplain = rootView.findViewById(id);
      if (llGroupExplain == null) {
        missingId = "llGroupExplain";
        break missingId;
      }

      id = R.id.ll_old_price;
      LinearLayout llOldPrice = rootView.findViewById(id);
      if (llOldPrice == null) {
        missingId = "llOldPrice";
        break missingId;
      }

      id = R.id.ll_param;
      LinearLayout llParam = rootView.findViewById(id);
      if (llParam == null) {
        missingId = "llParam";
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        missingId = "llSpec";
        break missingId;
      }

      id = R.id.ll_tag_left_coupon;
      LinearLayout llTagLeftCoupon = rootView.findViewById(id);
      if (llTagLeftCoupon == null) {
        missingId = "llTagLeftCoupon";
        break missingId;
      }

      id = R.id.rec_group;
      // Holds the view cast to RecyclerView at this assignment; a different class under rec_group
      // throws ClassCastException rather than being reported as missing.
      RecyclerView recGroup = rootView.findViewById(id);
      if (recGroup == null) {
        missingId = "recGroup";
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        missingId = "rlAddress";
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        missingId = "tvAddress";
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        missingId = "tvAddressTitle";
        break missingId;
      }

      id = R.id.tv_coupon_after_price_group;
      SuperTextView tvCouponAfterPriceGroup = rootView.findViewById(id);
      if (tvCouponAfterPriceGroup == null) {
        missingId = "tvCouponAfterPriceGroup";
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        missingId = "tvFreight";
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

      id = R.id.tv_goods_price_flag;
      TextView tvGoodsPriceFlag = rootView.findViewById(id);
      if (tvGoodsPriceFlag == null) {
        missingId = "tvGoodsPriceFlag";
        break missingId;
      }

      id = R.id.tv_goods_single_price;
      TextView tvGoodsSinglePrice = rootView.findViewById(id);
      if (tvGoodsSinglePrice == null) {
        missingId = "tvGoodsSinglePrice";
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        missingId = "tvGoodsSpec";
        break missingId;
      }

      id = R.id.tv_group_share_money;
      TextView tvGroupShareMoney = rootView.findViewById(id);
      if (tvGroupShareMoney == null) {
        missingId = "tvGroupShareMoney";
        break missingId;
      }

      id = R.id.tv_in_stock;
      TextView tvInStock = rootView.findViewById(id);
      if (tvInStock == null) {
        missingId = "tvInStock";
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        missingId = "tvIndicator";
        break missingId;
      }

      id = R.id.tv_left_text_1;
      TextView tvLeftText1 = rootView.findViewById(id);
      if (tvLeftText1 == null) {
        missingId = "tvLeftText1";
        break missingId;
      }

      id = R.id.tv_right_text_group;
      TextView tvRightTextGroup = rootView.findViewById(id);
      if (tvRightTextGroup == null) {
        missingId = "tvRightTextGroup";
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = rootView.findViewById(id);
      if (tvScale == null) {
        missingId = "tvScale";
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        missingId = "tvShare";
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even after every child has been found.
      return new ItemNGoodsDetailsTop4HeadBinding((LinearLayout) rootView, banner,
          cashCouponViewLineRed1111, llGroupExplain, llOldPrice, llParam, llSpec, llTagLeftCoupon,
          recGroup, rlAddress, tvAddress, tvAddressTitle, tvCouponAfterPriceGroup, tvFreight,
          tvGoodsName, tvGoodsPrice, tvGoodsPriceFlag, tvGoodsSinglePrice, tvGoodsSpec,
          tvGroupShareMoney, tvInStock, tvIndicator, tvLeftText1, tvRightTextGroup, tvScale,
          tvShare);
    }
    // The message uses the field name, such as "Missing required view with ID: recGroup", not the
    // resource id number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
