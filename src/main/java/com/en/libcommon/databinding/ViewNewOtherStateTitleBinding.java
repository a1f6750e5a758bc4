/*
 * Binds the alternate-state layout variant with a back image, a button text, an image and a
 * message text. inflate creates R.layout.view_new_other_state_title, optionally attaches it, and
 * calls bind. bind resolves the four children by ID in field order and returns the binding. If any
 * child is absent it throws, naming the first missing view.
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

public final class ViewNewOtherStateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Replaces the container field of ViewNewOtherStateBinding; the other three field names match
   * that class, but they are looked up in a different layout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView viewOtherStateButton;

  @NonNull
  public final ImageView viewOtherStateImage;

  @NonNull
  public final TextView viewOtherStateText;

  private ViewNewOtherStateTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView viewOtherStateButton, @NonNull ImageView viewOtherStateImage,
      @NonNull TextView viewOtherStateText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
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
  public static ViewNewOtherStateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the layout file are not created until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewOtherStateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_new_other_state_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewOtherStateTitleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order is ivBack, then button, image, text; if R.id.ivBack is missing, the message is
    // "Missing required view with ID: ivBack" and no later IDs are checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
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

      // The cast needs a LinearLayout root; otherwise it throws ClassCastException.
      return new ViewNewOtherStateTitleBinding((LinearLayout) rootView, ivBack,
          viewOtherStateButton, viewOtherStateImage, viewOtherStateText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
