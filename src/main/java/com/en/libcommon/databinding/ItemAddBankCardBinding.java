/*
 * Turns the item_add_bank_card layout into a binding that holds its LinearLayout root and the
 * tvAddCard TextView. inflate builds the tree unattached and passes it to bind, which checks the
 * single lookup before constructing.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ItemAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddCard;

  private ItemAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddCard) {
    this.rootView = rootView;
    this.tvAddCard = tvAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. attachToParent true
    // therefore needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBankCardBinding bind(@NonNull View rootView) {
    int id = R.id.tv_add_card;
    TextView tvAddCard = rootView.findViewById(id);
    // With only one view there is no labelled block: a null lookup throws at once. The message
    // names the field tvAddCard rather than the resource id.
    if (tvAddCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvAddCard"));
    }

    return new ItemAddBankCardBinding((LinearLayout) rootView, tvAddCard);
  }
}
