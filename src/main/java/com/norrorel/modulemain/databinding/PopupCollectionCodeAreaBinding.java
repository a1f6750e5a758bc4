/*
 * Wraps the popup_collection_code_area layout: a RelativeLayout root, an icon, a LinearLayout
 * content area and five TextViews. bind looks up each of the seven children once, in the order
 * declared, and stops at the first absent one. Because every lookup must succeed before the
 * constructor runs, a returned binding holds no null views. The fields are final and set once, so
 * each instance stays tied to the one view tree it was bound to.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupCollectionCodeAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvProvince;

  private PopupCollectionCodeAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContentView, @NonNull TextView tvCancel,
      @NonNull TextView tvCity, @NonNull TextView tvConfirm, @NonNull TextView tvCounty,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContentView = llContentView;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvCounty = tvCounty;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCollectionCodeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so layout params such as width and height from the root's XML
    // are not turned into a container's params when the tree is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCollectionCodeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_collection_code_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCollectionCodeAreaBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "llContentView";
      LinearLayout llContentView = rootView.findViewById(R.id.llContentView);
      if (llContentView == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvCity";
      TextView tvCity = rootView.findViewById(R.id.tvCity);
      if (tvCity == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvCounty";
      TextView tvCounty = rootView.findViewById(R.id.tvCounty);
      if (tvCounty == null) {
        break missingId;
      }

      missingId = "tvProvince";
      TextView tvProvince = rootView.findViewById(R.id.tvProvince);
      if (tvProvince == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The TextViews share a type, so
      // swapping two of them here would still compile and would bind the wrong views.
      return new PopupCollectionCodeAreaBinding((RelativeLayout) rootView, ivIcon, llContentView,
          tvCancel, tvCity, tvConfirm, tvCounty, tvProvince);
    }
    // Seven lookups share this one throw. If the first six views are present and tv_province is
    // missing, the message ends in tvProvince. If ivIcon is missing, the remaining six lookups
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
