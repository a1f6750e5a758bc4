/*
 * Holds typed references to the views of the activity_webview layout under a LinearLayout root: a
 * FrameLayout, an inner LinearLayout, a ProgressBar and a SmartRefreshLayout from the SmartRefresh
 * library. Inflating goes through bind, which resolves the four IDs in a fixed order and fails on
 * the first one that is absent. Callers therefore get either every view or an exception.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebView,
      @NonNull LinearLayout llRoot, @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flWebView = flWebView;
    this.llRoot = llRoot;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // Passing true needs a non-null parent. The one-argument inflate passes false here, so only
    // the three-argument form with a real parent may pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "flWebView";
      FrameLayout flWebView = rootView.findViewById(R.id.flWebView);
      if (flWebView == null) {
        break missingId;
      }

      missingId = "llRoot";
      // The ID in the layout is ll_root, while the field and the error text use llRoot. A missing
      // view is therefore reported as "Missing required view with ID: llRoot".
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout fails with
      // ClassCastException, and only after all four lookups succeed.
      return new ActivityWebviewBinding((LinearLayout) rootView, flWebView, llRoot, progress,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
