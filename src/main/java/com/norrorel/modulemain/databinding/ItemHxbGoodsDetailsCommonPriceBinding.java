/*
 * Binds the item_hxb_goods_details_common_price layout, a LinearLayout root with three TextViews
 * found by the ids txt_name, txt_price1 and txt_price2. Both inflate methods produce the root and
 * pass it to bind, the only path to the private constructor, so every field is non-null once an
 * instance exists.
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

import com.norrorel.modulemain.R;

public final class ItemHxbGoodsDetailsCommonPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtPrice2;

  private ItemHxbGoodsDetailsCommonPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtName, @NonNull TextView txtPrice1, @NonNull TextView txtPrice2) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtPrice1 = txtPrice1;
    this.txtPrice2 = txtPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsDetailsCommonPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsDetailsCommonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the item root, which bind needs. The
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.item_hxb_goods_details_common_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsDetailsCommonPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.txt_name;
      missingId = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Ids are tried in field order. If txt_name resolves but txt_price1 does not, the thrown
      // message ends in txtPrice1 and txt_price2 is never looked up.
      id = R.id.txt_price1;
      missingId = "txtPrice1";
      TextView txtPrice1 = rootView.findViewById(id);
      if (txtPrice1 == null) {
        break missingId;
      }

      id = R.id.txt_price2;
      missingId = "txtPrice2";
      TextView txtPrice2 = rootView.findViewById(id);
      if (txtPrice2 == null) {
        break missingId;
      }

      return new ItemHxbGoodsDetailsCommonPriceBinding((LinearLayout) rootView, txtName, txtPrice1,
          txtPrice2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
