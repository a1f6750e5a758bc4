/*
 * Keeps typed references to the views of the activity_income_detail layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind finds six
 * views by id and calls the private constructor only after all of them are found. An absent view
 * raises a NullPointerException that names its field, and a root of another class raises a
 * ClassCastException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemain.R;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field it
   * sets is final and non-null.
   */
  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRule, @NonNull ImageView ivScreen, @NonNull RelativeLayout rlDelBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.ivScreen = ivScreen;
    this.rlDelBar = rlDelBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root, and
    // the next step does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; fails with the field name of the first one missing.
    String missingId;
    // A failed lookup breaks out of this labelled block to the throw, and missingId still holds
    // the name set just before that lookup. Lookups run in field order, so if iv_rule and
    // viewPager are both absent the message names ivRule.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivRule";
      ImageView ivRule = rootView.findViewById(R.id.iv_rule);
      if (ivRule == null) {
        break missingId;
      }

      missingId = "ivScreen";
      ImageView ivScreen = rootView.findViewById(R.id.iv_screen);
      if (ivScreen == null) {
        break missingId;
      }

      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, ivBack, ivRule, ivScreen,
          rlDelBar, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
