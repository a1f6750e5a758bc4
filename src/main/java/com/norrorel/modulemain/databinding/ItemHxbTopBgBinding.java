/*
 * Binds the item_hxb_top_bg layout, whose RelativeLayout root holds one ImageView under R.id.img.
 * inflate builds the tree, and bind checks for that view before the private constructor stores it.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbTopBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  private ItemHxbTopBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new view rather than parent, and the addView below
    // does any attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbTopBgBinding bind(@NonNull View rootView) {
    // With only one view to find, a miss throws directly instead of going through a labeled block.
    ImageView img = (ImageView) rootView.findViewById(R.id.img);
    if (img == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("img"));
    }

    return new ItemHxbTopBgBinding((RelativeLayout) rootView, img);
  }
}
