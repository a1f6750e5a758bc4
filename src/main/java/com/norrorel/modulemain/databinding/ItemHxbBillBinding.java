/*
 * Binds the bill item layout: six TextViews under a RelativeLayout root, found by ID and exposed
 * as public fields. Inflate turns the layout into views and calls bind, which checks each child in
 * order before the private constructor runs. Callers set text through the fields and add getRoot
 * to their container when they did not attach during inflate.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The IDs txt_money and txt_name are also used in the bill-area layout; each binding searches
   * only beneath its own root, so the lookups here do not collide with it.
   */
  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemHxbBillBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCode,
      @NonNull TextView txtMoney, @NonNull TextView txtName, @NonNull TextView txtState,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_hxb_bill, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbBillBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    // Updated before each lookup so that, after a break, it holds the name of the view that
    // failed.
    String missingName;
    missingId: {
      id = R.id.txt_code;
      missingName = "txtCode";
      TextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_money;
      missingName = "txtMoney";
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_state;
      missingName = "txtState";
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_time;
      missingName = "txtTime";
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingName = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a RelativeLayout throws
      // a ClassCastException here.
      return new ItemHxbBillBinding((RelativeLayout) rootView, txtCode, txtMoney, txtName,
          txtState, txtTime, txtTitle);
    }
    // For example, if txt_state is absent, the message ends in txtState after three views were
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
