/*
 * Binds R.layout.view_n_join_group_dialog to typed references: a root LinearLayout with a
 * CountdownView from the countdownview library, a RecyclerView and three TextViews. Either inflate
 * overload inflates the layout and hands the root to bind. bind checks the five children in a
 * fixed order and is the only caller of the private constructor. All fields are final and non-null
 * once the binding is built.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.norrorel.modulenewmall.R;

public final class ViewNJoinGroupDialogBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id cdv_time must be this library class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ViewNJoinGroupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView cdvTime, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdvTime = cdvTime;
    this.recyclerView = recyclerView;
    this.tvJoinGroup = tvJoinGroup;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNJoinGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNJoinGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the view returned to bind; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.view_n_join_group_dialog, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: cdv_time, recyclerView, tv_join_group, tv_num, tv_title.
   */
  @NonNull
  public static ViewNJoinGroupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.cdv_time;
      CountdownView cdvTime = rootView.findViewById(id);
      if (cdvTime == null) {
        missingId = "cdvTime";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        missingId = "tvJoinGroup";
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        missingId = "tvNum";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      return new ViewNJoinGroupDialogBinding((LinearLayout) rootView, cdvTime, recyclerView,
          tvJoinGroup, tvNum, tvTitle);
    }
    // Example: if the first three are found and tv_num is missing, the message ends in tvNum and
    // tv_title is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
