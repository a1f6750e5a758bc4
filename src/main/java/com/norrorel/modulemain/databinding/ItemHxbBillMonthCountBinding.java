/*
 * Binds the monthly bill count item, a LinearLayout root holding two required TextViews. The steps
 * match ItemHxbBillCountBinding, including the same field names and IDs. The only difference is
 * the layout resource passed to the inflater, item_hxb_bill_month_count.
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

public final class ItemHxbBillMonthCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  private ItemHxbBillMonthCountBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbBillMonthCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbBillMonthCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view the parent's layout params; a true
    // attachToParent adds it below and throws if parent is null.
    View root = inflater.inflate(R.layout.item_hxb_bill_month_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbBillMonthCountBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_value;
      missingName = "txtValue";
      TextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // Runs after both lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException.
      return new ItemHxbBillMonthCountBinding((LinearLayout) rootView, txtName, txtValue);
    }
    // If only txt_value is absent, txtName was found and the message ends in txtValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
