/*
 * Exposes the dialog_bank_card layout's three text views, tvCancel, tvProblems and tvUnbind, as
 * final fields under a LinearLayout root. An instance is built only by bind, which the inflate
 * methods call after inflating. bind resolves the IDs in that order and throws on the first one
 * the view tree lacks.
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

public final class DialogBankCardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProblems;

  @NonNull
  public final TextView tvUnbind;

  private DialogBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvProblems, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvProblems = tvProblems;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params, while attaching is
    // decided by the attachToParent flag below.
    View root = inflater.inflate(R.layout.dialog_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // findViewById searches rootView and its descendants, so bind also works on a larger tree that
    // contains these IDs, as long as the view passed in is itself a LinearLayout.
    missingId: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvProblems";
      TextView tvProblems = rootView.findViewById(R.id.tv_problems);
      if (tvProblems == null) {
        break missingId;
      }

      missingId = "tvUnbind";
      TextView tvUnbind = rootView.findViewById(R.id.tv_unbind);
      if (tvUnbind == null) {
        break missingId;
      }

      return new DialogBankCardBinding((LinearLayout) rootView, tvCancel, tvProblems, tvUnbind);
    }
    // If tv_problems is absent, the message is "Missing required view with ID: tvProblems", using
    // the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
