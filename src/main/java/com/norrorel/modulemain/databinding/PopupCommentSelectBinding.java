/*
 * Wraps the popup_comment_select layout: a LinearLayout root with four TextViews, presented as
 * cancel, complain, copy and reply. Both inflate overloads hand the new tree to bind. bind checks
 * the four views in a fixed order and throws at the first one missing, so a returned binding has
 * every field set and final.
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

public final class PopupCommentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtComplain;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtReply;

  private PopupCommentSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtComplain, @NonNull TextView txtCopy, @NonNull TextView txtReply) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtComplain = txtComplain;
    this.txtCopy = txtCopy;
    this.txtReply = txtReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_comment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attachment, so the same checks run whether the root was added to
    // the parent or left detached.
    return bind(root);
  }

  @NonNull
  public static PopupCommentSelectBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "txtCancel";
      TextView txtCancel = rootView.findViewById(R.id.txt_cancel);
      if (txtCancel == null) {
        break missingId;
      }

      missingId = "txtComplain";
      TextView txtComplain = rootView.findViewById(R.id.txt_complain);
      if (txtComplain == null) {
        break missingId;
      }

      missingId = "txtCopy";
      TextView txtCopy = rootView.findViewById(R.id.txt_copy);
      if (txtCopy == null) {
        break missingId;
      }

      missingId = "txtReply";
      TextView txtReply = rootView.findViewById(R.id.txt_reply);
      if (txtReply == null) {
        break missingId;
      }

      // The cast makes bind accept only a LinearLayout root. Passing an inner child, such as one
      // of the TextViews, fails either at a lookup or at this cast.
      return new PopupCommentSelectBinding((LinearLayout) rootView, txtCancel, txtComplain, txtCopy,
          txtReply);
    }
    // Only the first missing view is named. If both txt_complain and txt_copy are absent, the
    // message ends in txtComplain, and txtCopy and txtReply are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
