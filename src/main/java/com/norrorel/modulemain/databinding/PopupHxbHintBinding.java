/*
 * Wraps the popup_hxb_hint layout: a RelativeLayout root holding a close icon and three text
 * views, each exposed as a final field. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves the four children by ID and constructs the binding only if all are
 * present.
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

public final class PopupHxbHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Kept private so that each instance comes from bind with all four children already resolved.
   */
  private PopupHxbHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView txtContent, @NonNull TextView txtSubmit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtContent = txtContent;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHxbHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHxbHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the call returns the inflated root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.popup_hxb_hint, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHxbHintBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingView = "txtContent";
      // Lookups run in the same order as the fields are declared. missingView is reassigned just
      // before each one, so a failed lookup leaves it naming that view.
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingView = "txtSubmit";
      TextView txtSubmit = rootView.findViewById(R.id.txt_submit);
      if (txtSubmit == null) {
        break missingId;
      }

      missingView = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which ties this binding to a layout whose top element
      // has that type.
      return new PopupHxbHintBinding((RelativeLayout) rootView, imgClose, txtContent, txtSubmit,
          txtTitle);
    }
    // For a root with img_close and txt_content but no txt_submit, the message ends in txtSubmit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
