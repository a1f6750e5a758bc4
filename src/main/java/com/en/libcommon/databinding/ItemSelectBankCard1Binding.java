/*
 * Turns the item_select_bank_card1 layout into typed references to ivCheck, ivIcon (a
 * ScaleImageView) and tvBankCardName, held with the LinearLayout root. inflate builds the tree
 * unattached and passes it to bind. bind looks up the three ids in order and either builds the
 * binding or throws a NullPointerException naming the first missing field.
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

public final class ItemSelectBankCard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * ivIcon is typed as ScaleImageView, so a view of another class under iv_icon makes its
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScaleImageView ivIcon;

  @NonNull
  public final TextView tvBankCardName;

  private ItemSelectBankCard1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ScaleImageView ivIcon, @NonNull TextView tvBankCardName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvBankCardName = tvBankCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBankCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_bank_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankCard1Binding bind(@NonNull View rootView) {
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

      missingId = "tvBankCardName";
      TextView tvBankCardName = rootView.findViewById(R.id.tv_bank_card_name);
      if (tvBankCardName == null) {
        break missingId;
      }

      return new ItemSelectBankCard1Binding((LinearLayout) rootView, ivCheck, ivIcon,
          tvBankCardName);
    }
    // If iv_check is found but iv_icon is not, missingId is "ivIcon" and tv_bank_card_name is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
