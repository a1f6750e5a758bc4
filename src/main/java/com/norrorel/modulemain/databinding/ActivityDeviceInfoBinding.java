/*
 * Maps the activity_device_info layout to typed fields: four EditText inputs, three TextViews, a
 * LinearLayout named content, and the LinearLayout root. Callers get an instance from an inflate
 * overload, which inflates the layout and delegates to bind, or from bind on an existing tree.
 * bind resolves the eight ids in field order and constructs the binding only once all of them are
 * found, so no public field is ever null. Reading or writing the input values is done through
 * these fields by the caller; the binding only holds the references.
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

import com.norrorel.modulemain.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText edtLoginPwd;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtRefundPhone;

  @NonNull
  public final EditText edtRefundPwd;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtType;

  /**
   * Only bind calls this, passing views already checked for null in the same order as the
   * parameters.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull EditText edtLoginPwd, @NonNull EditText edtName, @NonNull EditText edtRefundPhone,
      @NonNull EditText edtRefundPwd, @NonNull TextView txtName, @NonNull TextView txtSubmit,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.content = content;
    this.edtLoginPwd = edtLoginPwd;
    this.edtName = edtName;
    this.edtRefundPhone = edtRefundPhone;
    this.edtRefundPwd = edtRefundPwd;
    this.txtName = txtName;
    this.txtSubmit = txtSubmit;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is handled by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // Attaching requires a non-null parent, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    // The first null lookup ends the block, so a tree lacking edt_name and txt_submit reports just
    // "edtName".
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.edt_login_pwd;
      EditText edtLoginPwd = rootView.findViewById(id);
      if (edtLoginPwd == null) {
        missingId = "edtLoginPwd";
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        missingId = "edtName";
        break missingId;
      }

      id = R.id.edt_refund_phone;
      EditText edtRefundPhone = rootView.findViewById(id);
      if (edtRefundPhone == null) {
        missingId = "edtRefundPhone";
        break missingId;
      }

      id = R.id.edt_refund_pwd;
      EditText edtRefundPwd = rootView.findViewById(id);
      if (edtRefundPwd == null) {
        missingId = "edtRefundPwd";
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        missingId = "txtName";
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        missingId = "txtSubmit";
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        missingId = "txtType";
        break missingId;
      }

      // Fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, content, edtLoginPwd, edtName,
          edtRefundPhone, edtRefundPwd, txtName, txtSubmit, txtType);
    }
    // The message carries the field name, e.g. "Missing required view with ID: edtRefundPwd" when
    // edt_refund_pwd is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
