/*
 * Binds the item_home_group layout, a FrameLayout root with nine named children including a
 * NoTouchEventRecyclerView, to typed final fields. Both inflate overloads end in bind. bind looks
 * each ID up once and throws on the first one missing, so the private constructor only ever
 * receives non-null views.
 */
package com.norrorel.modulemain.databinding;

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

import com.en.libcommon.widget.NoTouchEventRecyclerView;
import com.norrorel.modulemain.R;

public final class ItemHomeGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final NoTouchEventRecyclerView rvImgs;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind, once all nine lookups have returned non-null views.
   */
  private ItemHomeGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llShopName,
      @NonNull NoTouchEventRecyclerView rvImgs, @NonNull TextView tvDistance,
      @NonNull TextView tvMarkPrice, @NonNull TextView tvSalePrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llPrice = llPrice;
    this.llShopName = llShopName;
    this.rvImgs = rvImgs;
    this.tvDistance = tvDistance;
    this.tvMarkPrice = tvMarkPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvShopName = tvShopName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater cannot apply the root's layout_ attributes, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that it returns the new root rather than the
    // parent. Passing true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, for the error message
    String missingId;
    // A break carries control past the return to the throw, with missingId naming the view just
    // looked up. For example, if iv_del and ll_price exist but ll_shop_name does not, the message
    // ends in "llShopName".
    missingId: {
      missingId = "ivDel";
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingId = "llShopName";
      LinearLayout llShopName = rootView.findViewById(R.id.ll_shop_name);
      if (llShopName == null) {
        break missingId;
      }

      missingId = "rvImgs";
      // The element with ID rv_imgs must be a NoTouchEventRecyclerView or a subclass of it. An
      // element of another type gives a ClassCastException here, not the missing-view message.
      NoTouchEventRecyclerView rvImgs = rootView.findViewById(R.id.rv_imgs);
      if (rvImgs == null) {
        break missingId;
      }

      missingId = "tvDistance";
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      missingId = "tvMarkPrice";
      TextView tvMarkPrice = rootView.findViewById(R.id.tv_mark_price);
      if (tvMarkPrice == null) {
        break missingId;
      }

      missingId = "tvSalePrice";
      TextView tvSalePrice = rootView.findViewById(R.id.tv_sale_price);
      if (tvSalePrice == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the passed root to be a FrameLayout; binding a view with a different root
      // type fails here.
      return new ItemHomeGroupBinding((FrameLayout) rootView, ivDel, llPrice, llShopName, rvImgs,
          tvDistance, tvMarkPrice, tvSalePrice, tvShopName, tvTip);
    }
    // Names the camel-case field, not the snake_case resource ID searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
