/*
 * Binds the views of the activity_content layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload inflates that layout and hands the result to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up the nine
 * child views by resource id in a fixed order and constructs a binding only when every lookup
 * succeeds, so a returned instance never holds a null view. The top-level view must be a
 * LinearLayout, because bind casts it to one.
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

public final class ActivityContentBinding implements ViewBinding {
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

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * passing it here.
   */
  private ActivityContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull FrameLayout flIconS, @NonNull RelativeLayout rlActivityMsg,
      @NonNull RelativeLayout rlSystemMsg, @NonNull TextView tvActivityMsg,
      @NonNull TextView tvSystemMsg, @NonNull TextView tvUnreadActivity,
      @NonNull TextView tvUnreadSystem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flIconS = flIconS;
    this.rlActivityMsg = rlActivityMsg;
    this.rlSystemMsg = rlSystemMsg;
    this.tvActivityMsg = tvActivityMsg;
    this.tvSystemMsg = tvSystemMsg;
    this.tvUnreadActivity = tvUnreadActivity;
    this.tvUnreadSystem = tvUnreadSystem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // that parent without adding it; the add happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    // Each findViewById searches rootView and its descendants, and the checks run in field order.
    // If both fl_icon and view_line are absent, only "flIcon" is reported.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        missingId = "flIcon";
        break missingId;
      }

      id = R.id.fl_icon_s;
      FrameLayout flIconS = rootView.findViewById(id);
      if (flIconS == null) {
        missingId = "flIconS";
        break missingId;
      }

      id = R.id.rl_activity_msg;
      RelativeLayout rlActivityMsg = rootView.findViewById(id);
      if (rlActivityMsg == null) {
        missingId = "rlActivityMsg";
        break missingId;
      }

      id = R.id.rl_system_msg;
      RelativeLayout rlSystemMsg = rootView.findViewById(id);
      if (rlSystemMsg == null) {
        missingId = "rlSystemMsg";
        break missingId;
      }

      id = R.id.tv_activity_msg;
      TextView tvActivityMsg = rootView.findViewById(id);
      if (tvActivityMsg == null) {
        missingId = "tvActivityMsg";
        break missingId;
      }

      id = R.id.tv_system_msg;
      TextView tvSystemMsg = rootView.findViewById(id);
      if (tvSystemMsg == null) {
        missingId = "tvSystemMsg";
        break missingId;
      }

      id = R.id.tv_unread_activity;
      TextView tvUnreadActivity = rootView.findViewById(id);
      if (tvUnreadActivity == null) {
        missingId = "tvUnreadActivity";
        break missingId;
      }

      id = R.id.tv_unread_system;
      TextView tvUnreadSystem = rootView.findViewById(id);
      if (tvUnreadSystem == null) {
        missingId = "tvUnreadSystem";
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new ActivityContentBinding((LinearLayout) rootView, flIcon, flIconS, rlActivityMsg,
          rlSystemMsg, tvActivityMsg, tvSystemMsg, tvUnreadActivity, tvUnreadSystem, viewLine);
    }
    // Reached only through a break, so missingId is set here; a layout lacking view_line ends with
    // "Missing required view with ID: viewLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
