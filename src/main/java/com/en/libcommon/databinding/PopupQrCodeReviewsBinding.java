/*
 * Binds the popup_qr_code_reviews layout, which holds two ImageViews and a SuperTextView under a
 * LinearLayout root. inflate builds the tree and bind checks each id in turn, failing on the first
 * absent view, so every public field of a returned object is non-null.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.R;

public final class PopupQrCodeReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final SuperTextView tvCancel;

  private PopupQrCodeReviewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarCode,
      @NonNull ImageView ivQrCode, @NonNull SuperTextView tvCancel) {
    this.rootView = rootView;
    this.ivBarCode = ivBarCode;
    this.ivQrCode = ivQrCode;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrCodeReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrCodeReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. The view is added to it below when
    // attachToParent is true, which then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.popup_qr_code_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrCodeReviewsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivBarCode;
      ImageView ivBarCode = rootView.findViewById(id);
      if (ivBarCode == null) {
        missingId = "ivBarCode";
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        missingId = "ivQrCode";
        break missingId;
      }

      id = R.id.tvCancel;
      // The lookup is typed to SuperTextView, so a view with this id of another class fails with a
      // ClassCastException at this assignment instead of the missing-view exception.
      SuperTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new PopupQrCodeReviewsBinding((LinearLayout) rootView, ivBarCode, ivQrCode, tvCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
