/*
 * Wraps the item_vip_top_bg layout, whose RelativeLayout root holds one required ImageView.
 * Callers get an instance through inflate or bind. A missing image view stops construction with an
 * exception instead of leaving a null field.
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

public final class ItemVipTopBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vipTopImg;

  private ItemVipTopBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vipTopImg) {
    this.rootView = rootView;
    this.vipTopImg = vipTopImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVipTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopBgBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "vipTopImg";
      ImageView vipTopImg = rootView.findViewById(R.id.vip_top_img);
      if (vipTopImg == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Binding a view of any other type
      // throws ClassCastException here, after the child lookup has succeeded.
      return new ItemVipTopBgBinding((RelativeLayout) rootView, vipTopImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
