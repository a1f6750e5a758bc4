/*
 * Binds the item_ads layout, whose RelativeLayout root holds an image view, a SuperTextView and
 * three text views. inflate creates the tree without letting the inflater attach it, adds it to
 * parent only on request, and passes it to bind. bind checks the five IDs in a fixed order and
 * builds the binding only when all are present, so every public field of a returned instance is
 * non-null.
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

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAds;

  /**
   * The view under tv_default has to be a SuperTextView; another class there makes the lookup
   * throw ClassCastException.
   */
  @NonNull
  public final SuperTextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvAds, @NonNull SuperTextView tvDefault, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvAds = tvAds;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Narrowed to RelativeLayout, matching the cast in bind, so callers can use the root's layout
   * type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the item root rather than parent because attaching is off; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "tvAds";
      // tv_ads is also looked up in FragmentMineBinding; resource IDs are shared across layouts,
      // and each binding searches only the tree it is given.
      TextView tvAds = rootView.findViewById(R.id.tv_ads);
      if (tvAds == null) {
        break missingId;
      }

      missingId = "tvDefault";
      SuperTextView tvDefault = rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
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

      return new ItemAdsBinding((RelativeLayout) rootView, ivEdit, tvAds, tvDefault, tvName,
          tvPhone);
    }
    // Names the first absent field, e.g. "Missing required view with ID: tvPhone" when only
    // tv_phone is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
