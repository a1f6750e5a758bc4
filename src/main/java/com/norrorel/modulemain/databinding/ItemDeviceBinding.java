/*
 * Binds the item_device layout, whose RelativeLayout root holds one ImageView and three TextViews.
 * The inflate overloads create the view tree and pass its root to bind; bind looks the four views
 * up by id in field order and either builds the binding or throws, so callers never see a binding
 * with a null view.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  private ItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtAddress, @NonNull TextView txtName, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.img = img;
    this.txtAddress = txtAddress;
    this.txtName = txtName;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // missingId always holds the name of the view currently being looked up, so the throw after
    // the block reports the right one.
    missingId: {
      missingId = "img";
      // A view with this id but of a type other than ImageView fails here with ClassCastException,
      // since the generic lookup result is cast on assignment.
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "txtAddress";
      TextView txtAddress = rootView.findViewById(R.id.txt_address);
      if (txtAddress == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtState";
      TextView txtState = rootView.findViewById(R.id.txt_state);
      if (txtState == null) {
        break missingId;
      }

      return new ItemDeviceBinding((RelativeLayout) rootView, img, txtAddress, txtName, txtState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
