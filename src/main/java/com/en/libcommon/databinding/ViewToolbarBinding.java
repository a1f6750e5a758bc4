/*
 * Binds the toolbar layout: a RelativeLayout root with a back image, an inner RelativeLayout bar
 * and two texts. inflate creates R.layout.view_toolbar, optionally attaches it, and passes the
 * root to bind. bind resolves the four views by ID in field order and returns the binding. If any
 * is absent it throws a NullPointerException naming the first one not found.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stored apart from rootView; findViewById also checks the root, so R.id.rl_tool_bar may be the
   * root itself or a nested layout.
   */
  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTabTitle;

  private ViewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlToolBar, @NonNull TextView tvRight, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlToolBar = rlToolBar;
    this.tvRight = tvRight;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, leaving placement to the caller through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the View returned is the toolbar root; parent only shapes
    // its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks ivBack, rlToolBar, tvRight, tvTabTitle in that order; a layout missing only
    // R.id.tv_right throws "Missing required view with ID: tvRight" after the first two lookups
    // succeed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = rootView.findViewById(id);
      if (rlToolBar == null) {
        missingId = "rlToolBar";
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

      // The root must be a RelativeLayout; the four children are passed in field order.
      return new ViewToolbarBinding((RelativeLayout) rootView, ivBack, rlToolBar, tvRight,
          tvTabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
