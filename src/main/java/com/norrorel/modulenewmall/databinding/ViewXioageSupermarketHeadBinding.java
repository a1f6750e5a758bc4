/*
 * Binds the view_xioage_supermarket_head layout to nine typed child views under a LinearLayout
 * root, among them a Banner from the youth banner library and two RecyclerViews. inflate parses
 * the layout and hands its root to bind. bind finds every child once, then either builds the
 * binding through the private constructor or throws naming the first absent view, so every public
 * field of a built instance is non-null.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;
import com.youth.banner.Banner;

public final class ViewXioageSupermarketHeadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner banner;

  public final ImageView ivPink;

  public final ImageView ivSkill;

  /**
   * llReq is a LinearLayout nested inside the root and is a separate view from rootView.
   */
  public final LinearLayout llReq;

  public final RecyclerView rvHotSale;

  public final RecyclerView rvSpecialSale;

  public final TextView tvHotSaleLabel;

  public final TextView tvHotSaleMore;

  public final TextView tvSpecialSaleMore;

  private ViewXioageSupermarketHeadBinding(LinearLayout rootView, Banner banner, ImageView ivPink,
      ImageView ivSkill, LinearLayout llReq, RecyclerView rvHotSale, RecyclerView rvSpecialSale,
      TextView tvHotSaleLabel, TextView tvHotSaleMore, TextView tvSpecialSaleMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPink = ivPink;
    this.ivSkill = ivSkill;
    this.llReq = llReq;
    this.rvHotSale = rvHotSale;
    this.rvSpecialSale = rvSpecialSale;
    this.tvHotSaleLabel = tvHotSaleLabel;
    this.tvHotSaleMore = tvHotSaleMore;
    this.tvSpecialSaleMore = tvSpecialSaleMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewXioageSupermarketHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewXioageSupermarketHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs.
    // The optional addView happens only afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_xioage_supermarket_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout, since it is cast at construction, and it contains
   * all nine ids.
   */
  public static ViewXioageSupermarketHeadBinding bind(View rootView) {
    // Each lookup records the name of the view it expects; a missing view leaves the block.
    String missingId;
    // The check order decides the reported name, running from banner first to tvSpecialSaleMore
    // last, so with only ll_req and rv_hot_sale absent the message reads "Missing required view
    // with ID: llReq".
    missingId: {
      missingId = "banner";
      // The view under R.id.banner must be a Banner or a subclass, otherwise the generic
      // findViewById assignment throws ClassCastException rather than the missing-view exception.
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "ivPink";
      ImageView ivPink = rootView.findViewById(R.id.iv_pink);
      if (ivPink == null) {
        break missingId;
      }

      missingId = "ivSkill";
      ImageView ivSkill = rootView.findViewById(R.id.iv_skill);
      if (ivSkill == null) {
        break missingId;
      }

      missingId = "llReq";
      LinearLayout llReq = rootView.findViewById(R.id.ll_req);
      if (llReq == null) {
        break missingId;
      }

      missingId = "rvHotSale";
      RecyclerView rvHotSale = rootView.findViewById(R.id.rv_hot_sale);
      if (rvHotSale == null) {
        break missingId;
      }

      missingId = "rvSpecialSale";
      RecyclerView rvSpecialSale = rootView.findViewById(R.id.rv_special_sale);
      if (rvSpecialSale == null) {
        break missingId;
      }

      missingId = "tvHotSaleLabel";
      TextView tvHotSaleLabel = rootView.findViewById(R.id.tv_hot_sale_label);
      if (tvHotSaleLabel == null) {
        break missingId;
      }

      missingId = "tvHotSaleMore";
      TextView tvHotSaleMore = rootView.findViewById(R.id.tv_hot_sale_more);
      if (tvHotSaleMore == null) {
        break missingId;
      }

      missingId = "tvSpecialSaleMore";
      TextView tvSpecialSaleMore = rootView.findViewById(R.id.tv_special_sale_more);
      if (tvSpecialSaleMore == null) {
        break missingId;
      }

      return new ViewXioageSupermarketHeadBinding((LinearLayout) rootView, banner, ivPink, ivSkill,
          llReq, rvHotSale, rvSpecialSale, tvHotSaleLabel, tvHotSaleMore, tvSpecialSaleMore);
    }
    // Reached only through a break, when missingId holds the field name rather than the resource
    // id name, for example ivPink rather than iv_pink.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
