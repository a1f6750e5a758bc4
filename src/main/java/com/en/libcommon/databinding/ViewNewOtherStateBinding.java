/*
 * Binds an alternate-state layout: a container LinearLayout holding a button text, an image and a
 * message text. inflate creates R.layout.view_new_other_state, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the four children by ID in field order and builds the
 * binding only if all four exist. Otherwise it throws a NullPointerException that names the first
 * one missing.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewNewOtherStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from rootView; whether they are the same object depends on where
   * R.id.viewOtherState sits, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout viewOtherState;

  @NonNull
  public final TextView viewOtherStateButton;

  @NonNull
  public final ImageView viewOtherStateImage;

  @NonNull
  public final TextView viewOtherStateText;

  private ViewNewOtherStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewOtherState, @NonNull TextView viewOtherStateButton,
      @NonNull ImageView viewOtherStateImage, @NonNull TextView viewOtherStateText) {
    this.rootView = rootView;
    this.viewOtherState = viewOtherState;
    this.viewOtherStateButton = viewOtherStateButton;
    this.viewOtherStateImage = viewOtherStateImage;
    this.viewOtherStateText = viewOtherStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewOtherStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached, and no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewOtherStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the returned View is the layout's root, which bind needs; the
    // attachToParent flag is honored by the addView after it.
    View root = inflater.inflate(R.layout.view_new_other_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewOtherStateBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Four lookups in fixed order; a layout lacking both the image and the text throws "Missing
    // required view with ID: viewOtherStateImage", because the block exits at the first null.
    missingId: {
      id = R.id.viewOtherState;
      LinearLayout viewOtherState = rootView.findViewById(id);
      if (viewOtherState == null) {
        missingId = "viewOtherState";
        break missingId;
      }

      id = R.id.viewOtherStateButton;
      TextView viewOtherStateButton = rootView.findViewById(id);
      if (viewOtherStateButton == null) {
        missingId = "viewOtherStateButton";
        break missingId;
      }

      id = R.id.viewOtherStateImage;
      ImageView viewOtherStateImage = rootView.findViewById(id);
      if (viewOtherStateImage == null) {
        missingId = "viewOtherStateImage";
        break missingId;
      }

      id = R.id.viewOtherStateText;
      TextView viewOtherStateText = rootView.findViewById(id);
      if (viewOtherStateText == null) {
        missingId = "viewOtherStateText";
        break missingId;
      }

      // The root must be a LinearLayout, and the four views are passed in the same order as the
      // fields.
      return new ViewNewOtherStateBinding((LinearLayout) rootView, viewOtherState,
          viewOtherStateButton, viewOtherStateImage, viewOtherStateText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
