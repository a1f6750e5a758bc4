/*
 * Gives typed access to the activity_distr_cargo_details layout: a LinearLayout content, a
 * RecyclerView rcy, five TextViews and the LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind; bind can also wrap a tree inflated elsewhere. bind finds the seven
 * children by id in declaration order and returns a binding only if all are present, so every
 * field is non-null afterwards. A missing child yields a NullPointerException naming its field,
 * and a root of another type yields a ClassCastException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityDistrCargoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ActivityDistrCargoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView rcy, @NonNull TextView txtAddress,
      @NonNull TextView txtName, 
      @NonNull TextView txtNumber, @NonNull TextView txtUserName, 
      @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.content = content;
    this.rcy = rcy;
    this.txtAddress = txtAddress;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrCargoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrCargoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets matching layout params; adding it
    // happens below.
    View root = inflater.inflate(R.layout.activity_distr_cargo_details, parent, false);
    // A null parent with attachToParent true fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrCargoDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    // If txt_user_name and txt_user_phone are both missing, only "txtUserName" is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        missingId = "rcy";
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        missingId = "txtAddress";
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        missingId = "txtName";
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        missingId = "txtNumber";
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        missingId = "txtUserName";
        break missingId;
      }

      id = R.id.txt_user_phone;
      TextView txtUserPhone = rootView.findViewById(id);
      if (txtUserPhone == null) {
        missingId = "txtUserPhone";
        break missingId;
      }

      // The LinearLayout cast applies to the root passed in, not to any child found above.
      return new ActivityDistrCargoDetailsBinding((LinearLayout) rootView, content, rcy,
          txtAddress, txtName, txtNumber, txtUserName, txtUserPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
