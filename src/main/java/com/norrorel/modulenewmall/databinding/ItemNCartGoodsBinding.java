/*
 * Binds the cart goods row layout, holding its outer LinearLayout and twelve children. The
 * children are a buy-number control, a cash coupon view, a countdown view, a check image, a cover
 * image, a LinearLayout at ll_countDown, a RelativeLayout at rl_goods_cover, four text views and a
 * plain View at view_line. inflate turns the layout into a view tree and hands it to bind, which
 * resolves the children one by one and is the only caller of the private constructor. If any ID is
 * missing, bind throws NullPointerException with the field name instead of returning a partly
 * filled binding.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.en.libcommon.widget.CashCouponView;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.widget.NBuyNumberBtn;

public final class ItemNCartGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NBuyNumberBtn buyNumberBtn;

  @NonNull
  public final CashCouponView cartGoodsCash;

  /**
   * A CountdownView from the cn.iwgang countdownview library. This class only finds it and never
   * starts, stops or configures the countdown.
   */
  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RelativeLayout rlGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvGoodsStatus;

  /**
   * Typed as a plain View, so any view class placed at view_line satisfies bind without a narrower
   * cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the root and the twelve views without checking them; the non-null guarantee comes from
   * bind, its only caller.
   */
  private ItemNCartGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull NBuyNumberBtn buyNumberBtn, @NonNull CashCouponView cartGoodsCash,
      @NonNull CountdownView cdvTime, @NonNull ImageView ivCheck, @NonNull ImageView ivGoodsCover,
      @NonNull LinearLayout llCountDown, @NonNull RelativeLayout rlGoodsCover,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvGoodsStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buyNumberBtn = buyNumberBtn;
    this.cartGoodsCash = cartGoodsCash;
    this.cdvTime = cdvTime;
    this.ivCheck = ivCheck;
    this.ivGoodsCover = ivGoodsCover;
    this.llCountDown = llCountDown;
    this.rlGoodsCover = rlGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvGoodsStatus = tvGoodsStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the layout root is returned and becomes bind's argument.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_n_cart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNCartGoodsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // buyNumberBtn is looked up first, so a tree missing it reports only that field even if other
    // IDs are absent too.
    missingId: {
      missingId = "buyNumberBtn";
      NBuyNumberBtn buyNumberBtn = rootView.findViewById(R.id.buyNumberBtn);
      if (buyNumberBtn == null) {
        break missingId;
      }

      missingId = "cartGoodsCash";
      CashCouponView cartGoodsCash = rootView.findViewById(R.id.cart_goods_cash);
      if (cartGoodsCash == null) {
        break missingId;
      }

      missingId = "cdvTime";
      CountdownView cdvTime = rootView.findViewById(R.id.cdv_time);
      if (cdvTime == null) {
        break missingId;
      }

      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "llCountDown";
      LinearLayout llCountDown = rootView.findViewById(R.id.ll_countDown);
      if (llCountDown == null) {
        break missingId;
      }

      missingId = "rlGoodsCover";
      RelativeLayout rlGoodsCover = rootView.findViewById(R.id.rl_goods_cover);
      if (rlGoodsCover == null) {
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

      missingId = "tvGoodsStatus";
      TextView tvGoodsStatus = rootView.findViewById(R.id.tv_goods_status);
      if (tvGoodsStatus == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException unless
      // the passed view is a LinearLayout.
      return new ItemNCartGoodsBinding((LinearLayout) rootView, buyNumberBtn, cartGoodsCash,
          cdvTime, ivCheck, ivGoodsCover, llCountDown, rlGoodsCover, tvGoodsName, tvGoodsPrice,
          tvGoodsSpec, tvGoodsStatus, viewLine);
    }
    // Example: a row whose layout has no view_line passes the first eleven checks and fails on the
    // last, giving a message that ends with "viewLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
