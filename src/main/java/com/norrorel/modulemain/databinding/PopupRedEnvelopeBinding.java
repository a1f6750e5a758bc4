/*
 * Binds the popup_red_envelope layout to a LinearLayout root, a close icon and four text views.
 * Callers inflate through either overload, or pass an existing root to bind, and both routes run
 * the same five lookups. Construction happens only once all five children are present; otherwise
 * bind throws and no binding is returned.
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

public final class PopupRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which resolves every child first, is the only way to obtain an instance.
   */
  private PopupRedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvReceive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.popup_red_envelope, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedEnvelopeBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingView = "tvDate";
      // missingView now reads tvDate, so a null result here reports tvDate even though ivClose was
      // found.
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      missingView = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingView = "tvReceive";
      TextView tvReceive = rootView.findViewById(R.id.tvReceive);
      if (tvReceive == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupRedEnvelopeBinding((LinearLayout) rootView, ivClose, tvDate, tvPrice,
          tvReceive, tvTitle);
    }
    // For a root with ivClose, tvDate and tvPrice but no tvReceive, the message ends in tvReceive
    // and tvTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
