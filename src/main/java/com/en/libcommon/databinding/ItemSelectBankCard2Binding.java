/*
 * Turns the item_select_bank_card2 layout into typed references to ivCheck, ivIcon (a
 * ScaleImageView) and tvText, held with the LinearLayout root. It looks up the same iv_check and
 * iv_icon ids as ItemSelectBankCard1Binding but reads its label from the tvText id. bind resolves
 * the three in order and returns the binding or throws a NullPointerException naming the first
 * absent field.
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
import com.en.libcommon.widget.ScaleImageView;

public final class ItemSelectBankCard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ScaleImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemSelectBankCard2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ScaleImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBankCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind's cast targets the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_bank_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankCard2Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ScaleImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectBankCard2Binding((LinearLayout) rootView, ivCheck, ivIcon, tvText);
    }
    // If only tvText is absent, both image lookups succeed first and the message ends with
    // "tvText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
