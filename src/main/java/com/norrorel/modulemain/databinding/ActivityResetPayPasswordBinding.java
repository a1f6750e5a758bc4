/*
 * Binds the four child views of the activity_reset_pay_password layout, including a SuperTextView
 * and a UrlDecodeEditText, to non-null fields on a LinearLayout root. Both inflate overloads lead
 * into bind. bind checks each view in order and either returns a complete binding or throws a
 * NullPointerException naming the first one missing.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivityResetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final UrlDecodeEditText edtInputVerifyCode;

  @NonNull
  public final SuperTextView tvSendCode;

  @NonNull
  public final TextView tvTip;

  private ActivityResetPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull UrlDecodeEditText edtInputVerifyCode, @NonNull SuperTextView tvSendCode,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtInputVerifyCode = edtInputVerifyCode;
    this.tvSendCode = tvSendCode;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reset_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      missingId = "btnNext";
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "edtInputVerifyCode";
      id = R.id.edt_input_verify_code;
      // The result of findViewById is checked against the declared type on assignment, so a
      // different widget under edt_input_verify_code throws ClassCastException instead of reaching
      // the null check.
      UrlDecodeEditText edtInputVerifyCode = rootView.findViewById(id);
      if (edtInputVerifyCode == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      id = R.id.tv_send_code;
      SuperTextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      missingId = "tvTip";
      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityResetPayPasswordBinding((LinearLayout) rootView, btnNext,
          edtInputVerifyCode, tvSendCode, tvTip);
    }
    // For example, if tv_send_code is missing, the message ends with "tvSendCode", the field name
    // rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
