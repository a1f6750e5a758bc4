/*
 * Keeps typed references to the eighteen views of the activity_level layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * view by id in field order, throws a NullPointerException naming the first field it cannot find,
 * and otherwise calls the private constructor. A binding therefore exists only when every listed
 * view is present. Each lookup result is assigned to its declared type, so an id that resolves to
 * a view of another class fails with a ClassCastException, not the missing-view error.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.LevelProgressView;
import com.norrorel.modulemain.R;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnUpdate;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final LevelProgressView lpv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final SuperTextView tvScoreTips;

  /**
   * Private and called only at the end of bind, so all eighteen arguments have passed their null
   * checks and the fields are final from here on.
   */
  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnUpdate,
      @NonNull ConstraintLayout clLevel, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel3, @NonNull LinearLayout llLevel3,
      @NonNull LevelProgressView lpv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RelativeLayout rlDelBar,
      @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3,
      @NonNull TextView tvLevelName, @NonNull TextView tvName, @NonNull TextView tvRule,
      @NonNull SuperTextView tvScoreTips) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clLevel = clLevel;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLevel1 = ivLevel1;
    this.ivLevel3 = ivLevel3;
    this.llLevel3 = llLevel3;
    this.lpv = lpv;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rlDelBar = rlDelBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevelName = tvLevelName;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvScoreTips = tvScoreTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is done by the
    // addView below. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Looks up each required view; fails with the field name of the first one missing.
    String missingId;
    // A null lookup breaks to the throw after this block with the name assigned just before it,
    // and the lookups after it never run. For example, a layout lacking only tv_level_2 stops at
    // the eleventh check, and the message ends in tvLevel2.
    missingId: {
      missingId = "btnUpdate";
      SuperTextView btnUpdate = rootView.findViewById(R.id.btn_update);
      if (btnUpdate == null) {
        break missingId;
      }

      missingId = "clLevel";
      ConstraintLayout clLevel = rootView.findViewById(R.id.cl_level);
      if (clLevel == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivLevel1";
      ImageView ivLevel1 = rootView.findViewById(R.id.iv_level_1);
      if (ivLevel1 == null) {
        break missingId;
      }

      missingId = "ivLevel3";
      ImageView ivLevel3 = rootView.findViewById(R.id.iv_level_3);
      if (ivLevel3 == null) {
        break missingId;
      }

      missingId = "llLevel3";
      LinearLayout llLevel3 = rootView.findViewById(R.id.ll_level_3);
      if (llLevel3 == null) {
        break missingId;
      }

      missingId = "lpv";
      // The result is assigned to LevelProgressView, so the view with this id must be that class
      // or a subclass.
      LevelProgressView lpv = rootView.findViewById(R.id.lpv);
      if (lpv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // recyclerView and recyclerView1 use two distinct ids and are checked separately, so each
      // must be present.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerView1";
      RecyclerView recyclerView1 = rootView.findViewById(R.id.recyclerView1);
      if (recyclerView1 == null) {
        break missingId;
      }

      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        break missingId;
      }

      missingId = "tvLevel1";
      TextView tvLevel1 = rootView.findViewById(R.id.tv_level_1);
      if (tvLevel1 == null) {
        break missingId;
      }

      missingId = "tvLevel2";
      TextView tvLevel2 = rootView.findViewById(R.id.tv_level_2);
      if (tvLevel2 == null) {
        break missingId;
      }

      missingId = "tvLevel3";
      TextView tvLevel3 = rootView.findViewById(R.id.tv_level_3);
      if (tvLevel3 == null) {
        break missingId;
      }

      missingId = "tvLevelName";
      TextView tvLevelName = rootView.findViewById(R.id.tv_level_name);
      if (tvLevelName == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvScoreTips";
      SuperTextView tvScoreTips = rootView.findViewById(R.id.tv_score_tips);
      if (tvScoreTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise bind throws a
      // ClassCastException.
      return new ActivityLevelBinding((LinearLayout) rootView, btnUpdate, clLevel, ivAvatar, ivBack,
          ivLevel1, ivLevel3, llLevel3, lpv, recyclerView, recyclerView1, rlDelBar, tvLevel1,
          tvLevel2, tvLevel3, tvLevelName, tvName, tvRule, tvScoreTips);
    }
    // The message joins a fixed prefix with the field name, for example "Missing required view
    // with ID: tvScoreTips", not the resource id name tv_score_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
