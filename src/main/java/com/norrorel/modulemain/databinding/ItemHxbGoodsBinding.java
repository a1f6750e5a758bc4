/*
 * Binds the item_hxb_goods layout, a LinearLayout root holding a YLCircleImageView, a RecyclerView
 * and three TextViews, each kept as a public final field. The inflate methods create the view tree
 * and hand it to bind. bind resolves every child by id before the private constructor runs, so an
 * instance never holds a null field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemHxbGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice111;

  @NonNull
  public final TextView txtTips;

  private ItemHxbGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView imgGoods, @NonNull RecyclerView rcy, @NonNull TextView txtName,
      @NonNull TextView txtPrice111, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.rcy = rcy;
    this.txtName = txtName;
    this.txtPrice111 = txtPrice111;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever the caller asked, so the inflater returns the item root rather
    // than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsBinding bind(@NonNull View rootView) {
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

      // Lookups run in field order and stop at the first miss. With img_goods present and rcy
      // absent, the exception reads Missing required view with ID: rcy.
      id = R.id.rcy;
      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingId = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price111;
      missingId = "txtPrice111";
      TextView txtPrice111 = rootView.findViewById(id);
      if (txtPrice111 == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      missingId = "txtTips";
      TextView txtTips = rootView.findViewById(id);
      if (txtTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemHxbGoodsBinding((LinearLayout) rootView, imgGoods, rcy, txtName, txtPrice111,
          txtTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
