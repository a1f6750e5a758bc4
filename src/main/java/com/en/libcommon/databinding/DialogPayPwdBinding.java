/*
 * Turns the dialog_pay_pwd layout into typed references to six views, among them a
 * CustomKeyboardView and a PwdEditText. inflate builds the view tree unattached, adds it to a
 * parent if asked, and hands it to bind. bind looks up the six ids in a fixed order. It either
 * builds the binding with the RelativeLayout root or throws a NullPointerException naming the
 * first field it could not find.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;
import com.en.libcommon.widget.CustomKeyboardView;
import com.en.libcommon.widget.PwdEditText;

public final class DialogPayPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomKeyboardView ckvPwd;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View line;

  @NonNull
  public final PwdEditText payView;

  @NonNull
  public final TextView tvForget;

  /**
   * The constructor is private, so instances exist only through bind, which has already checked
   * every argument for null.
   */
  private DialogPayPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomKeyboardView ckvPwd, @NonNull EditText etContent,
      @NonNull ImageView ivCancel, @NonNull View line, @NonNull PwdEditText payView,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.ckvPwd = ckvPwd;
    this.etContent = etContent;
    this.ivCancel = ivCancel;
    this.line = line;
    this.payView = payView;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root, not
    // the parent. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPwdBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ckvPwd";
      CustomKeyboardView ckvPwd = rootView.findViewById(R.id.ckv_pwd);
      if (ckvPwd == null) {
        break missingId;
      }

      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingId = "line";
      // line is typed as plain View, so any view class under this id is accepted.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "payView";
      PwdEditText payView = rootView.findViewById(R.id.pay_view);
      if (payView == null) {
        break missingId;
      }

      missingId = "tvForget";
      TextView tvForget = rootView.findViewById(R.id.tv_forget);
      if (tvForget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogPayPwdBinding((RelativeLayout) rootView, ckvPwd, etContent, ivCancel, line,
          payView, tvForget);
    }
    // Lookups run in field order and stop at the first failure. If only payView is absent, the
    // first four lookups succeed and missingId holds "payView". The tvForget lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
