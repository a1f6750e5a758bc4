/*
 * Binds the fragment_meal_manager_area layout, a LinearLayout root holding a HintLayout, a
 * RelativeLayout, four RecyclerViews, a SmartRefreshLayout and three TextViews. inflate builds the
 * tree from the resource and passes its root to bind; bind looks up the ten children by ID in a
 * fixed sequence and creates the object only when all are present. Every public field of a
 * returned instance is non-null and final, and all of them point into the same tree that getRoot
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class FragmentMealManagerAreaBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcyArea;

  @NonNull
  public final RecyclerView rcyMonthAll;

  @NonNull
  public final RecyclerView rcyTotal;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView txtMoneyMonthAll;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtTotalBillMoney;

  /**
   * Private, so instances come only from bind, which has null-checked each argument; the
   * constructor only stores them.
   */
  private FragmentMealManagerAreaBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull RelativeLayout layoutTime, @NonNull RecyclerView rcy,
      @NonNull RecyclerView rcyArea, @NonNull RecyclerView rcyMonthAll,
      @NonNull RecyclerView rcyTotal, @NonNull SmartRefreshLayout srl,
      @NonNull TextView txtMoneyMonthAll, @NonNull TextView txtMonth,
      @NonNull TextView txtTotalBillMoney) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.layoutTime = layoutTime;
    this.rcy = rcy;
    this.rcyArea = rcyArea;
    this.rcyMonthAll = rcyMonthAll;
    this.rcyTotal = rcyTotal;
    this.srl = srl;
    this.txtMoneyMonthAll = txtMoneyMonthAll;
    this.txtMonth = txtMonth;
    this.txtTotalBillMoney = txtTotalBillMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams for any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMealManagerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealManagerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the LayoutParams, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_meal_manager_area, parent, false);
    // If attachToParent is true, parent must not be null, and the view is attached before bind
    // runs, so it stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealManagerAreaBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Each null lookup breaks to the throw below; the return is reached only when all ten views
    // were found.
    missingId: {
      missingId = "hintLayout";
      HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "layoutTime";
      RelativeLayout layoutTime = rootView.findViewById(R.id.layout_time);
      if (layoutTime == null) {
        break missingId;
      }

      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingId = "rcyArea";
      // Example: with R.id.rcy_area absent, hintLayout, layoutTime and rcy are found first, then
      // missingId stays "rcyArea" and the message uses that field name rather than the resource
      // name rcy_area.
      RecyclerView rcyArea = rootView.findViewById(R.id.rcy_area);
      if (rcyArea == null) {
        break missingId;
      }

      missingId = "rcyMonthAll";
      RecyclerView rcyMonthAll = rootView.findViewById(R.id.rcy_month_all);
      if (rcyMonthAll == null) {
        break missingId;
      }

      missingId = "rcyTotal";
      RecyclerView rcyTotal = rootView.findViewById(R.id.rcy_total);
      if (rcyTotal == null) {
        break missingId;
      }

      missingId = "srl";
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "txtMoneyMonthAll";
      TextView txtMoneyMonthAll = rootView.findViewById(R.id.txt_money_month_all);
      if (txtMoneyMonthAll == null) {
        break missingId;
      }

      missingId = "txtMonth";
      TextView txtMonth = rootView.findViewById(R.id.txt_month);
      if (txtMonth == null) {
        break missingId;
      }

      missingId = "txtTotalBillMoney";
      TextView txtTotalBillMoney = rootView.findViewById(R.id.txt_total_bill_money);
      if (txtTotalBillMoney == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when every child was found.
      return new FragmentMealManagerAreaBinding((LinearLayout) rootView, hintLayout, layoutTime,
          rcy, rcyArea, rcyMonthAll, rcyTotal, srl, txtMoneyMonthAll, txtMonth, txtTotalBillMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
