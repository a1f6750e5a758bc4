/*
 * Turns the dialog_navigation layout into typed view references. inflate builds the tree and hands
 * it to bind, which finds tvAmap and tvBaiduMap by id and passes them, with the LinearLayout root,
 * to the private constructor. A view that cannot be found stops bind with a NullPointerException,
 * so no half-filled binding is ever returned.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaiduMap;

  private DialogNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBaiduMap) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBaiduMap = tvBaiduMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is the layout's own top view rather than the
    // parent, and bind can cast it. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "tvAmap";
      TextView tvAmap = rootView.findViewById(R.id.tv_amap);
      if (tvAmap == null) {
        break missingId;
      }

      missingId = "tvBaiduMap";
      TextView tvBaiduMap = rootView.findViewById(R.id.tv_baidu_map);
      if (tvBaiduMap == null) {
        break missingId;
      }

      return new DialogNavigationBinding((LinearLayout) rootView, tvAmap, tvBaiduMap);
    }
    // If tvAmap exists but tvBaiduMap does not, missingId holds "tvBaiduMap" here. The message
    // therefore ends with the field name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
