/*
 * Binds the item_main_group_order view tree: a LinearLayout root with a cover image, an inner
 * LinearLayout, a NewCashCouponView and four text views. inflate builds the tree, adds it to the
 * parent only when asked, and then calls bind. bind walks the seven children in a fixed order and
 * constructs the binding only after all are found. A missing child raises a NullPointerException
 * carrying that child's field name.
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
import com.norrorel.modulemain.R;

public final class ItemMainGroupOrderBinding implements ViewBinding {
  /**
   * getRoot returns this outer LinearLayout, not layoutTop, which is a separate LinearLayout
   * located inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderGoodsCover;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final NewCashCouponView ncvMainGroupOrder;

  @NonNull
  public final TextView tvOrderGoodsName;

  @NonNull
  public final TextView tvOrderGoodsPrice;

  @NonNull
  public final TextView tvSaleGroupOrderAmount;

  @NonNull
  public final TextView txtGroupSale;

  /**
   * Only bind calls this constructor, after confirming that all seven child views exist under
   * rootView.
   */
  private ItemMainGroupOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderGoodsCover, @NonNull LinearLayout layoutTop,
      @NonNull NewCashCouponView ncvMainGroupOrder, @NonNull TextView tvOrderGoodsName,
      @NonNull TextView tvOrderGoodsPrice, @NonNull TextView tvSaleGroupOrderAmount,
      @NonNull TextView txtGroupSale) {
    this.rootView = rootView;
    this.ivOrderGoodsCover = ivOrderGoodsCover;
    this.layoutTop = layoutTop;
    this.ncvMainGroupOrder = ncvMainGroupOrder;
    this.tvOrderGoodsName = tvOrderGoodsName;
    this.tvOrderGoodsPrice = tvOrderGoodsPrice;
    this.tvSaleGroupOrderAmount = tvSaleGroupOrderAmount;
    this.txtGroupSale = txtGroupSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root matching layout params without
    // the inflater adding it; the flag below decides that.
    View root = inflater.inflate(R.layout.item_main_group_order, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // missingId tracks the lookup in progress. If, say, layout_top is missing, the exception reads
    // "Missing required view with ID: layoutTop", and the later lookups never run.
    missingId: {
      missingId = "ivOrderGoodsCover";
      ImageView ivOrderGoodsCover = rootView.findViewById(R.id.iv_order_goods_cover);
      if (ivOrderGoodsCover == null) {
        break missingId;
      }

      missingId = "layoutTop";
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "ncvMainGroupOrder";
      NewCashCouponView ncvMainGroupOrder = rootView.findViewById(R.id.ncv_main_group_order);
      if (ncvMainGroupOrder == null) {
        break missingId;
      }

      missingId = "tvOrderGoodsName";
      TextView tvOrderGoodsName = rootView.findViewById(R.id.tv_order_goods_name);
      if (tvOrderGoodsName == null) {
        break missingId;
      }

      missingId = "tvOrderGoodsPrice";
      TextView tvOrderGoodsPrice = rootView.findViewById(R.id.tv_order_goods_price);
      if (tvOrderGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvSaleGroupOrderAmount";
      TextView tvSaleGroupOrderAmount = rootView.findViewById(R.id.tv_sale_group_order_amount);
      if (tvSaleGroupOrderAmount == null) {
        break missingId;
      }

      missingId = "txtGroupSale";
      TextView txtGroupSale = rootView.findViewById(R.id.txt_group_sale);
      if (txtGroupSale == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a LinearLayout, even after every
      // child lookup has passed.
      return new ItemMainGroupOrderBinding((LinearLayout) rootView, ivOrderGoodsCover, layoutTop,
          ncvMainGroupOrder, tvOrderGoodsName, tvOrderGoodsPrice, tvSaleGroupOrderAmount,
          txtGroupSale);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
