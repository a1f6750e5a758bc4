/*
 * Wraps the popup_comment layout: an EditText for input, a close ImageView and a submit TextView
 * under a RelativeLayout root. inflate creates the views and bind resolves all three in order, so
 * a returned binding has every field set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtSubmit;

  private PopupCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView imgClose, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.imgClose = imgClose;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_comment, parent, false);
    if (attachToParent) {
      // addView uses the layout params the inflater built from the parent, so the root keeps the
      // sizes given in its XML.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "edtContent";
      // The lookup is assigned to EditText. A view of another type under edt_content throws
      // ClassCastException instead of the missing-view exception below.
      EditText edtContent = rootView.findViewById(R.id.edt_content);
      if (edtContent == null) {
        break missingId;
      }

      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "txtSubmit";
      TextView txtSubmit = rootView.findViewById(R.id.txt_submit);
      if (txtSubmit == null) {
        break missingId;
      }

      return new PopupCommentBinding((RelativeLayout) rootView, edtContent, imgClose, txtSubmit);
    }
    // missingId stays at the label of the lookup that returned null. If the layout lacks
    // txt_submit, the message ends in txtSubmit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
