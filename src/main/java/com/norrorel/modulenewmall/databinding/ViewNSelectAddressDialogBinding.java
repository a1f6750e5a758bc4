/*
 * Binds R.layout.view_n_select_address_dialog, a root LinearLayout holding a nested LinearLayout,
 * a RecyclerView and a TextView, to final fields. Each inflate overload inflates the layout and
 * hands its root to bind. bind is the single path to the private constructor, which runs only
 * after all three children are found.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ViewNSelectAddressDialogBinding implements ViewBinding {
  /**
   * This is the root that bind casts, while llAddAddress is a separate view found by id
   * ll_add_address.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  private ViewNSelectAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAddress, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llAddAddress = llAddAddress;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so that the view handed to bind is the layout root; the parent supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_n_select_address_dialog, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ll_add_address, then recyclerView, then tv_cancel.
   */
  @NonNull
  public static ViewNSelectAddressDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_add_address;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        missingId = "llAddAddress";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      return new ViewNSelectAddressDialogBinding((LinearLayout) rootView, llAddAddress,
          recyclerView, tvCancel);
    }
    // Example: if ll_add_address is found and recyclerView is missing, the message ends in
    // recyclerView and tv_cancel is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
