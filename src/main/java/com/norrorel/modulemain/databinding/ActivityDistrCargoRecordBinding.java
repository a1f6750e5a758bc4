/*
 * Binds the activity_distr_cargo_record layout to final fields: a LinearLayout content, a
 * HintLayout, a RecyclerView rcy and a SmartRefreshLayout srl, plus the LinearLayout root. Both
 * inflate overloads inflate that layout and hand the root to bind. bind resolves the four ids in
 * order and creates the binding only when all four exist, so its fields are non-null for the life
 * of the instance.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityDistrCargoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * bind is the sole caller, supplying views in parameter order after checking each for null.
   */
  private ActivityDistrCargoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull HintLayout hintLayout, @NonNull RecyclerView rcy,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.content = content;
    this.hintLayout = hintLayout;
    this.rcy = rcy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrCargoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrCargoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // explicit add follows only when requested.
    View root = inflater.inflate(R.layout.activity_distr_cargo_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrCargoRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    // Checks stop at the first null lookup, so with hint_layout and srl both absent the message
    // names only "hintLayout".
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.hint_layout;
      HintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        missingId = "hintLayout";
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        missingId = "rcy";
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        missingId = "srl";
        break missingId;
      }

      return new ActivityDistrCargoRecordBinding((LinearLayout) rootView, content, hintLayout, rcy,
          srl);
    }
    // missingId is always assigned before any break, so the message names the field, e.g. "Missing
    // required view with ID: srl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
