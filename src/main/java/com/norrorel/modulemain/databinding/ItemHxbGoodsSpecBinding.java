/*
 * Binds the item_hxb_goods_spec layout, a LinearLayout root with an AppCompatEditText, TextViews
 * with ids tvAdd and tvSub, and a TextView with id txt_name. The inflate methods create the tree
 * and feed it to bind. bind resolves the four children in that order and throws on the first one
 * absent, so a constructed binding has no null field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbGoodsSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtNumber;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView txtName;

  private ItemHxbGoodsSpecBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtNumber, @NonNull TextView tvAdd, @NonNull TextView tvSub,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.edtNumber = edtNumber;
    this.tvAdd = tvAdd;
    this.tvSub = tvSub;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_hxb_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbGoodsSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.edt_number;
      missingId = "edtNumber";
      AppCompatEditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      // These two ids are camel case, unlike the snake-case ids around them, and must match the
      // layout exactly. A mismatch ends bind with a message naming tvAdd or tvSub.
      id = R.id.tvAdd;
      missingId = "tvAdd";
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvSub;
      missingId = "tvSub";
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingId = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless bind received a LinearLayout.
      return new ItemHxbGoodsSpecBinding((LinearLayout) rootView, edtNumber, tvAdd, tvSub, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
