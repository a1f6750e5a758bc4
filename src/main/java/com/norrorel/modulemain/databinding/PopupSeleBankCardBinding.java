/*
 * Inflates or wraps layout popup_sele_bank_card and puts its two required children, a RecyclerView
 * and a TextView, into public final fields. The inflate overloads feed the root into bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first child it could not find.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupSeleBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddBankCard;

  private PopupSeleBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddBankCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAddBankCard = tvAddBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSeleBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSeleBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, is returned because attachToRoot is false; attaching is done
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_sele_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSeleBankCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each break leaves the labelled block with missingId still set to the view just looked up, so
    // the throw below reports it; a layout lacking tvAddBankCard gives "Missing required view with
    // ID: tvAddBankCard".
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAddBankCard";
      TextView tvAddBankCard = (TextView) rootView.findViewById(R.id.tvAddBankCard);
      if (tvAddBankCard == null) {
        break missingId;
      }

      return new PopupSeleBankCardBinding((LinearLayout) rootView, recyclerView, tvAddBankCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
