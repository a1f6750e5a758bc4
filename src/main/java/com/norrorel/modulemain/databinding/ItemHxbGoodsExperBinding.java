/*
 * Binds the item_hxb_goods_exper layout, a LinearLayout root containing an ImageView and two
 * TextViews. Either inflate method builds the tree and calls bind. bind looks up img, txt_name and
 * txt_price in that order and constructs the binding only when all three are found.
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

import com.norrorel.modulemain.R;

public final class ItemHxbGoodsExperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private ItemHxbGoodsExperBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.img = img;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsExperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsExperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because doing so would make it return the parent instead of the
    // item root. Attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_goods_exper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsExperBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // A root lacking id img fails here, before the text views are checked, with the message
      // Missing required view with ID: img.
      id = R.id.img;
      missingId = "img";
      ImageView img = rootView.findViewById(id);
      if (img == null) {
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

      // The cast throws if the view given to bind is not a LinearLayout.
      return new ItemHxbGoodsExperBinding((LinearLayout) rootView, img, txtName, txtPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
