/*
 * Binds the address header of an order confirmation under a LinearLayout root. It holds two
 * address rows and text views for a default flag, a select-address prompt, the address, the name
 * and the phone. The inflate overloads create the header and pass it to bind. Bind resolves the
 * seven children in field order and constructs the binding only after every lookup succeeds.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNConfirmOrderHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both address rows must exist in the layout, because bind fails if either one is absent.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final TextView tvDefFlag;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ItemNConfirmOrderHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlSelectAddress,
      @NonNull TextView tvDefFlag, @NonNull TextView tvSelectAddress,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.rlAddress = rlAddress;
    this.rlSelectAddress = rlSelectAddress;
    this.tvDefFlag = tvDefFlag;
    this.tvSelectAddress = tvSelectAddress;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNConfirmOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNConfirmOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the header's own root, which is the view bind
    // casts; parent only lends layout params.
    View root = inflater.inflate(R.layout.item_n_confirm_order_head, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNConfirmOrderHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      // Lookups stop at the first miss, so a header missing both rl_select_address and
      // tv_user_phone reports rlSelectAddress.
      missingId = "rlAddress";
      RelativeLayout rlAddress = rootView.findViewById(R.id.rl_address);
      if (rlAddress == null) {
        break missingId;
      }

      missingId = "rlSelectAddress";
      RelativeLayout rlSelectAddress = rootView.findViewById(R.id.rl_select_address);
      if (rlSelectAddress == null) {
        break missingId;
      }

      missingId = "tvDefFlag";
      TextView tvDefFlag = rootView.findViewById(R.id.tv_def_flag);
      if (tvDefFlag == null) {
        break missingId;
      }

      missingId = "tvSelectAddress";
      TextView tvSelectAddress = rootView.findViewById(R.id.tv_select_address);
      if (tvSelectAddress == null) {
        break missingId;
      }

      missingId = "tvUserAddress";
      TextView tvUserAddress = rootView.findViewById(R.id.tv_user_address);
      if (tvUserAddress == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserPhone";
      TextView tvUserPhone = rootView.findViewById(R.id.tv_user_phone);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNConfirmOrderHeadBinding((LinearLayout) rootView, rlAddress, rlSelectAddress,
          tvDefFlag, tvSelectAddress, tvUserAddress, tvUserName, tvUserPhone);
    }
    // For example, a missing tv_user_name produces "Missing required view with ID: tvUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
