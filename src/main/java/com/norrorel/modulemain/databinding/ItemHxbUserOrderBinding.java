/*
 * Binds the item_hxb_user_order layout. inflate builds the LinearLayout tree, bind looks up two
 * LinearLayouts and nine TextViews by ID, and the private constructor stores them with the root.
 * Callers reach the views through the public final fields and the root through getRoot. The
 * constructor is reached only when every lookup succeeded, so no field of a binding is null.
 * Otherwise bind throws a NullPointerException naming the first field it could not resolve.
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

public final class ItemHxbUserOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under R.id.layout_buy_type, held separately from the txtBuyType text view.
   */
  @NonNull
  public final LinearLayout layoutBuyType;

  /**
   * Container found under R.id.layout_code_name, held separately from the txtCodeName text view.
   */
  @NonNull
  public final LinearLayout layoutCodeName;

  @NonNull
  public final TextView txtBuyType;

  @NonNull
  public final TextView txtCodeName;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: the parameters arrive in the order bind resolves them, and only bind calls this.
   */
  private ItemHxbUserOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBuyType, @NonNull LinearLayout layoutCodeName,
      @NonNull TextView txtBuyType, @NonNull TextView txtCodeName, @NonNull TextView txtMoney,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtPayType,
      @NonNull TextView txtState, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutBuyType = layoutBuyType;
    this.layoutCodeName = layoutCodeName;
    this.txtBuyType = txtBuyType;
    this.txtCodeName = txtCodeName;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtPayType = txtPayType;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated view rather than parent, so bind gets the layout's own root. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_hxb_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbUserOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // Every lookup sets missingId first, so a break always reports the latest attempted name. For
    // example, a layout without txt_pay_type yields seven resolved views, then "txtPayType" in the
    // message.
    missingView: {
      missingId = "layoutBuyType";
      LinearLayout layoutBuyType = (LinearLayout) rootView.findViewById(R.id.layout_buy_type);
      if (layoutBuyType == null) {
        break missingView;
      }

      missingId = "layoutCodeName";
      LinearLayout layoutCodeName = (LinearLayout) rootView.findViewById(R.id.layout_code_name);
      if (layoutCodeName == null) {
        break missingView;
      }

      missingId = "txtBuyType";
      TextView txtBuyType = (TextView) rootView.findViewById(R.id.txt_buy_type);
      if (txtBuyType == null) {
        break missingView;
      }

      missingId = "txtCodeName";
      TextView txtCodeName = (TextView) rootView.findViewById(R.id.txt_code_name);
      if (txtCodeName == null) {
        break missingView;
      }

      missingId = "txtMoney";
      TextView txtMoney = (TextView) rootView.findViewById(R.id.txt_money);
      if (txtMoney == null) {
        break missingView;
      }

      missingId = "txtName";
      TextView txtName = (TextView) rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingView;
      }

      missingId = "txtNumber";
      TextView txtNumber = (TextView) rootView.findViewById(R.id.txt_number);
      if (txtNumber == null) {
        break missingView;
      }

      missingId = "txtPayType";
      TextView txtPayType = (TextView) rootView.findViewById(R.id.txt_pay_type);
      if (txtPayType == null) {
        break missingView;
      }

      missingId = "txtState";
      TextView txtState = (TextView) rootView.findViewById(R.id.txt_state);
      if (txtState == null) {
        break missingView;
      }

      missingId = "txtTime";
      TextView txtTime = (TextView) rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        break missingView;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingView;
      }

      // Reached only with all eleven child views found. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ItemHxbUserOrderBinding((LinearLayout) rootView, layoutBuyType, layoutCodeName,
          txtBuyType, txtCodeName, txtMoney, txtName, txtNumber, txtPayType, txtState, txtTime,
          txtTitle);
    }
    // Reached solely through a break, with missingId naming the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
