/*
 * Binds the item_hxb_up layout, whose RelativeLayout root holds a LinearLayout, a RecyclerView and
 * three TextViews. inflate builds the tree and hands the root to bind. bind finds each child by ID
 * in a fixed order and gives them to the private constructor, so a finished binding never has a
 * null field. The first ID not found is reported by name in a NullPointerException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * RecyclerView resolved from R.id.rcy. bind only finds it; nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceRemake;

  @NonNull
  public final TextView txtTitle;

  private ItemHxbUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull RecyclerView rcy, @NonNull TextView txtPrice, @NonNull TextView txtPriceRemake,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.rcy = rcy;
    this.txtPrice = txtPrice;
    this.txtPriceRemake = txtPriceRemake;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new layout root instead of parent. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_hxb_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // Lookups stop at the first miss. If txt_price_remake is absent, layoutItem, rcy and txtPrice
    // resolve, missingId is "txtPriceRemake", and control leaves the block for the throw.
    missingView: {
      missingId = "layoutItem";
      LinearLayout layoutItem = (LinearLayout) rootView.findViewById(R.id.layout_item);
      if (layoutItem == null) {
        break missingView;
      }

      missingId = "rcy";
      RecyclerView rcy = (RecyclerView) rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingView;
      }

      missingId = "txtPrice";
      TextView txtPrice = (TextView) rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingView;
      }

      missingId = "txtPriceRemake";
      TextView txtPriceRemake = (TextView) rootView.findViewById(R.id.txt_price_remake);
      if (txtPriceRemake == null) {
        break missingView;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingView;
      }

      // Reached only after all five views were found. Casting rootView to RelativeLayout throws if
      // the root has another type.
      return new ItemHxbUpBinding((RelativeLayout) rootView, layoutItem, rcy, txtPrice,
          txtPriceRemake, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
