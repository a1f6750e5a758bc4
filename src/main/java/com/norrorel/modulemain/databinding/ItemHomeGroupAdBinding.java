/*
 * Exposes the views of the item_home_group_ad layout, whose root is a FrameLayout, as typed final
 * fields. The inflate overloads create the tree and pass its root to bind. bind resolves nineteen
 * snake_case resource IDs in order into camel-case fields, then builds the binding through the
 * private constructor. Three goods entries, suffixed F, S and T, each get an image, a title, a
 * sale price and a market price view. Only S and T also have a RelativeLayout container. A single
 * absent ID makes bind throw, so a returned binding has all nineteen views.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemHomeGroupAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoodsFBig;

  @NonNull
  public final ImageView ivGoodsS;

  @NonNull
  public final ImageView ivGoodsT;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShopBg;

  @NonNull
  public final LinearLayout llLabelList;

  @NonNull
  public final RelativeLayout rlGoodsS;

  @NonNull
  public final RelativeLayout rlGoodsT;

  @NonNull
  public final SuperTextView stvShopName;

  @NonNull
  public final TextView tvGoodsMarketPriceF;

  @NonNull
  public final TextView tvGoodsMarketPriceS;

  @NonNull
  public final TextView tvGoodsMarketPriceT;

  @NonNull
  public final TextView tvGoodsSalePriceF;

  @NonNull
  public final TextView tvGoodsSalePriceS;

  @NonNull
  public final TextView tvGoodsSalePriceT;

  @NonNull
  public final TextView tvGoodsTitleF;

  @NonNull
  public final TextView tvGoodsTitleS;

  @NonNull
  public final TextView tvGoodsTitleT;

  @NonNull
  public final View viewSpec;

  /**
   * Takes the root and all nineteen children in one call; bind calls it only after every lookup is
   * non-null.
   */
  private ItemHomeGroupAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoodsFBig,
      @NonNull ImageView ivGoodsS, @NonNull ImageView ivGoodsT, @NonNull ImageView ivShop,
      @NonNull ImageView ivShopBg, @NonNull LinearLayout llLabelList,
      @NonNull RelativeLayout rlGoodsS, @NonNull RelativeLayout rlGoodsT,
      @NonNull SuperTextView stvShopName, @NonNull TextView tvGoodsMarketPriceF,
      @NonNull TextView tvGoodsMarketPriceS, @NonNull TextView tvGoodsMarketPriceT,
      @NonNull TextView tvGoodsSalePriceF, @NonNull TextView tvGoodsSalePriceS,
      @NonNull TextView tvGoodsSalePriceT, @NonNull TextView tvGoodsTitleF,
      @NonNull TextView tvGoodsTitleS, @NonNull TextView tvGoodsTitleT, @NonNull View viewSpec) {
    this.rootView = rootView;
    this.ivGoodsFBig = ivGoodsFBig;
    this.ivGoodsS = ivGoodsS;
    this.ivGoodsT = ivGoodsT;
    this.ivShop = ivShop;
    this.ivShopBg = ivShopBg;
    this.llLabelList = llLabelList;
    this.rlGoodsS = rlGoodsS;
    this.rlGoodsT = rlGoodsT;
    this.stvShopName = stvShopName;
    this.tvGoodsMarketPriceF = tvGoodsMarketPriceF;
    this.tvGoodsMarketPriceS = tvGoodsMarketPriceS;
    this.tvGoodsMarketPriceT = tvGoodsMarketPriceT;
    this.tvGoodsSalePriceF = tvGoodsSalePriceF;
    this.tvGoodsSalePriceS = tvGoodsSalePriceS;
    this.tvGoodsSalePriceT = tvGoodsSalePriceT;
    this.tvGoodsTitleF = tvGoodsTitleF;
    this.tvGoodsTitleS = tvGoodsTitleS;
    this.tvGoodsTitleT = tvGoodsTitleT;
    this.viewSpec = viewSpec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are dropped by the
    // inflater, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root even when a parent
    // is given; the parent then only supplies layout params. Attaching happens separately through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_group_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupAdBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, for the error message
    String missingId;
    // Every lookup follows one pattern: record the field name, search the tree, and break on null.
    // Reaching the return at the block's end means all nineteen views were found.
    missingId: {
      missingId = "ivGoodsFBig";
      // Field names here differ from resource IDs by case style, e.g. ivGoodsFBig is looked up as
      // iv_goods_f_big. The error message gives the field name, so convert back to snake_case to
      // find the ID in the layout XML.
      ImageView ivGoodsFBig = rootView.findViewById(R.id.iv_goods_f_big);
      if (ivGoodsFBig == null) {
        break missingId;
      }

      missingId = "ivGoodsS";
      ImageView ivGoodsS = rootView.findViewById(R.id.iv_goods_s);
      if (ivGoodsS == null) {
        break missingId;
      }

      missingId = "ivGoodsT";
      ImageView ivGoodsT = rootView.findViewById(R.id.iv_goods_t);
      if (ivGoodsT == null) {
        break missingId;
      }

      missingId = "ivShop";
      ImageView ivShop = rootView.findViewById(R.id.iv_shop);
      if (ivShop == null) {
        break missingId;
      }

      missingId = "ivShopBg";
      ImageView ivShopBg = rootView.findViewById(R.id.iv_shop_bg);
      if (ivShopBg == null) {
        break missingId;
      }

      missingId = "llLabelList";
      LinearLayout llLabelList = rootView.findViewById(R.id.ll_label_list);
      if (llLabelList == null) {
        break missingId;
      }

      missingId = "rlGoodsS";
      RelativeLayout rlGoodsS = rootView.findViewById(R.id.rl_goods_s);
      if (rlGoodsS == null) {
        break missingId;
      }

      missingId = "rlGoodsT";
      RelativeLayout rlGoodsT = rootView.findViewById(R.id.rl_goods_t);
      if (rlGoodsT == null) {
        break missingId;
      }

      missingId = "stvShopName";
      // The lookup is typed as SuperTextView, from the com.coorchice library. The element with ID
      // stv_shop_name must be that class or a subclass, or the assignment fails with
      // ClassCastException rather than the missing-view exception.
      SuperTextView stvShopName = rootView.findViewById(R.id.stv_shop_name);
      if (stvShopName == null) {
        break missingId;
      }

      missingId = "tvGoodsMarketPriceF";
      TextView tvGoodsMarketPriceF = rootView.findViewById(R.id.tv_goods_market_price_f);
      if (tvGoodsMarketPriceF == null) {
        break missingId;
      }

      missingId = "tvGoodsMarketPriceS";
      TextView tvGoodsMarketPriceS = rootView.findViewById(R.id.tv_goods_market_price_s);
      if (tvGoodsMarketPriceS == null) {
        break missingId;
      }

      missingId = "tvGoodsMarketPriceT";
      TextView tvGoodsMarketPriceT = rootView.findViewById(R.id.tv_goods_market_price_t);
      if (tvGoodsMarketPriceT == null) {
        break missingId;
      }

      missingId = "tvGoodsSalePriceF";
      TextView tvGoodsSalePriceF = rootView.findViewById(R.id.tv_goods_sale_price_f);
      if (tvGoodsSalePriceF == null) {
        break missingId;
      }

      missingId = "tvGoodsSalePriceS";
      TextView tvGoodsSalePriceS = rootView.findViewById(R.id.tv_goods_sale_price_s);
      if (tvGoodsSalePriceS == null) {
        break missingId;
      }

      missingId = "tvGoodsSalePriceT";
      TextView tvGoodsSalePriceT = rootView.findViewById(R.id.tv_goods_sale_price_t);
      if (tvGoodsSalePriceT == null) {
        break missingId;
      }

      missingId = "tvGoodsTitleF";
      TextView tvGoodsTitleF = rootView.findViewById(R.id.tv_goods_title_f);
      if (tvGoodsTitleF == null) {
        break missingId;
      }

      missingId = "tvGoodsTitleS";
      TextView tvGoodsTitleS = rootView.findViewById(R.id.tv_goods_title_s);
      if (tvGoodsTitleS == null) {
        break missingId;
      }

      missingId = "tvGoodsTitleT";
      TextView tvGoodsTitleT = rootView.findViewById(R.id.tv_goods_title_t);
      if (tvGoodsTitleT == null) {
        break missingId;
      }

      missingId = "viewSpec";
      // Typed as plain View, so whatever element carries view_spec is accepted; only its absence
      // fails.
      View viewSpec = rootView.findViewById(R.id.view_spec);
      if (viewSpec == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top-level element must be one. Another
      // type throws ClassCastException here even after every child was found.
      return new ItemHomeGroupAdBinding((FrameLayout) rootView, ivGoodsFBig, ivGoodsS, ivGoodsT,
          ivShop, ivShopBg, llLabelList, rlGoodsS, rlGoodsT, stvShopName, tvGoodsMarketPriceF,
          tvGoodsMarketPriceS, tvGoodsMarketPriceT, tvGoodsSalePriceF, tvGoodsSalePriceS,
          tvGoodsSalePriceT, tvGoodsTitleF, tvGoodsTitleS, tvGoodsTitleT, viewSpec);
    }
    // Only the first absent ID is reported, because the break skips all later lookups. For
    // example, if rl_goods_t is absent but every ID before it exists, the message ends in
    // "rlGoodsT", and tv_goods_title_t and the others after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
