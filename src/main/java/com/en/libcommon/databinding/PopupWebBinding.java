/*
 * Binds the popup_web layout: a BrowserView and two TextViews under a LinearLayout root. inflate
 * inflates the layout resource and passes its root to bind. bind looks up bv_web, txt_submit and
 * txt_title in that order and constructs the binding once all three resolve.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;
import com.en.libcommon.web.BrowserView;

public final class PopupWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.bv_web. The lookup is typed to BrowserView, so a view with that id of another
   * class makes bind throw a ClassCastException.
   */
  @NonNull
  public final BrowserView bvWeb;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTitle;

  private PopupWebBinding(@NonNull LinearLayout rootView, @NonNull BrowserView bvWeb,
      @NonNull TextView txtSubmit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bvWeb = bvWeb;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, false is passed so the result is the layout root, not the parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.bv_web;
      BrowserView bvWeb = rootView.findViewById(id);
      if (bvWeb == null) {
        missingId = "bvWeb";
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        missingId = "txtSubmit";
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        missingId = "txtTitle";
        break missingId;
      }

      return new PopupWebBinding((LinearLayout) rootView, bvWeb, txtSubmit, txtTitle);
    }
    // The message names the binding field, such as "txtSubmit", not the resource id txt_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
