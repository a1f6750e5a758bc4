/*
 * Binds R.layout.view_n_goods_param_dialog, a root LinearLayout holding a TextView and a WebView,
 * to final fields. Both inflate overloads finish in bind. bind finds the two children in order and
 * is the only path to the private constructor.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ViewNGoodsParamDialogBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  private ViewNGoodsParamDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNGoodsParamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNGoodsParamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so that the returned view is the layout root; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_n_goods_param_dialog, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_confirm before webView; only the first missing one is reported.
   */
  @NonNull
  public static ViewNGoodsParamDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      return new ViewNGoodsParamDialogBinding((LinearLayout) rootView, tvConfirm, webView);
    }
    // Example: tv_confirm present but webView absent gives "Missing required view with ID:
    // webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
