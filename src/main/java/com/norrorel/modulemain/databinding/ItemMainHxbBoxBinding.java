/*
 * Gives typed access to the views of the item_main_hxb_box layout: a RelativeLayout root, a
 * circular image, a quantity button view and two text views. Both inflate methods end in bind, and
 * bind can also be called on a view the caller already holds. bind finds every child before the
 * constructor runs, so an instance never holds a missing view.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.CartBuyNumberBtnView;
import com.norrorel.modulemain.R;

public final class ItemMainHxbBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final CartBuyNumberBtnView nbvCount;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsPrice;

  private ItemMainHxbBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView imgGoods, @NonNull CartBuyNumberBtnView nbvCount,
      @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsPrice) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.nbvCount = nbvCount;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHxbBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHxbBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_hxb_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHxbBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // A break skips the return and lands on the throw below, so leaving the block normally always
    // means some view was absent.
    missingId: {
      YLCircleImageView imgGoods = rootView.findViewById(R.id.img_goods);
      if (imgGoods == null) {
        missingId = "imgGoods";
        break missingId;
      }

      CartBuyNumberBtnView nbvCount = rootView.findViewById(R.id.nbv_count);
      if (nbvCount == null) {
        missingId = "nbvCount";
        break missingId;
      }

      TextView txtGoodsName = rootView.findViewById(R.id.txt_goods_name);
      if (txtGoodsName == null) {
        missingId = "txtGoodsName";
        break missingId;
      }

      TextView txtGoodsPrice = rootView.findViewById(R.id.txt_goods_price);
      if (txtGoodsPrice == null) {
        missingId = "txtGoodsPrice";
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemMainHxbBoxBinding((RelativeLayout) rootView, imgGoods, nbvCount,
          txtGoodsName, txtGoodsPrice);
    }
    // The message names the Java field, not the resource id: a layout without R.id.nbv_count gives
    // "Missing required view with ID: nbvCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
