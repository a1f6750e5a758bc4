/*
 * Provides typed handles for the seven child views of the item_titlebar layout, whose root is a
 * LinearLayout: two images, a nested LinearLayout, a RelativeLayout, two text views and a plain
 * View. The two inflate overloads build the tree and pass its root to bind, which finds each child
 * by ID and assembles the binding only once all seven are found. A failed lookup aborts the whole
 * bind with a NullPointerException, so callers get either a fully populated binding or none.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewStatusBar;

  private ItemTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRight,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlDelBar, @NonNull TextView tvRight, @NonNull TextView tvTabTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
    this.rlDelBar = rlDelBar;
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
  public static ItemTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_titlebar, parent, false);
    // Attaching after inflation, instead of passing true to the inflater, keeps the inflated root
    // as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlebarBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "imgRight";
      // Lookups run in field-name order, so when several views are missing only the first one is
      // reported, imgRight if it is absent.
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llTitleBar";
      LinearLayout llTitleBar = rootView.findViewById(R.id.ll_title_bar);
      if (llTitleBar == null) {
        break missingId;
      }

      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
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
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Fields are handed over in the same order as the constructor parameters. Swapping two
      // same-typed views such as tvRight and tvTabTitle here would still compile but bind them to
      // the wrong fields.
      return new ItemTitlebarBinding((LinearLayout) rootView, imgRight, ivBack, llTitleBar,
          rlDelBar, tvRight, tvTabTitle, viewStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
