/*
 * Gives typed access to the item_txt_red layout, which is a TextView root plus a TextView looked
 * up by the txt_name ID, either through inflate or by wrapping an existing view with bind.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemTxtRedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtName;

  private ItemTxtRedBinding(@NonNull TextView rootView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_txt_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtRedBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed. The check throws directly, naming
    // the field txtName rather than the txt_name resource.
    TextView txtName = rootView.findViewById(R.id.txt_name);
    if (txtName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("txtName"));
    }

    // bind must receive a TextView root; the cast fails for any other view type.
    return new ItemTxtRedBinding((TextView) rootView, txtName);
  }
}
