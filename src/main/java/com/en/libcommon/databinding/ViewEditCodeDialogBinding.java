/*
 * Wraps the code-entry dialog layout in typed view references. inflate builds the view tree from
 * R.layout.view_edit_code_dialog and passes the root to bind, which finds the cancel image, the
 * CodeEditView and the forget text by ID. Those views are stored in final fields, so callers reach
 * them directly and get the whole tree from getRoot.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;
import com.en.libcommon.widget.CodeEditView;

public final class ViewEditCodeDialogBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot as a RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CodeEditView payView;

  @NonNull
  public final TextView tvForget;

  private ViewEditCodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull CodeEditView payView, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.payView = payView;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the add
    // below does the attaching, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // IDs are checked in field order and the block exits at the first missing one, so the message
    // names only that view; a layout without R.id.pay_view throws "Missing required view with ID:
    // payView".
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        missingId = "ivCancel";
        break missingId;
      }

      id = R.id.pay_view;
      CodeEditView payView = rootView.findViewById(id);
      if (payView == null) {
        missingId = "payView";
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        missingId = "tvForget";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewEditCodeDialogBinding((RelativeLayout) rootView, ivCancel, payView, tvForget);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
