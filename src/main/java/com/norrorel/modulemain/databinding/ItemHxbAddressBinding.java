/*
 * Builds a binding over the address item layout, holding two ImageViews and four TextViews found
 * by ID. The three-argument inflate creates the view tree and passes it to bind. Bind looks up the
 * six children in a fixed order and calls the private constructor only after all six are found. A
 * failed lookup ends bind with a NullPointerException that names the first absent field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers get the concrete
   * layout type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressTip;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtUserInfo;

  private ItemHxbAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull TextView txtAddress, @NonNull TextView txtAddressTip,
      @NonNull TextView txtArea, @NonNull TextView txtUserInfo) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtAddress = txtAddress;
    this.txtAddressTip = txtAddressTip;
    this.txtArea = txtArea;
    this.txtUserInfo = txtUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has none to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static ItemHxbAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; the manual addView below is the only place the row joins
    // parent.
    View root = inflater.inflate(R.layout.item_hxb_address, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.img_delete;
      missingName = "imgDelete";
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      missingName = "imgEdit";
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txt_address;
      missingName = "txtAddress";
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_tip;
      missingName = "txtAddressTip";
      TextView txtAddressTip = rootView.findViewById(id);
      if (txtAddressTip == null) {
        break missingId;
      }

      id = R.id.txt_area;
      missingName = "txtArea";
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_user_info;
      missingName = "txtUserInfo";
      TextView txtUserInfo = rootView.findViewById(id);
      if (txtUserInfo == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded, so each argument is non-null; the cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemHxbAddressBinding((RelativeLayout) rootView, imgDelete, imgEdit, txtAddress,
          txtAddressTip, txtArea, txtUserInfo);
    }
    // The message carries the field name, not the numeric ID. If img_edit is absent, it ends in
    // imgEdit after imgDelete was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
