/*
 * Binds the item_hxb_goods_details_price layout, whose root is a single TextView exposed both as
 * the root and as txtContent.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbGoodsDetailsPriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtContent;

  private ItemHxbGoodsDetailsPriceBinding(@NonNull TextView rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hxb_goods_details_price, parent, false);
    // Requires a non-null parent when attachToParent is true. The inflater is always told not to
    // attach, so it returns the TextView root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsDetailsPriceBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById can only match the root itself. bind therefore
    // succeeds only when the root carries id txt_content, and then both fields hold the same
    // TextView.
    TextView txtContent = rootView.findViewById(R.id.txt_content);
    if (txtContent == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat("txtContent"));
    }

    return new ItemHxbGoodsDetailsPriceBinding((TextView) rootView, txtContent);
  }
}
