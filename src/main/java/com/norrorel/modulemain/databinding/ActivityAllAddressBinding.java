/*
 * Binds the activity_all_address layout to typed fields. inflate expands the layout resource and
 * hands its root to bind. bind looks up a RecyclerView, a SmartRefreshLayout, a ToolBarView and a
 * SuperTextView by id, and builds the binding only if all four exist. The fields are final and set
 * only through the private constructor, so a returned binding never holds a null view.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.ToolBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityAllAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout slRefresh;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final SuperTextView tvAdd;

  private ActivityAllAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout slRefresh,
      @NonNull ToolBarView toolbar, @NonNull SuperTextView tvAdd) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slRefresh = slRefresh;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater still derives the root's layout params from parent,
    // while attaching is done by hand below. With attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_all_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAddressBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name that is reported if the view is missing.
    String missingId;
    // A failed check breaks straight to the throw with missingId still set. For example, a layout
    // lacking sl_refresh yields "Missing required view with ID: slRefresh".
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "slRefresh";
      SmartRefreshLayout slRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.sl_refresh);
      if (slRefresh == null) {
        break missingId;
      }

      missingId = "toolbar";
      ToolBarView toolbar = (ToolBarView) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAdd";
      SuperTextView tvAdd = (SuperTextView) rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here rather than being reported as missing.
      return new ActivityAllAddressBinding((LinearLayout) rootView, recyclerView, slRefresh,
          toolbar, tvAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
