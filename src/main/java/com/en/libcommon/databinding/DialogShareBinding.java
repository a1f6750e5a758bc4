/*
 * Turns the dialog_share layout into typed references to five TextViews, held with its
 * LinearLayout root: tvCancel, tvPyq, tvQq, tvSave and tvWechat. inflate builds the tree and
 * passes it to bind. bind resolves each id in turn and either returns the binding or throws a
 * NullPointerException naming the first field it could not find.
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

public final class DialogShareBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows ViewBinding's return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWechat;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPyq, @NonNull TextView tvQq, @NonNull TextView tvSave,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvSave = tvSave;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding the view here instead keeps root pointing at the
    // inflated layout, which bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "tvCancel";
      // findViewById searches rootView and its descendants, and returns null when no view has the
      // id.
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvPyq";
      TextView tvPyq = rootView.findViewById(R.id.tv_pyq);
      if (tvPyq == null) {
        break missingId;
      }

      missingId = "tvQq";
      TextView tvQq = rootView.findViewById(R.id.tv_qq);
      if (tvQq == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, tvCancel, tvPyq, tvQq, tvSave,
          tvWechat);
    }
    // For a layout lacking only tv_save, three lookups succeed, missingId is "tvSave", and
    // tvWechat is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
