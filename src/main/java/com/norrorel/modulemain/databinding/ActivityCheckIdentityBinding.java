/*
 * Binds R.layout.activity_check_identity: a CustomKeyboardView, an EditText, a PwdEditText and a
 * TextView under a LinearLayout root. The inflate overloads delegate to bind, which looks the four
 * views up in field order and hands them to the private constructor, or throws for the first
 * absent one. The binding keeps only references to the views.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.CustomKeyboardView;
import com.en.libcommon.widget.PwdEditText;
import com.norrorel.modulemain.R;

public final class ActivityCheckIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomKeyboardView ckvPwd;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final PwdEditText payView;

  @NonNull
  public final TextView tvTip;

  private ActivityCheckIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomKeyboardView ckvPwd, @NonNull EditText etContent,
      @NonNull PwdEditText payView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ckvPwd = ckvPwd;
    this.etContent = etContent;
    this.payView = payView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its parent-dependent layout attributes
    // produce no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not parent, so bind always gets this layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_check_identity, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckIdentityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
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

      missingId = "payView";
      // payView is typed PwdEditText, so the view under pay_view must be that class or a subclass,
      // else this assignment throws ClassCastException.
      PwdEditText payView = rootView.findViewById(R.id.pay_view);
      if (payView == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityCheckIdentityBinding((LinearLayout) rootView, ckvPwd, etContent, payView,
          tvTip);
    }
    // Example: without ckv_pwd, the very first lookup fails and the message ends in ckvPwd; none
    // of the later ids are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
