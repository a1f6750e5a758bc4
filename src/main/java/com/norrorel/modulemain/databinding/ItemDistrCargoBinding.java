/*
 * Gives typed access to the five text views of the item_distr_cargo layout, under a LinearLayout
 * root. inflate builds the tree, optionally adds it to a parent, and returns bind of the new root;
 * bind checks the ids one by one and only then calls the private constructor, which stores every
 * view in a final field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemDistrCargoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  private ItemDistrCargoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtNumber, @NonNull TextView txtTime, @NonNull TextView txtUserName,
      @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; passing true here would make inflate return
    // the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_distr_cargo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrCargoBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // Lookups run in field order and the first null one decides the error; later ids are not
    // searched.
    missingId: {
      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtNumber";
      TextView txtNumber = rootView.findViewById(R.id.txt_number);
      if (txtNumber == null) {
        break missingId;
      }

      missingId = "txtTime";
      TextView txtTime = rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        break missingId;
      }

      missingId = "txtUserName";
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      missingId = "txtUserPhone";
      TextView txtUserPhone = rootView.findViewById(R.id.txt_user_phone);
      if (txtUserPhone == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ItemDistrCargoBinding((LinearLayout) rootView, txtName, txtNumber, txtTime,
          txtUserName, txtUserPhone);
    }
    // The message names the Java field, not the resource id, so a missing txt_user_phone is
    // reported as txtUserPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
