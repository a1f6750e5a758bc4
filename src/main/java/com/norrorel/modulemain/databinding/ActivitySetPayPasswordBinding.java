/*
 * Keeps direct references to the six views of the activity_set_pay_password layout: a button, a
 * CustomKeyboardView, a plain EditText, a PwdEditText and two text views. inflate builds the tree
 * from that layout and passes its root to bind. bind can also be called on an existing tree. bind
 * returns an instance only if every lookup succeeds, so no public field is ever null. The class
 * only holds references and does not configure any of the views.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.CustomKeyboardView;
import com.en.libcommon.widget.PwdEditText;
import com.norrorel.modulemain.R;

public final class ActivitySetPayPasswordBinding implements ViewBinding {

  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CustomKeyboardView ckvPwd;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final PwdEditText payView;

  @NonNull
  public final TextView tvResetPayPassword;

  @NonNull
  public final TextView tvTitleContext;

  private ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CustomKeyboardView ckvPwd, @NonNull EditText etContent,
      @NonNull PwdEditText payView, @NonNull TextView tvResetPayPassword,
      @NonNull TextView tvTitleContext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ckvPwd = ckvPwd;
    this.etContent = etContent;
    this.payView = payView;
    this.tvResetPayPassword = tvResetPayPassword;
    this.tvTitleContext = tvTitleContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params for the root. attachToRoot stays false so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in field-name order. The first absent ID breaks out with its name already
    // stored in missingId. For example, if both pay_view and tv_title_context are missing, the
    // exception names only payView, because the block stops at the first miss.
    missingId: {
      id = R.id.btn_next;
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ckv_pwd;
      missingId = "ckvPwd";
      CustomKeyboardView ckvPwd = rootView.findViewById(id);
      if (ckvPwd == null) {
        break missingId;
      }

      id = R.id.et_content;
      missingId = "etContent";
      // Looked up as a plain EditText, separate from payView. The two are distinct IDs and both
      // must exist.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.pay_view;
      missingId = "payView";
      PwdEditText payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.tv_reset_pay_password;
      missingId = "tvResetPayPassword";
      TextView tvResetPayPassword = rootView.findViewById(id);
      if (tvResetPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_title_context;
      missingId = "tvTitleContext";
      TextView tvTitleContext = rootView.findViewById(id);
      if (tvTitleContext == null) {
        break missingId;
      }

      // The argument order must match the constructor. tvResetPayPassword and tvTitleContext share
      // a type, so swapping them would compile but wire the wrong views.
      return new ActivitySetPayPasswordBinding((LinearLayout) rootView, btnNext, ckvPwd, etContent,
          payView, tvResetPayPassword, tvTitleContext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
