/*
 * Inflates or wraps layout view_message_head and puts eight required children, two FrameLayouts,
 * two RelativeLayouts and four TextViews, into public final fields. Both inflate overloads inflate
 * the layout and call bind, which searches the root for each child by id in declaration order. If
 * every lookup succeeds, the holder is built around the root cast to LinearLayout. The first
 * failed lookup ends the search and raises a NullPointerException carrying that child's field
 * name.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ViewMessageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FrameLayout flIconS;

  @NonNull
  public final RelativeLayout rlActivityMsg;

  @NonNull
  public final RelativeLayout rlSystemMsg;

  @NonNull
  public final TextView tvActivityMsg;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final TextView tvUnreadActivity;

  @NonNull
  public final TextView tvUnreadSystem;

  private ViewMessageHeadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull FrameLayout flIconS, @NonNull RelativeLayout rlActivityMsg,
      @NonNull RelativeLayout rlSystemMsg, @NonNull TextView tvActivityMsg,
      @NonNull TextView tvSystemMsg, @NonNull TextView tvUnreadActivity,
      @NonNull TextView tvUnreadSystem) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flIconS = flIconS;
    this.rlActivityMsg = rlActivityMsg;
    this.rlSystemMsg = rlSystemMsg;
    this.tvActivityMsg = tvActivityMsg;
    this.tvSystemMsg = tvSystemMsg;
    this.tvUnreadActivity = tvUnreadActivity;
    this.tvUnreadSystem = tvUnreadSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; parent, if non-null, still
    // supplies layout params, and attaching is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_message_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The labelled block acts as an early exit: each failed lookup breaks out with missingId
    // already set to that child's name, skipping the constructor call and landing on the throw
    // below.
    missingId: {
      missingId = "flIcon";
      FrameLayout flIcon = (FrameLayout) rootView.findViewById(R.id.fl_icon);
      if (flIcon == null) {
        break missingId;
      }

      missingId = "flIconS";
      FrameLayout flIconS = (FrameLayout) rootView.findViewById(R.id.fl_icon_s);
      if (flIconS == null) {
        break missingId;
      }

      missingId = "rlActivityMsg";
      RelativeLayout rlActivityMsg = (RelativeLayout) rootView.findViewById(R.id.rl_activity_msg);
      if (rlActivityMsg == null) {
        break missingId;
      }

      missingId = "rlSystemMsg";
      // If rl_activity_msg is present but rl_system_msg is not, the search stops here and the
      // message reads "Missing required view with ID: rlSystemMsg"; later children are never
      // looked up.
      RelativeLayout rlSystemMsg = (RelativeLayout) rootView.findViewById(R.id.rl_system_msg);
      if (rlSystemMsg == null) {
        break missingId;
      }

      missingId = "tvActivityMsg";
      TextView tvActivityMsg = (TextView) rootView.findViewById(R.id.tv_activity_msg);
      if (tvActivityMsg == null) {
        break missingId;
      }

      missingId = "tvSystemMsg";
      TextView tvSystemMsg = (TextView) rootView.findViewById(R.id.tv_system_msg);
      if (tvSystemMsg == null) {
        break missingId;
      }

      missingId = "tvUnreadActivity";
      TextView tvUnreadActivity = (TextView) rootView.findViewById(R.id.tv_unread_activity);
      if (tvUnreadActivity == null) {
        break missingId;
      }

      missingId = "tvUnreadSystem";
      TextView tvUnreadSystem = (TextView) rootView.findViewById(R.id.tv_unread_system);
      if (tvUnreadSystem == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view, so every field in the new holder is
      // non-null as the annotations state.
      return new ViewMessageHeadBinding((LinearLayout) rootView, flIcon, flIconS, rlActivityMsg,
          rlSystemMsg, tvActivityMsg, tvSystemMsg, tvUnreadActivity, tvUnreadSystem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
