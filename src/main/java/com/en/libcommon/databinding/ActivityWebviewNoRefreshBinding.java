/*
 * Binds the activity_webview_no_refresh layout through FrameLayout, inner LinearLayout and
 * ProgressBar lookups, with no refresh container. The constructor is private, so instances come
 * only from inflate or bind. bind checks the views in field order before building one.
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

public final class ActivityWebviewNoRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progress;

  /**
   * Receives views that bind has already checked for null; the constructor itself does no checks.
   */
  private ActivityWebviewNoRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebView, @NonNull LinearLayout llRoot, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.flWebView = flWebView;
    this.llRoot = llRoot;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params on the root. Attachment is left to the caller's flag.
    View root = inflater.inflate(R.layout.activity_webview_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewNoRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "flWebView";
      FrameLayout flWebView = rootView.findViewById(R.id.flWebView);
      if (flWebView == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      // Reached only when flWebView and llRoot were both found. If the layout lacked the progress
      // view, the message would end with "progress".
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      return new ActivityWebviewNoRefreshBinding((LinearLayout) rootView, flWebView, llRoot,
          progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
