/*
 * Inflates or wraps order_pay_method_bank_item and exposes its LinearLayout root, two ImageViews
 * and two TextViews, one of them tvAddOrSwitchCard. inflate builds the view tree and hands it to
 * bind, which resolves the four children in field order and builds the binding only when all are
 * found. The resource ids are snake-case while the field names and error strings are camel-case,
 * so a failure message names the field, not the resource id.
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

public final class OrderPayMethodBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddOrSwitchCard;

  @NonNull
  public final TextView tvPayTitle;

  private OrderPayMethodBankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
      @NonNull TextView tvAddOrSwitchCard, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvAddOrSwitchCard = tvAddOrSwitchCard;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayMethodBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayMethodBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins the parent only through the
    // addView below, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.order_pay_method_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayMethodBankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // Because the block is left at the first failed lookup, if both iv_icon and tv_pay_title were
    // missing, the message would read "Missing required view with ID: ivIcon" and tvPayTitle would
    // never be checked.
    missingId: {
      id = R.id.iv_check;
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This lookup sits between the icon and the title, so a layout lacking this text view fails
      // here even if tv_pay_title exists.
      id = R.id.tv_add_or_switch_card;
      missingId = "tvAddOrSwitchCard";
      TextView tvAddOrSwitchCard = rootView.findViewById(id);
      if (tvAddOrSwitchCard == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      missingId = "tvPayTitle";
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // A root of any other class than LinearLayout throws a ClassCastException on this cast.
      return new OrderPayMethodBankItemBinding((LinearLayout) rootView, ivCheck, ivIcon,
          tvAddOrSwitchCard, tvPayTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
