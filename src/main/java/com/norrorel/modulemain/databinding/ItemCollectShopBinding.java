/*
 * Binds the shop item layout: it inflates or accepts a root view and resolves eleven typed child
 * references from it, including a coupon view and a StarBar. The inflate overloads feed their root
 * into bind, and bind is the only place the private constructor is called. Lookups run in a fixed
 * order and stop at the first absent id, so one missing view is enough to abort the whole binding
 * with an exception. Once built, an instance never changes which views it refers to.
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
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.en.libcommon.widget.StarBar;
import com.norrorel.modulemain.R;

public final class ItemCollectShopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be the same view that bind searched, so the fields always lie
   * inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NewCashCouponView ncvItemCollectShop;

  @NonNull
  public final StarBar startBarScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceGroup;

  @NonNull
  public final TextView tvPriceTakeout;

  @NonNull
  public final TextView tvShopScore;

  @NonNull
  public final TextView tvTip66;

  @NonNull
  public final TextView tvTipBlue;

  private ItemCollectShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivImg, @NonNull LinearLayout llRoot,
      @NonNull NewCashCouponView ncvItemCollectShop, @NonNull StarBar startBarScore,
      @NonNull TextView tvName, @NonNull TextView tvPriceGroup, @NonNull TextView tvPriceTakeout,
      @NonNull TextView tvShopScore, @NonNull TextView tvTip66, @NonNull TextView tvTipBlue) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.ncvItemCollectShop = ncvItemCollectShop;
    this.startBarScore = startBarScore;
    this.tvName = tvName;
    this.tvPriceGroup = tvPriceGroup;
    this.tvPriceTakeout = tvPriceTakeout;
    this.tvShopScore = tvShopScore;
    this.tvTip66 = tvTip66;
    this.tvTipBlue = tvTipBlue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The caller is then responsible
    // for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the real parent without attaching is the usual way to get correct layout params for a
   * list item, which is then added by its adapter or container.
   */
  @NonNull
  public static ItemCollectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here. Inflating with attach set to true would
    // return the parent, and bind would then search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.item_collect_shop, parent, false);
    // Attaching is done by hand after inflation, so a null parent together with true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the eleven lookups below sets which name is reported when several ids are absent:
   * the earliest one in this sequence wins.
   */
  @NonNull
  public static ItemCollectShopBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // missingId is assigned before each lookup, so at every break it already holds the name of
      // the view that was just found to be null.
      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(R.id.iv_choose);
      if (ivChoose == null) {
        break missingId;
      }

      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "ncvItemCollectShop";
      NewCashCouponView ncvItemCollectShop = rootView.findViewById(R.id.ncv_item_collect_shop);
      if (ncvItemCollectShop == null) {
        break missingId;
      }

      missingId = "startBarScore";
      StarBar startBarScore = rootView.findViewById(R.id.start_bar_score);
      if (startBarScore == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPriceGroup";
      TextView tvPriceGroup = rootView.findViewById(R.id.tv_price_group);
      if (tvPriceGroup == null) {
        break missingId;
      }

      missingId = "tvPriceTakeout";
      TextView tvPriceTakeout = rootView.findViewById(R.id.tv_price_takeout);
      if (tvPriceTakeout == null) {
        break missingId;
      }

      missingId = "tvShopScore";
      TextView tvShopScore = rootView.findViewById(R.id.tv_shop_score);
      if (tvShopScore == null) {
        break missingId;
      }

      missingId = "tvTip66";
      TextView tvTip66 = rootView.findViewById(R.id.tv_tip_66);
      if (tvTip66 == null) {
        break missingId;
      }

      missingId = "tvTipBlue";
      TextView tvTipBlue = rootView.findViewById(R.id.tv_tip_blue);
      if (tvTipBlue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Here the root is cast to LinearLayout, so
      // a root of another class fails at this point.
      return new ItemCollectShopBinding((LinearLayout) rootView, ivChoose, ivImg, llRoot,
          ncvItemCollectShop, startBarScore, tvName, tvPriceGroup, tvPriceTakeout, tvShopScore,
          tvTip66, tvTipBlue);
    }
    // For example, if every view except tv_tip_blue is present, all ten earlier lookups run first
    // and the message ends in "tvTipBlue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
