/*
 * Holds typed references to the views of the fragment_hxb_bill_area layout, whose root is a
 * LinearLayout containing a HintLayout, a RelativeLayout, six RecyclerViews, a SmartRefreshLayout
 * and six TextViews. Callers get an instance from inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or they call bind directly on a tree they already
 * have. bind looks up all fifteen children by resource ID and creates the object only when every
 * lookup succeeds, so each public field is non-null after construction. The fields are final, so
 * an instance keeps pointing at the same views for its whole life.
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

public final class FragmentHxbBillAreaBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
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
  public final RecyclerView rcyLv;

  @NonNull
  public final RecyclerView rcyMonthAll;

  @NonNull
  public final RecyclerView rcyMonthWait;

  @NonNull
  public final RecyclerView rcyTotal;

  @NonNull
  public final RecyclerView rcyWait;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView txtMoneyMonthAll;

  @NonNull
  public final TextView txtMoneyMonthWait;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtRemake;

  @NonNull
  public final TextView txtTotalBillMoney;

  @NonNull
  public final TextView txtWaitTotalBillMoney;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores the references without checking them again.
   */
  private FragmentHxbBillAreaBinding(@NonNull LinearLayout rootView, @NonNull HintLayout hintLayout,
      @NonNull RelativeLayout layoutTime, @NonNull RecyclerView rcy, @NonNull RecyclerView rcyLv,
      @NonNull RecyclerView rcyMonthAll, @NonNull RecyclerView rcyMonthWait,
      @NonNull RecyclerView rcyTotal, @NonNull RecyclerView rcyWait,
      @NonNull SmartRefreshLayout srl, @NonNull TextView txtMoneyMonthAll,
      @NonNull TextView txtMoneyMonthWait, @NonNull TextView txtMonth, @NonNull TextView txtRemake,
      @NonNull TextView txtTotalBillMoney, @NonNull TextView txtWaitTotalBillMoney) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.layoutTime = layoutTime;
    this.rcy = rcy;
    this.rcyLv = rcyLv;
    this.rcyMonthAll = rcyMonthAll;
    this.rcyMonthWait = rcyMonthWait;
    this.rcyTotal = rcyTotal;
    this.rcyWait = rcyWait;
    this.srl = srl;
    this.txtMoneyMonthAll = txtMoneyMonthAll;
    this.txtMoneyMonthWait = txtMoneyMonthWait;
    this.txtMonth = txtMonth;
    this.txtRemake = txtRemake;
    this.txtTotalBillMoney = txtTotalBillMoney;
    this.txtWaitTotalBillMoney = txtWaitTotalBillMoney;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams for any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHxbBillAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHxbBillAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build LayoutParams that suit that parent, and the actual attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_hxb_bill_area, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; attaching happens before bind, so the view stays in the parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHxbBillAreaBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A failed lookup breaks out of this labeled block straight to the throw below, so the return
    // inside is reached only after all fifteen lookups have succeeded.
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

      missingId = "rcyLv";
      // Example: if R.id.rcy_lv is absent, the first three lookups succeed, missingId becomes
      // "rcyLv", and the message reads "Missing required view with ID: rcyLv", which is the field
      // name and not the resource name rcy_lv.
      RecyclerView rcyLv = rootView.findViewById(R.id.rcy_lv);
      if (rcyLv == null) {
        break missingId;
      }

      missingId = "rcyMonthAll";
      RecyclerView rcyMonthAll = rootView.findViewById(R.id.rcy_month_all);
      if (rcyMonthAll == null) {
        break missingId;
      }

      missingId = "rcyMonthWait";
      RecyclerView rcyMonthWait = rootView.findViewById(R.id.rcy_month_wait);
      if (rcyMonthWait == null) {
        break missingId;
      }

      missingId = "rcyTotal";
      RecyclerView rcyTotal = rootView.findViewById(R.id.rcy_total);
      if (rcyTotal == null) {
        break missingId;
      }

      missingId = "rcyWait";
      RecyclerView rcyWait = rootView.findViewById(R.id.rcy_wait);
      if (rcyWait == null) {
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

      missingId = "txtMoneyMonthWait";
      TextView txtMoneyMonthWait = rootView.findViewById(R.id.txt_money_month_wait);
      if (txtMoneyMonthWait == null) {
        break missingId;
      }

      missingId = "txtMonth";
      TextView txtMonth = rootView.findViewById(R.id.txt_month);
      if (txtMonth == null) {
        break missingId;
      }

      missingId = "txtRemake";
      TextView txtRemake = rootView.findViewById(R.id.txt_remake);
      if (txtRemake == null) {
        break missingId;
      }

      missingId = "txtTotalBillMoney";
      TextView txtTotalBillMoney = rootView.findViewById(R.id.txt_total_bill_money);
      if (txtTotalBillMoney == null) {
        break missingId;
      }

      missingId = "txtWaitTotalBillMoney";
      TextView txtWaitTotalBillMoney = rootView.findViewById(R.id.txt_wait_total_bill_money);
      if (txtWaitTotalBillMoney == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentHxbBillAreaBinding((LinearLayout) rootView, hintLayout, layoutTime, rcy,
          rcyLv, rcyMonthAll, rcyMonthWait, rcyTotal, rcyWait, srl, txtMoneyMonthAll,
          txtMoneyMonthWait, txtMonth, txtRemake, txtTotalBillMoney, txtWaitTotalBillMoney);
    }
    // Reached only through a break, with missingId holding the name of the first view that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
