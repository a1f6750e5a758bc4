/*
 * Binds the fragment_hxb_bill_common layout, a LinearLayout root holding a HintLayout, a
 * RelativeLayout, three RecyclerViews, a SmartRefreshLayout, four TextViews and three plain Views.
 * inflate creates the tree and passes its root to bind; bind resolves the thirteen children by ID
 * and returns an instance only when none is missing. The result is an object whose final public
 * fields are all non-null references into that one tree.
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

public final class FragmentHxbBillCommonBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot.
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
  public final RecyclerView rcyData1;

  @NonNull
  public final RecyclerView rcyData2;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView txtMoneyCount;

  @NonNull
  public final TextView txtMoneyDetails;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtRemake;

  /**
   * Declared only as View, so the lookup in bind accepts whatever widget carries view_tab and
   * cannot fail because of its type; callers get only View methods. The same holds for viewTab1
   * and viewTab3.
   */
  @NonNull
  public final View viewTab;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab3;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentHxbBillCommonBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull RelativeLayout layoutTime,
      @NonNull RecyclerView rcy, @NonNull RecyclerView rcyData1, @NonNull RecyclerView rcyData2,
      @NonNull SmartRefreshLayout srl, @NonNull TextView txtMoneyCount,
      @NonNull TextView txtMoneyDetails, @NonNull TextView txtMonth, @NonNull TextView txtRemake,
      @NonNull View viewTab, @NonNull View viewTab1, @NonNull View viewTab3) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.layoutTime = layoutTime;
    this.rcy = rcy;
    this.rcyData1 = rcyData1;
    this.rcyData2 = rcyData2;
    this.srl = srl;
    this.txtMoneyCount = txtMoneyCount;
    this.txtMoneyDetails = txtMoneyDetails;
    this.txtMonth = txtMonth;
    this.txtRemake = txtRemake;
    this.viewTab = viewTab;
    this.viewTab1 = viewTab1;
    this.viewTab3 = viewTab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams for
   * any container.
   */
  @NonNull
  public static FragmentHxbBillCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHxbBillCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is passed only so suitable LayoutParams can
    // be built, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_hxb_bill_common, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHxbBillCommonBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Each null result breaks out of this block to the throw below; falling through to the return
    // means all thirteen views were found.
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

      missingId = "rcyData1";
      RecyclerView rcyData1 = rootView.findViewById(R.id.rcy_data1);
      if (rcyData1 == null) {
        break missingId;
      }

      missingId = "rcyData2";
      RecyclerView rcyData2 = rootView.findViewById(R.id.rcy_data2);
      if (rcyData2 == null) {
        break missingId;
      }

      missingId = "srl";
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "txtMoneyCount";
      TextView txtMoneyCount = rootView.findViewById(R.id.txt_money_count);
      if (txtMoneyCount == null) {
        break missingId;
      }

      missingId = "txtMoneyDetails";
      TextView txtMoneyDetails = rootView.findViewById(R.id.txt_money_details);
      if (txtMoneyDetails == null) {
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

      missingId = "viewTab";
      View viewTab = rootView.findViewById(R.id.view_tab);
      if (viewTab == null) {
        break missingId;
      }

      missingId = "viewTab1";
      View viewTab1 = rootView.findViewById(R.id.view_tab1);
      if (viewTab1 == null) {
        break missingId;
      }

      missingId = "viewTab3";
      // Example: with every view present except view_tab3, the first twelve lookups pass,
      // missingId is left as "viewTab3", and the exception reports that name.
      View viewTab3 = rootView.findViewById(R.id.view_tab3);
      if (viewTab3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentHxbBillCommonBinding((LinearLayout) rootView, hintLayout, layoutTime, rcy,
          rcyData1, rcyData2, srl, txtMoneyCount, txtMoneyDetails, txtMonth, txtRemake, viewTab,
          viewTab1, viewTab3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
