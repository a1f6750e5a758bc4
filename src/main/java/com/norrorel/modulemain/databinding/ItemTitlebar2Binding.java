/*
 * Wraps the item_titlebar2 layout in a binding with one final field per child: a LinearLayout root
 * holding a RelativeLayout bar, three text views and a plain View. Each inflate overload delegates
 * to bind. bind resolves the five IDs in order and throws a NullPointerException naming the first
 * field whose view is absent.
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

public final class ItemTitlebar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Typed only as View, so any widget class carrying the view_status_bar ID satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  private ItemTitlebar2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDelBar,
      @NonNull TextView tvBack, @NonNull TextView tvRight, @NonNull TextView tvTabTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.rlDelBar = rlDelBar;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTabTitle = tvTabTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlebar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlebar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by addView
    // below, so the value handed to bind is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_titlebar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlebar2Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      // Last check: if every earlier view exists but this ID is absent, the exception names
      // viewStatusBar.
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the layout's own root, not a child
      // or another container.
      return new ItemTitlebar2Binding((LinearLayout) rootView, rlDelBar, tvBack, tvRight, tvTabTitle,
          viewStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
