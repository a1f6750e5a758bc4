/*
 * Holds the dialog_def_share layout's five text views, tvCancel, tvPyq, tvQq, tvQqKj and tvWechat,
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind checks
 * each ID in that order and stops at the first null lookup, throwing with that field's name. A
 * returned binding therefore always has all five views.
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

public final class DialogDefShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqKj;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views
   * here.
   */
  private DialogDefShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPyq, @NonNull TextView tvQq, @NonNull TextView tvQqKj,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvQqKj = tvQqKj;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_def_share, parent, false);
    // Passing true needs the parent given to inflate. With the one-argument overload the flag is
    // always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "tvCancel";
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

      // The resource tv_qq_kj is bound to the field tvQqKj, and a missing one is reported as
      // tvQqKj, not by its resource name.
      missingId = "tvQqKj";
      TextView tvQqKj = rootView.findViewById(R.id.tv_qq_kj);
      if (tvQqKj == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new DialogDefShareBinding((LinearLayout) rootView, tvCancel, tvPyq, tvQq, tvQqKj,
          tvWechat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
