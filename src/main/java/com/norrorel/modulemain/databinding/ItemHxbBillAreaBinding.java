/*
 * Wraps the bill-area item layout in a binding with two nested layouts and nine TextViews, all
 * reached through public final fields. Inflate creates the tree, optionally adds it to a parent,
 * and hands it to bind. Bind runs eleven ID lookups in declaration order and builds the instance
 * only if none return null. Because findViewById searches the whole hierarchy under the root,
 * children placed inside layoutCount or layoutTop are found by the same calls.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbBillAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout distinct from the root; only rootView goes through the cast in bind,
   * while this one is typed by the variable it is assigned to.
   */
  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtCount1;

  @NonNull
  public final TextView txtCount2;

  @NonNull
  public final TextView txtCount3;

  @NonNull
  public final TextView txtLvName1;

  @NonNull
  public final TextView txtLvName2;

  @NonNull
  public final TextView txtLvName3;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyAll;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a
   * successful lookup.
   */
  private ItemHxbBillAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCount, @NonNull LinearLayout layoutTop,
      @NonNull TextView txtCount1, @NonNull TextView txtCount2, @NonNull TextView txtCount3,
      @NonNull TextView txtLvName1, @NonNull TextView txtLvName2, @NonNull TextView txtLvName3,
      @NonNull TextView txtMoney, @NonNull TextView txtMoneyAll, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layoutCount = layoutCount;
    this.layoutTop = layoutTop;
    this.txtCount1 = txtCount1;
    this.txtCount2 = txtCount2;
    this.txtCount3 = txtCount3;
    this.txtLvName1 = txtLvName1;
    this.txtLvName2 = txtLvName2;
    this.txtLvName3 = txtLvName3;
    this.txtMoney = txtMoney;
    this.txtMoneyAll = txtMoneyAll;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbBillAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbBillAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater apply the parent's layout params
    // without adding the view.
    View root = inflater.inflate(R.layout.item_hxb_bill_area, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbBillAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingName;
    // Labeled block: a failed check breaks to the throw after it, and a full pass returns from
    // inside, so the throw runs only on failure.
    missingId: {
      id = R.id.layout_count;
      missingName = "layoutCount";
      RelativeLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_top;
      missingName = "layoutTop";
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txt_count1;
      missingName = "txtCount1";
      TextView txtCount1 = rootView.findViewById(id);
      if (txtCount1 == null) {
        break missingId;
      }

      id = R.id.txt_count2;
      missingName = "txtCount2";
      TextView txtCount2 = rootView.findViewById(id);
      if (txtCount2 == null) {
        break missingId;
      }

      // Fifth lookup. If txt_count3 is absent, the four views before it were found, the exception
      // names txtCount3, and the remaining six IDs are never searched.
      id = R.id.txt_count3;
      missingName = "txtCount3";
      TextView txtCount3 = rootView.findViewById(id);
      if (txtCount3 == null) {
        break missingId;
      }

      id = R.id.txt_lv_name1;
      missingName = "txtLvName1";
      TextView txtLvName1 = rootView.findViewById(id);
      if (txtLvName1 == null) {
        break missingId;
      }

      id = R.id.txt_lv_name2;
      missingName = "txtLvName2";
      TextView txtLvName2 = rootView.findViewById(id);
      if (txtLvName2 == null) {
        break missingId;
      }

      id = R.id.txt_lv_name3;
      missingName = "txtLvName3";
      TextView txtLvName3 = rootView.findViewById(id);
      if (txtLvName3 == null) {
        break missingId;
      }

      id = R.id.txt_money;
      missingName = "txtMoney";
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_money_all;
      missingName = "txtMoneyAll";
      TextView txtMoneyAll = rootView.findViewById(id);
      if (txtMoneyAll == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout root is a RelativeLayout.
      return new ItemHxbBillAreaBinding((RelativeLayout) rootView, layoutCount, layoutTop, txtCount1,
          txtCount2, txtCount3, txtLvName1, txtLvName2, txtLvName3, txtMoney, txtMoneyAll, txtName);
    }
    // The text reads "Missing required view with ID: " followed by the field name held in
    // missingName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
