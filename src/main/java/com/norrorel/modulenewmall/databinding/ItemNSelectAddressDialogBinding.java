/*
 * Gives typed access to the four child views of the item_n_select_address_dialog layout: a check
 * image and three text views. A caller uses inflate to build the layout and bind it in one step,
 * or calls bind on a root it already has. bind requires every view to be present and throws on the
 * first one missing. It sets no text or visibility; the caller fills the views after binding.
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

public final class ItemNSelectAddressDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCons;

  @NonNull
  public final TextView tvDefAddress;

  private ItemNSelectAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvAddress, @NonNull TextView tvCons,
      @NonNull TextView tvDefAddress) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAddress = tvAddress;
    this.tvCons = tvCons;
    this.tvDefAddress = tvDefAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind always receives the layout's root; attaching is done
   * afterwards with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemNSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_select_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups is ivCheck, tvAddress, tvCons, tvDefAddress, and the first null ends the
   * search. If tv_cons is missing, the error names "tvCons" even when tv_def_address is also gone.
   * Each assignment from findViewById also throws ClassCastException if the view found under an ID
   * is of an unrelated class.
   */
  @NonNull
  public static ItemNSelectAddressDialogBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvCons";
      TextView tvCons = rootView.findViewById(R.id.tv_cons);
      if (tvCons == null) {
        break missingId;
      }

      missingId = "tvDefAddress";
      TextView tvDefAddress = rootView.findViewById(R.id.tv_def_address);
      if (tvDefAddress == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ItemNSelectAddressDialogBinding((LinearLayout) rootView, ivCheck, tvAddress,
          tvCons, tvDefAddress);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
