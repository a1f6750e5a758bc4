/*
 * Binds the item_hxb_goods_price layout, whose root is a TextView that bind must also find under
 * id txt_price. inflate creates the root and passes it to bind.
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

public final class ItemHxbGoodsPriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPrice;

  private ItemHxbGoodsPriceBinding(@NonNull TextView rootView, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and returning the parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_hxb_goods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.txt_price;
      missingId = "txtPrice";
      // TextView is not a ViewGroup, so this lookup matches only the root. On success txtPrice and
      // getRoot() return the same view; otherwise the message names txtPrice.
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ItemHxbGoodsPriceBinding((TextView) rootView, txtPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
