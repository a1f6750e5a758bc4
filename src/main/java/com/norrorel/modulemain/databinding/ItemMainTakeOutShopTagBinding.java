/*
 * Gives typed access to the item_main_take_out_shop_tag layout: one SuperTextView under a
 * LinearLayout root. Both inflate methods pass the new view to bind, which finds
 * R.id.tv_shop_long_tag and builds the instance only if it exists. A missing child raises a
 * NullPointerException that names the field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemMainTakeOutShopTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvShopLongTag;

  private ItemMainTakeOutShopTagBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvShopLongTag) {
    this.rootView = rootView;
    this.tvShopLongTag = tvShopLongTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTakeOutShopTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTakeOutShopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item root. Attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_take_out_shop_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTakeOutShopTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // A failed lookup sets missingId to "tvShopLongTag" and jumps to the throw after the block.
    missingId: {
      SuperTextView tvShopLongTag = rootView.findViewById(R.id.tv_shop_long_tag);
      if (tvShopLongTag == null) {
        missingId = "tvShopLongTag";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainTakeOutShopTagBinding((LinearLayout) rootView, tvShopLongTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
