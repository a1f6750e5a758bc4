/*
 * Gives typed access to the seventeen child views of the item_n_special_sale layout. These include
 * a NewCashCouponView, an image container, images, tag rows and price and label text views.
 * inflate builds the layout and hands its root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up every view by ID in a fixed order and returns a binding only when all
 * seventeen exist. Otherwise it throws, naming the first one absent, and no partial binding is
 * ever returned.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class ItemNSpecialSaleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every public field is
   * found within its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A library-defined view type; if the view under the cash_coupon ID is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewCashCouponView cashCoupon;

  /**
   * Plain View type, so any view class with the cash_coupon_view_line_red1111 ID passes the
   * lookup.
   */
  @NonNull
  public final View cashCouponViewLineRed1111;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTagLeft;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvOldFlag;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvShareMoneySpec;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemNSpecialSaleBinding(@NonNull LinearLayout rootView,
      @NonNull NewCashCouponView cashCoupon, @NonNull View cashCouponViewLineRed1111,
      @NonNull FrameLayout flImg, @NonNull ImageView ivGoodsCover, @NonNull ImageView ivSort,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTagLeft, @NonNull TextView tvDescribe,
      @NonNull TextView tvDiscount, @NonNull TextView tvFlag, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLeftText, @NonNull TextView tvOldFlag,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvRightText,
      @NonNull TextView tvShareMoneySpec) {
    this.rootView = rootView;
    this.cashCoupon = cashCoupon;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.flImg = flImg;
    this.ivGoodsCover = ivGoodsCover;
    this.ivSort = ivSort;
    this.llTag = llTag;
    this.llTagLeft = llTagLeft;
    this.tvDescribe = tvDescribe;
    this.tvDiscount = tvDiscount;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLeftText = tvLeftText;
    this.tvOldFlag = tvOldFlag;
    this.tvPriceFlag = tvPriceFlag;
    this.tvRightText = tvRightText;
    this.tvShareMoneySpec = tvShareMoneySpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ItemNSpecialSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the view given to bind is the layout's root rather
   * than parent; attaching is done separately by addView. A true attachToParent with a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static ItemNSpecialSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_special_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, and each null breaks the labelled block. A root
   * missing iv_sort and tv_flag fails with "Missing required view with ID: ivSort", because the
   * search stops before tv_flag. The final cast throws ClassCastException if rootView is not a
   * LinearLayout.
   */
  @NonNull
  public static ItemNSpecialSaleBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "cashCoupon";
      NewCashCouponView cashCoupon = rootView.findViewById(R.id.cash_coupon);
      if (cashCoupon == null) {
        break missingId;
      }

      // Error messages use field names, not resource names; a failure here reads
      // "cashCouponViewLineRed1111", while the layout ID is cash_coupon_view_line_red1111.
      missingId = "cashCouponViewLineRed1111";
      View cashCouponViewLineRed1111 = rootView.findViewById(R.id.cash_coupon_view_line_red1111);
      if (cashCouponViewLineRed1111 == null) {
        break missingId;
      }

      missingId = "flImg";
      FrameLayout flImg = rootView.findViewById(R.id.fl_img);
      if (flImg == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView ivSort = rootView.findViewById(R.id.iv_sort);
      if (ivSort == null) {
        break missingId;
      }

      missingId = "llTag";
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
        break missingId;
      }

      missingId = "llTagLeft";
      LinearLayout llTagLeft = rootView.findViewById(R.id.ll_tag_left);
      if (llTagLeft == null) {
        break missingId;
      }

      missingId = "tvDescribe";
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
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

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvLeftText";
      TextView tvLeftText = rootView.findViewById(R.id.tv_left_text);
      if (tvLeftText == null) {
        break missingId;
      }

      missingId = "tvOldFlag";
      TextView tvOldFlag = rootView.findViewById(R.id.tv_old_flag);
      if (tvOldFlag == null) {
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

      // The last required view. If only this one is absent, every earlier lookup has already run,
      // and the error reads "tvShareMoneySpec".
      missingId = "tvShareMoneySpec";
      TextView tvShareMoneySpec = rootView.findViewById(R.id.tv_share_money_spec);
      if (tvShareMoneySpec == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the binding is
      // non-null.
      return new ItemNSpecialSaleBinding((LinearLayout) rootView, cashCoupon,
          cashCouponViewLineRed1111, flImg, ivGoodsCover, ivSort, llTag, llTagLeft, tvDescribe,
          tvDiscount, tvFlag, tvGoodsName, tvGoodsPrice, tvLeftText, tvOldFlag, tvPriceFlag,
          tvRightText, tvShareMoneySpec);
    }
    // Reached only through a break, with missingId holding the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
