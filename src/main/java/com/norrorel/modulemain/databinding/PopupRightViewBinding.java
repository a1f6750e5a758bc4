/*
 * Exposes the popup_right_view layout through final fields: a LinearLayout root holding another
 * LinearLayout, a SharpView and three text views. Both inflate overloads build the view tree and
 * call bind, which finds each child by ID and returns a binding only if all five exist. The first
 * absent child ends bind with a NullPointerException, so a partly filled binding is never
 * returned.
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
import com.xx.baseuilibrary.view.SharpView;

public final class PopupRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SharpView sharpView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvShop;

  /**
   * Called only by bind, with every argument already checked against null.
   */
  private PopupRightViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull SharpView sharpView, @NonNull TextView tvMessage, @NonNull TextView tvQrCode,
      @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.sharpView = sharpView;
    this.tvMessage = tvMessage;
    this.tvQrCode = tvQrCode;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, which bind requires; a parent
    // only influences its layout parameters.
    View root = inflater.inflate(R.layout.popup_right_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRightViewBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "llParent";
      LinearLayout llParent = rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        break missingId;
      }

      missingView = "sharpView";
      // The found view is cast to SharpView on assignment, so a view of another class under this
      // ID throws ClassCastException.
      SharpView sharpView = rootView.findViewById(R.id.sharpView);
      if (sharpView == null) {
        break missingId;
      }

      missingView = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      missingView = "tvQrCode";
      TextView tvQrCode = rootView.findViewById(R.id.tvQrCode);
      if (tvQrCode == null) {
        break missingId;
      }

      missingView = "tvShop";
      TextView tvShop = rootView.findViewById(R.id.tvShop);
      if (tvShop == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; llParent is a separate child found by ID, not the
      // root.
      return new PopupRightViewBinding((LinearLayout) rootView, llParent, sharpView, tvMessage,
          tvQrCode, tvShop);
    }
    // If tvQrCode is missing, the message ends in tvQrCode and tvShop is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
