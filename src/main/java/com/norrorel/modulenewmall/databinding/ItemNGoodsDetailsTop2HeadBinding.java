/*
 * Gives typed access to the item_n_goods_details_top2_head layout: a Banner, three LinearLayouts,
 * a RelativeLayout and fourteen TextViews beneath a LinearLayout root. inflate builds the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up the nineteen
 * children by id in field order. It builds the binding only if every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first field it could not resolve.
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

import com.norrorel.modulenewmall.R;
import com.youth.banner.Banner;

public final class ItemNGoodsDetailsTop2HeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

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
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtYugao;

  /**
   * Parameter order must line up with the argument list in bind. Fourteen of these parameters are
   * TextViews, so a transposed pair compiles and binds the wrong view without error.
   */
  private ItemNGoodsDetailsTop2HeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llParam, @NonNull LinearLayout llSpec, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvFreight, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceFlag,
      @NonNull TextView tvGoodsSpec, @NonNull TextView tvInStock, @NonNull TextView tvIndicator,
      @NonNull TextView tvOldPrice, @NonNull TextView tvScale, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView txtYugao) {
    this.rootView = rootView;
    this.banner = banner;
    this.llParam = llParam;
    this.llSpec = llSpec;
    this.llTag = llTag;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvFreight = tvFreight;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceFlag = tvGoodsPriceFlag;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvInStock = tvInStock;
    this.tvIndicator = tvIndicator;
    this.tvOldPrice = tvOldPrice;
    this.tvScale = tvScale;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.txtYugao = txtYugao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsTop2HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsTop2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for root; attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_n_goods_details_top2_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a failing bind leaves root added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsTop2HeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The lookup order decides which field is reported. If both tv_old_price and txt_yugao are
    // absent, the break fires at the tvOldPrice check and txt_yugao is never looked up.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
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

      missingId = "llTag";
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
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

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
      if (tvOldPrice == null) {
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

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "txtYugao";
      // The reported name is the field name as written, so a missing txt_yugao produces "Missing
      // required view with ID: txtYugao".
      TextView txtYugao = rootView.findViewById(R.id.txt_yugao);
      if (txtYugao == null) {
        break missingId;
      }

      // Every one of the nineteen lookups has returned non-null by this point. The cast still
      // requires rootView itself to be a LinearLayout, or a ClassCastException is thrown here.
      return new ItemNGoodsDetailsTop2HeadBinding((LinearLayout) rootView, banner, llParam, llSpec,
          llTag, rlAddress, tvAddress, tvAddressTitle, tvFreight, tvGoodsName, tvGoodsPrice,
          tvGoodsPriceFlag, tvGoodsSpec, tvInStock, tvIndicator, tvOldPrice, tvScale, tvShare,
          tvTime, txtYugao);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup and never an earlier one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
