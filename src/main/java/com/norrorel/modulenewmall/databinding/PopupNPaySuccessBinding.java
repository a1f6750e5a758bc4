/*
 * Gives typed access to R.layout.popup_n_pay_success: a root LinearLayout with one ImageView and
 * three TextViews. Either inflate overload inflates the layout and passes its root to bind. bind
 * checks the four children and is the only path to the private constructor.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class PopupNPaySuccessBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; filled from bind's argument after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvPayStatus;

  private PopupNPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayStatus,
      @NonNull TextView tvBtn1, @NonNull TextView tvBtn2, @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.popup_n_pay_success, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_pay_status, tv_btn1, tv_btn2 and tv_pay_status, in that order.
   */
  @NonNull
  public static PopupNPaySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_pay_status;
      ImageView ivPayStatus = rootView.findViewById(id);
      if (ivPayStatus == null) {
        missingId = "ivPayStatus";
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = rootView.findViewById(id);
      if (tvBtn1 == null) {
        missingId = "tvBtn1";
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        missingId = "tvBtn2";
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        missingId = "tvPayStatus";
        break missingId;
      }

      return new PopupNPaySuccessBinding((LinearLayout) rootView, ivPayStatus, tvBtn1, tvBtn2,
          tvPayStatus);
    }
    // Example: with iv_pay_status present and tv_btn1 absent, the message is "Missing required
    // view with ID: tvBtn1", and tv_btn2 is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
