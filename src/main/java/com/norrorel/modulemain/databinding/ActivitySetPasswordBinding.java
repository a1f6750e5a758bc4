/*
 * Keeps direct references to the views of the activity_set_password layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree and hands
 * its root to bind, or from calling bind on a tree the caller already has. bind looks up five
 * views by ID and returns only when every one is found. Otherwise it throws, so each public field
 * of a returned instance is non-null.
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

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivitySetPasswordBinding implements ViewBinding {

  /**
   * Exposed only through getRoot. bind casts the supplied root to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final UrlDecodeEditText edtConfirmPassword;

  @NonNull
  public final UrlDecodeEditText edtNewPassword;

  @NonNull
  public final UrlDecodeEditText edtOldPassword;

  @NonNull
  public final TextView txtForget;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull UrlDecodeEditText edtConfirmPassword, @NonNull UrlDecodeEditText edtNewPassword,
      @NonNull UrlDecodeEditText edtOldPassword, @NonNull TextView txtForget) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.txtForget = txtForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is built without layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the ID and the field name before the lookup, so a null result can break
    // out and the throw below reports that name. For example, if edt_new_password is absent,
    // btnConfirm and edtConfirmPassword are found, the block breaks with "edtNewPassword", and
    // edt_old_password and txt_forget are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      missingId = "edtConfirmPassword";
      UrlDecodeEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      missingId = "edtNewPassword";
      UrlDecodeEditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      missingId = "edtOldPassword";
      UrlDecodeEditText edtOldPassword = rootView.findViewById(id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.txt_forget;
      missingId = "txtForget";
      TextView txtForget = rootView.findViewById(id);
      if (txtForget == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnConfirm,
          edtConfirmPassword, edtNewPassword, edtOldPassword, txtForget);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
