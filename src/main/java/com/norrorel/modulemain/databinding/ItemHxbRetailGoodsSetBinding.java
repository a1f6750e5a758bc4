/*
 * Binds the item_hxb_retail_goods_set layout, a RelativeLayout root holding two RatioImageViews, a
 * Switch and a TextView. Both inflate methods end in bind, which finds img1, img2, sw and
 * txt_title beneath the root in that order. The first missing one aborts with a
 * NullPointerException naming its field; otherwise the private constructor stores all four.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.RatioImageView;
import com.norrorel.modulemain.R;

public final class ItemHxbRetailGoodsSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView img1;

  @NonNull
  public final RatioImageView img2;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView txtTitle;

  private ItemHxbRetailGoodsSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView img1, @NonNull RatioImageView img2, @NonNull Switch sw,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.sw = sw;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbRetailGoodsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbRetailGoodsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this item's RelativeLayout. When
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_retail_goods_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbRetailGoodsSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.img1;
      missingId = "img1";
      RatioImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      missingId = "img2";
      RatioImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // Example: with img1 and img2 present but no view with id sw, the block is left here and the
      // message reads Missing required view with ID: sw.
      id = R.id.sw;
      missingId = "sw";
      Switch sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires that the view handed to bind is a RelativeLayout.
      return new ItemHxbRetailGoodsSetBinding((RelativeLayout) rootView, img1, img2, sw, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
