/*
 * Binds the item_all_ads layout: a RelativeLayout root with three image views and four text views,
 * all looked up by ID in bind. The inflate methods produce the root view and, when asked, add it
 * to a parent before handing it to bind. A returned binding has every field set; if any of the
 * seven IDs is missing, no binding is made and the first absent field is named in the thrown
 * exception.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemAllAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivDel, ivEdit and ivType must each be an ImageView or a subclass in the layout, since the
   * lookup casts to that type.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvAdsEasy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAllAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull ImageView ivType, @NonNull TextView tvAds,
      @NonNull TextView tvAdsEasy, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivType = ivType;
    this.tvAds = tvAds;
    this.tvAdsEasy = tvAdsEasy;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the item root; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_all_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllAdsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    // Checks run ivDel, ivEdit, ivType, tvAds, tvAdsEasy, tvName, tvPhone in that order; a break
    // skips the remaining lookups.
    missingId: {
      missingId = "ivDel";
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "tvAds";
      TextView tvAds = rootView.findViewById(R.id.tv_ads);
      if (tvAds == null) {
        break missingId;
      }

      missingId = "tvAdsEasy";
      TextView tvAdsEasy = rootView.findViewById(R.id.tv_ads_easy);
      if (tvAdsEasy == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // Only after all seven views are found is the root cast to RelativeLayout, so a wrong root
      // type fails with ClassCastException, not with the missing-view message.
      return new ItemAllAdsBinding((RelativeLayout) rootView, ivDel, ivEdit, ivType, tvAds,
          tvAdsEasy, tvName, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
