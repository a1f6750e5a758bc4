/*
 * Binds the activity_n_mall_home_category layout to three typed views: a TabLayout, a LinearLayout
 * and a ViewPager. The inflate overloads create the tree and hand it to bind. bind finds each view
 * in that order and throws a NullPointerException naming the first one absent. A binding therefore
 * holds only non-null views under a LinearLayout root.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNMallHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNMallHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout viewContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewContent = viewContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNMallHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNMallHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_n_mall_home_category, parent, false);
    // Requires a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNMallHomeCategoryBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // missingId is set before each lookup, so the break carries the name of the view not found to
    // the throw.
    missing: {
      missingId = "tabLayout";
      // The IDs tabLayout and viewPager are camelCase, while view_content uses underscores. Each
      // must match the layout's ID names exactly.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missing;
      }

      missingId = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missing;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missing;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNMallHomeCategoryBinding((LinearLayout) rootView, tabLayout, viewContent,
          viewPager);
    }
    // For example, a tree lacking view_content yields "Missing required view with ID:
    // viewContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
