/*
 * Binds the item_main_hxb view tree: a LinearLayout root with a YLCircleImageView and three text
 * views, each exposed as a public final field. inflate builds the tree, optionally attaches it to
 * a parent, and calls bind. bind resolves the four children in order and constructs the binding
 * only if none is missing; otherwise it throws a NullPointerException naming the field.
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

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemMainHxbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView imgPhoto;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this constructor, after all four children have been found under rootView.
   */
  private ItemMainHxbBinding(@NonNull LinearLayout rootView, @NonNull YLCircleImageView imgPhoto,
      @NonNull TextView txtDelete, @NonNull TextView txtEdit, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHxbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout-param creation only; attachment happens through the addView below
    // when requested.
    View root = inflater.inflate(R.layout.item_main_hxb, parent, false);
    // With attachToParent true, parent has to be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHxbBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Lookups run as imgPhoto, txtDelete, txtEdit, txtName. If txt_delete and txt_name are both
    // absent, only txtDelete appears in the message.
    missingId: {
      missingId = "imgPhoto";
      YLCircleImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "txtDelete";
      TextView txtDelete = rootView.findViewById(R.id.txt_delete);
      if (txtDelete == null) {
        break missingId;
      }

      missingId = "txtEdit";
      TextView txtEdit = rootView.findViewById(R.id.txt_edit);
      if (txtEdit == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemMainHxbBinding((LinearLayout) rootView, imgPhoto, txtDelete, txtEdit, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
