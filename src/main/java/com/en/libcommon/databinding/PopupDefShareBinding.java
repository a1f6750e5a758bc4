/*
 * Inflates or wraps popup_def_share and keeps its LinearLayout root, one ImageView and three
 * TextViews: tvPyq, tvWechat and txtCancel. inflate hands the tree to bind, which finds the four
 * children by snake-case id in field order and constructs the binding only when every lookup
 * succeeds.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class PopupDefShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareClose;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView txtCancel;

  private PopupDefShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareClose,
      @NonNull TextView tvPyq, @NonNull TextView tvWechat, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.ivShareClose = ivShareClose;
    this.tvPyq = tvPyq;
    this.tvWechat = tvWechat;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDefShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDefShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is added to it by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_def_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDefShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // The close image is checked first and the cancel text last; if tv_wechat and txt_cancel were
    // both missing, the message would read "Missing required view with ID: tvWechat".
    missingId: {
      id = R.id.iv_share_close;
      missingId = "ivShareClose";
      // The view with id iv_share_close must be an ImageView or subclass, or this assignment
      // throws a ClassCastException.
      ImageView ivShareClose = rootView.findViewById(id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      missingId = "tvPyq";
      TextView tvPyq = rootView.findViewById(id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The id is txt_cancel with a txt prefix, unlike the tv prefix of the other two text ids,
      // and missingId follows the field name txtCancel.
      id = R.id.txt_cancel;
      missingId = "txtCancel";
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException on this cast.
      return new PopupDefShareBinding((LinearLayout) rootView, ivShareClose, tvPyq, tvWechat,
          txtCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
