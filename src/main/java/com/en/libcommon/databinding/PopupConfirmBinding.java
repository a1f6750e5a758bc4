/*
 * Inflates or wraps popup_confirm and exposes its ConstraintLayout root, two plain View fields and
 * four TextViews. bind resolves the six children in field order and builds the binding only when
 * all exist, otherwise throwing a NullPointerException that names the first missing field. Unlike
 * most bindings here, the root type and getRoot's return type are ConstraintLayout.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class PopupConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id confirmView is accepted and this field can
   * never cause a ClassCastException in bind.
   */
  @NonNull
  public final View confirmView;

  @NonNull
  public final View confirmView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmContent;

  @NonNull
  public final TextView tvConfirmTitle;

  private PopupConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View confirmView,
      @NonNull View confirmView2, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmContent, @NonNull TextView tvConfirmTitle) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.confirmView2 = confirmView2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmContent = tvConfirmContent;
    this.tvConfirmTitle = tvConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view and throws a
    // NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.popup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // Lookups run confirmView, confirmView2, tvCancel, tvConfirm, tvConfirmContent,
    // tvConfirmTitle; with confirmView2 and tvConfirm both missing, the message names only
    // confirmView2.
    missingId: {
      id = R.id.confirmView;
      missingId = "confirmView";
      View confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.confirmView2;
      missingId = "confirmView2";
      View confirmView2 = rootView.findViewById(id);
      if (confirmView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmContent;
      missingId = "tvConfirmContent";
      TextView tvConfirmContent = rootView.findViewById(id);
      if (tvConfirmContent == null) {
        break missingId;
      }

      id = R.id.tvConfirmTitle;
      missingId = "tvConfirmTitle";
      TextView tvConfirmTitle = rootView.findViewById(id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout root, as in the other popups, would
      // throw a ClassCastException here.
      return new PopupConfirmBinding((ConstraintLayout) rootView, confirmView, confirmView2,
          tvCancel, tvConfirm, tvConfirmContent, tvConfirmTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
