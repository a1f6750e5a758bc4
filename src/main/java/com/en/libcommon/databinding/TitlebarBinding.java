/*
 * Binds the titlebar layout: an ImageView, a nested LinearLayout, a RelativeLayout and two
 * TextViews, all under a LinearLayout root. inflate builds the view tree and calls bind. bind
 * resolves the five ids in the order iv_back, ll_title_bar, rl_del_bar, tv_right, tv_tab_title and
 * constructs the binding only when every one resolves.
 */
package com.en.libcommon.databinding;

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

import com.en.libcommon.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a separate field from rootView. Because findViewById also checks the view it is called
   * on, it is the root itself only if the root carries the id ll_title_bar.
   */
  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTabTitle;

  private TitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlDelBar,
      @NonNull TextView tvRight, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
    this.rlDelBar = rlDelBar;
    this.tvRight = tvRight;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False returns the inflated root; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ll_title_bar;
      // Each lookup is typed, so a view with this id that is not a LinearLayout causes a
      // ClassCastException rather than the missing-view exception.
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        missingId = "llTitleBar";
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

      return new TitlebarBinding((LinearLayout) rootView, ivBack, llTitleBar, rlDelBar, tvRight,
          tvTabTitle);
    }
    // Only the first absent view is named: with rl_del_bar and tv_right both missing, the message
    // is "Missing required view with ID: rlDelBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
