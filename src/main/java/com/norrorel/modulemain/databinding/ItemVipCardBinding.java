/*
 * Exposes the image and two text views of the item_vip_card layout, under a LinearLayout root, as
 * final typed fields. Both inflate overloads end in bind. bind looks up the children one at a time
 * and either builds the binding or throws a NullPointerException naming the first missing one.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtWallet;

  private ItemVipCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull TextView txtName, @NonNull TextView txtWallet) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.txtName = txtName;
    this.txtWallet = txtWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets the root's layout attributes resolve against that
    // container even when it is not attached.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "imgPhoto";
      ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "txtName";
      // If img_photo was found but txt_name was not, the throw below reports txtName.
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtWallet";
      TextView txtWallet = rootView.findViewById(R.id.txt_wallet);
      if (txtWallet == null) {
        break missingId;
      }

      // Only the root is cast; the children were already typed by their lookups.
      return new ItemVipCardBinding((LinearLayout) rootView, imgPhoto, txtName, txtWallet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
