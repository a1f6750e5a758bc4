/*
 * Binds the item_hxb_shop_order layout, a LinearLayout root containing five TextViews looked up by
 * id. The inflate methods build that tree and pass its root to bind, which also serves a view
 * inflated elsewhere. bind is the only caller of the private constructor, so each returned binding
 * has all five text views set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbShopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAllMoney;

  @NonNull
  public final TextView txtManagerMoney;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private ItemHxbShopOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAllMoney,
      @NonNull TextView txtManagerMoney, @NonNull TextView txtNumber, @NonNull TextView txtState,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtAllMoney = txtAllMoney;
    this.txtManagerMoney = txtManagerMoney;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned and bound. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_hxb_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbShopOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order and stop at the first absent id. missingId is set before each
      // lookup so the exception names that field, for example txtAllMoney if txt_all_money is
      // absent.
      id = R.id.txt_all_money;
      missingId = "txtAllMoney";
      TextView txtAllMoney = rootView.findViewById(id);
      if (txtAllMoney == null) {
        break missingId;
      }

      id = R.id.txt_manager_money;
      missingId = "txtManagerMoney";
      TextView txtManagerMoney = rootView.findViewById(id);
      if (txtManagerMoney == null) {
        break missingId;
      }

      id = R.id.txt_number;
      missingId = "txtNumber";
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_state;
      missingId = "txtState";
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_time;
      missingId = "txtTime";
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // All five views were found, and the cast throws if the bound view is not a LinearLayout.
      return new ItemHxbShopOrderBinding((LinearLayout) rootView, txtAllMoney, txtManagerMoney,
          txtNumber, txtState, txtTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
