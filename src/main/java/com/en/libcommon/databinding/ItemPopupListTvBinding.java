/*
 * Turns the item_popup_list_tv layout into a binding that holds its LinearLayout root and the
 * tvPoi TextView, which bind resolves by id.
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

public final class ItemPopupListTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoi;

  private ItemPopupListTvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPoi) {
    this.rootView = rootView;
    this.tvPoi = tvPoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupListTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so bind always gets the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_popup_list_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListTvBinding bind(@NonNull View rootView) {
    int id = R.id.tv_poi;
    TextView tvPoi = rootView.findViewById(id);
    // A null lookup throws NullPointerException naming the field tvPoi, not the resource id
    // tv_poi.
    if (tvPoi == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPoi"));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemPopupListTvBinding((LinearLayout) rootView, tvPoi);
  }
}
