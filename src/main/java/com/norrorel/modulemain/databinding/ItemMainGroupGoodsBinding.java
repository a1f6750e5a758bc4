/*
 * Binds the item_main_group_goods view tree: a LinearLayout root containing a ConstraintLayout, a
 * nested LinearLayout, a cover image, a NewCashCouponView and seven text views. inflate creates
 * the tree, attaches it to the parent only on request, and passes it to bind. bind resolves the
 * eleven children in declaration order and builds the binding only when none is null. Otherwise it
 * throws a NullPointerException naming the first absent field, so callers can read any public
 * field without null checks.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemMainGroupGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from llPrice, which is a LinearLayout found inside this
   * root rather than the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final NewCashCouponView ncvMainGroupGoods;

  /**
   * The IDs tv_coupon_flag, tvFlagPink and tv_goods_price are also looked up by the coupon item
   * binding. Because each lookup is scoped to its own root, the two bindings never resolve each
   * other's views.
   */
  @NonNull
  public final TextView tvCouponFlag;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFlagPink;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSaleAmount;

  /**
   * Private: bind is the only caller, and it passes the root plus eleven children already checked
   * for null.
   */
  private ItemMainGroupGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivGoodsCover,
      @NonNull LinearLayout llPrice, @NonNull NewCashCouponView ncvMainGroupGoods,
      @NonNull TextView tvCouponFlag, @NonNull TextView tvDescribe, @NonNull TextView tvFlagPink,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsOldPrice,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSaleAmount) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivGoodsCover = ivGoodsCover;
    this.llPrice = llPrice;
    this.ncvMainGroupGoods = ncvMainGroupGoods;
    this.tvCouponFlag = tvCouponFlag;
    this.tvDescribe = tvDescribe;
    this.tvFlagPink = tvFlagPink;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSaleAmount = tvGoodsSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout-param generation; attachment is handled by the
    // explicit addView below, not by the inflater.
    View root = inflater.inflate(R.layout.item_main_group_goods, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Lookups run in the same order as the fields, so the first gap in that order decides the
    // message. For example, if ll_price and tv_describe are both missing, the message reports
    // llPrice.
    missingId: {
      missingId = "clTitle";
      ConstraintLayout clTitle = rootView.findViewById(R.id.cl_title);
      if (clTitle == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingId = "ncvMainGroupGoods";
      NewCashCouponView ncvMainGroupGoods = rootView.findViewById(R.id.ncv_main_group_goods);
      if (ncvMainGroupGoods == null) {
        break missingId;
      }

      missingId = "tvCouponFlag";
      TextView tvCouponFlag = rootView.findViewById(R.id.tv_coupon_flag);
      if (tvCouponFlag == null) {
        break missingId;
      }

      missingId = "tvDescribe";
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvFlagPink";
      TextView tvFlagPink = rootView.findViewById(R.id.tvFlagPink);
      if (tvFlagPink == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsOldPrice";
      TextView tvGoodsOldPrice = rootView.findViewById(R.id.tv_goods_old_price);
      if (tvGoodsOldPrice == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvGoodsSaleAmount";
      TextView tvGoodsSaleAmount = rootView.findViewById(R.id.tv_goods_sale_amount);
      if (tvGoodsSaleAmount == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the inflated root is that class; any other root
      // type fails here with ClassCastException.
      return new ItemMainGroupGoodsBinding((LinearLayout) rootView, clTitle, ivGoodsCover, llPrice,
          ncvMainGroupGoods, tvCouponFlag, tvDescribe, tvFlagPink, tvGoodsName, tvGoodsOldPrice,
          tvGoodsPrice, tvGoodsSaleAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
