/*
 * Binds the item_hxb_goods_box layout, a LinearLayout root with a YLCircleImageView, a
 * CartBuyNumberBtnView and three TextViews, and exposes them as public final fields. Control runs
 * from either inflate method into bind, which finds each child by id under the root. Only then
 * does it call the private constructor, so a returned binding has every field set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.CartBuyNumberBtnView;
import com.norrorel.modulemain.R;

public final class ItemHxbGoodsBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final CartBuyNumberBtnView nbvCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTips;

  private ItemHxbGoodsBoxBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView imgGoods, @NonNull CartBuyNumberBtnView nbvCount,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.nbvCount = nbvCount;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves adding getRoot() to a container up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hxb_goods_box, parent, false);
    // Adding here instead of in the inflater keeps the returned root the item itself. A null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_goods;
      missingId = "imgGoods";
      YLCircleImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      // Each step records the id and its field name before the lookup, so a failed lookup leaves
      // missingId naming it. A missing nbv_count yields Missing required view with ID: nbvCount.
      id = R.id.nbv_count;
      missingId = "nbvCount";
      CartBuyNumberBtnView nbvCount = rootView.findViewById(id);
      if (nbvCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingId = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      missingId = "txtPrice";
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      missingId = "txtTips";
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to LinearLayout, which
      // throws if bind was given another kind of view.
      return new ItemHxbGoodsBoxBinding((LinearLayout) rootView, imgGoods, nbvCount, txtName,
          txtPrice, txtTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
