/*
 * Binds the item_hxb_up_in layout: a LinearLayout root with an ImageView under R.id.img_check and
 * a TextView under R.id.txt_content. inflate builds the tree, and bind finds both children before
 * calling the private constructor, so both fields are non-null in any instance.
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

public final class ItemHxbUpInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtContent;

  private ItemHxbUpInBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbUpInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbUpInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new view, not parent. Attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_up_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbUpInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // If img_check is missing, the block breaks with missingId "imgCheck" before txt_content is
    // looked up at all.
    missingView: {
      missingId = "imgCheck";
      ImageView imgCheck = (ImageView) rootView.findViewById(R.id.img_check);
      if (imgCheck == null) {
        break missingView;
      }

      missingId = "txtContent";
      TextView txtContent = (TextView) rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingView;
      }

      // Reached only with both views found. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemHxbUpInBinding((LinearLayout) rootView, imgCheck, txtContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
