/*
 * Holds typed references to the activity_hxb_find_list layout: its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout, a search LinearLayout and a TextView. The inflate overloads
 * build the tree and hand it to bind, which checks that all four children exist before
 * constructing the binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbFindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hxbRcy;

  @NonNull
  public final SmartRefreshLayout hxbSrl;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView txtSearch;

  private ActivityHxbFindListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hxbRcy,
      @NonNull SmartRefreshLayout hxbSrl, @NonNull LinearLayout layoutSearch,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.hxbRcy = hxbRcy;
    this.hxbSrl = hxbSrl;
    this.layoutSearch = layoutSearch;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbFindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the returned view is the layout root.
    // Attaching, which needs a non-null parent, is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_hxb_find_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbFindListBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Lookups run in field order and the first null breaks out with missingId naming that view.
    // For example, a layout lacking hxb_srl yields "Missing required view with ID: hxbSrl" without
    // layoutSearch or txtSearch ever being looked up.
    missingId: {
      missingId = "hxbRcy";
      RecyclerView hxbRcy = (RecyclerView) rootView.findViewById(R.id.hxb_rcy);
      if (hxbRcy == null) {
        break missingId;
      }

      missingId = "hxbSrl";
      SmartRefreshLayout hxbSrl = (SmartRefreshLayout) rootView.findViewById(R.id.hxb_srl);
      if (hxbSrl == null) {
        break missingId;
      }

      missingId = "layoutSearch";
      LinearLayout layoutSearch = (LinearLayout) rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "txtSearch";
      TextView txtSearch = (TextView) rootView.findViewById(R.id.txt_search);
      if (txtSearch == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new ActivityHxbFindListBinding((LinearLayout) rootView, hxbRcy, hxbSrl, layoutSearch,
          txtSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
