/*
 * Connects the popup_input_remarks layout to three typed fields: an EditText and two text views
 * under a LinearLayout root. The inflate overloads create the views and delegate to bind, which
 * resolves each child by ID and fails fast on the first one that is absent.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupInputRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private PopupInputRemarksBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarks,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the inflated root itself, so bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.popup_input_remarks, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputRemarksBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "etRemarks";
      // The IDs here are the field names themselves, so the message names match the IDs exactly.
      EditText etRemarks = rootView.findViewById(R.id.etRemarks);
      if (etRemarks == null) {
        break missingId;
      }

      missingView = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingView = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tvOk);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupInputRemarksBinding((LinearLayout) rootView, etRemarks, tvCancel, tvOk);
    }
    // If tvOk alone is absent, the message ends in tvOk after both earlier lookups have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
