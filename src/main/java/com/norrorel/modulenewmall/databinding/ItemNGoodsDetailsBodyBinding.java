/*
 * Wraps a goods-details body layout and exposes only its LinearLayout root. Both inflate overloads
 * end in bind, which has no children to look up, so it only checks for null and casts.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNGoodsDetailsBodyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the body root itself, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_n_goods_details_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsBodyBinding bind(@NonNull View rootView) {
    // This is the only failure path that involves no lookup: a null view throws a
    // NullPointerException naming rootView rather than a missing child.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException here.
    return new ItemNGoodsDetailsBodyBinding((LinearLayout) rootView);
  }
}
