/*
 * Binds the bank-card selection dialog layout: a close image, a RecyclerView and a confirm text.
 * inflate builds R.layout.view_selct_bank_card_dialog and passes the root to bind. bind finds each
 * view by ID, stops at the first absent one and throws with its name, or returns a binding
 * exposing the three views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewSelctBankCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivX;

  /**
   * Only located here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  private ViewSelctBankCardDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivX,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivX = ivX;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelctBankCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelctBankCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.view_selct_bank_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelctBankCardDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The error message uses field names derived from the IDs, not the IDs themselves: a missing
    // R.id.iv_x reports "ivX" and a missing R.id.tv_confirm reports "tvConfirm".
    missingId: {
      id = R.id.iv_x;
      ImageView ivX = rootView.findViewById(id);
      if (ivX == null) {
        missingId = "ivX";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast.
      return new ViewSelctBankCardDialogBinding((LinearLayout) rootView, ivX, recyclerView,
          tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
