/*
 * Binds the toolbar layout R.layout.n_mall_item_del_toolbar to typed references: the root
 * LinearLayout plus six children, among them a nested LinearLayout, a RelativeLayout and a plain
 * View. Instances come only from bind, called directly or through either inflate overload. Every
 * field is final and non-null once the binding is built.
 */
package com.norrorel.modulenewmall.databinding;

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

import com.norrorel.modulenewmall.R;

public final class NMallItemDelToolbarBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a LinearLayout; getRoot hands back this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleBarRoot;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Typed as plain View, so a view of any class with id view_status_bar satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  private NMallItemDelToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleBarRoot, @NonNull RelativeLayout rlDelBar,
      @NonNull TextView tvRight, @NonNull TextView tvTabTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitleBarRoot = llTitleBarRoot;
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
  public static NMallItemDelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NMallItemDelToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so inflate returns the layout root; passing the
    // parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.n_mall_item_del_toolbar, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in declaration order; a missing id yields a single NullPointerException
   * naming only the first missing field.
   */
  @NonNull
  public static NMallItemDelToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ll_title_bar_root;
      LinearLayout llTitleBarRoot = rootView.findViewById(id);
      if (llTitleBarRoot == null) {
        missingId = "llTitleBarRoot";
        break missingId;
      }

      id = R.id.rl_del_bar;
      RelativeLayout rlDelBar = rootView.findViewById(id);
      if (rlDelBar == null) {
        missingId = "rlDelBar";
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        missingId = "tvTabTitle";
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        missingId = "viewStatusBar";
        break missingId;
      }

      return new NMallItemDelToolbarBinding((LinearLayout) rootView, ivBack, llTitleBarRoot,
          rlDelBar, tvRight, tvTabTitle, viewStatusBar);
    }
    // Example: if iv_back and ll_title_bar_root exist but rl_del_bar does not, the message is
    // "Missing required view with ID: rlDelBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
