/*
 * Gives typed access to the item_main_mall_shop layout: a shop image, a cash-coupon view, a
 * RecyclerView for goods covers, a SuperTextView and two text views under a LinearLayout root.
 * Callers inflate through the two inflate methods or call bind on an existing view. bind finds all
 * six children before the constructor runs. recGoodsCover is only located here; its adapter and
 * layout manager are not set in this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemMainMallShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final NewCashCouponView ncvItemMainMallShop;

  @NonNull
  public final RecyclerView recGoodsCover;

  @NonNull
  public final SuperTextView tvEnterShop;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvShopName;

  private ItemMainMallShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopCover,
      @NonNull NewCashCouponView ncvItemMainMallShop, @NonNull RecyclerView recGoodsCover,
      @NonNull SuperTextView tvEnterShop, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopCover = ivShopCover;
    this.ncvItemMainMallShop = ncvItemMainMallShop;
    this.recGoodsCover = recGoodsCover;
    this.tvEnterShop = tvEnterShop;
    this.tvGoodsNum = tvGoodsNum;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMallShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMallShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which is what bind needs. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.item_main_mall_shop, parent, false);
    if (attachToParent) {
      // Attaching is done by hand when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMallShopBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // The six lookups run in field order. The first null one stops the search, so later missing
    // views are not reported in the same failure.
    missingId: {
      ImageView ivShopCover = rootView.findViewById(R.id.iv_shop_cover);
      if (ivShopCover == null) {
        missingId = "ivShopCover";
        break missingId;
      }

      NewCashCouponView ncvItemMainMallShop = rootView.findViewById(R.id.ncv_item_main_mall_shop);
      if (ncvItemMainMallShop == null) {
        missingId = "ncvItemMainMallShop";
        break missingId;
      }

      RecyclerView recGoodsCover = rootView.findViewById(R.id.rec_goods_cover);
      if (recGoodsCover == null) {
        missingId = "recGoodsCover";
        break missingId;
      }

      SuperTextView tvEnterShop = rootView.findViewById(R.id.tv_enter_shop);
      if (tvEnterShop == null) {
        missingId = "tvEnterShop";
        break missingId;
      }

      TextView tvGoodsNum = rootView.findViewById(R.id.tv_goods_num);
      if (tvGoodsNum == null) {
        missingId = "tvGoodsNum";
        break missingId;
      }

      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        missingId = "tvShopName";
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type. The child
      // references were found inside this root's own subtree.
      return new ItemMainMallShopBinding((LinearLayout) rootView, ivShopCover, ncvItemMainMallShop,
          recGoodsCover, tvEnterShop, tvGoodsNum, tvShopName);
    }
    // Carries the field name of the first missing view, for example "Missing required view with
    // ID: recGoodsCover" when R.id.rec_goods_cover is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
