/*
 * Binds the activity_n_group_zone layout to four typed views: tabLayout, tvGroupOrder, viewContent
 * and viewPager. The inflate overloads build the tree and pass it to bind. bind searches for each
 * view in that order and throws a NullPointerException naming the first one missing, so a returned
 * binding has no null fields. The root must be a LinearLayout, because bind casts it.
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

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNGroupZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as SuperTextView from the imported library. If the view with tv_group_order is some
   * other class, the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvGroupOrder;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNGroupZoneBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull SuperTextView tvGroupOrder, @NonNull LinearLayout viewContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvGroupOrder = tvGroupOrder;
    this.viewContent = viewContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNGroupZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNGroupZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attach stays false so that the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_n_group_zone, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNGroupZoneBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // Each missingId assignment comes before its lookup, so the throw below reports the field
    // whose lookup returned null.
    missing: {
      missingId = "tabLayout";
      // Unlike tv_group_order and view_content, the IDs tabLayout and viewPager use camelCase.
      // Each must match the ID name in the layout resource exactly.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missing;
      }

      missingId = "tvGroupOrder";
      SuperTextView tvGroupOrder = rootView.findViewById(R.id.tv_group_order);
      if (tvGroupOrder == null) {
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

      // Reached only when all four lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityNGroupZoneBinding((LinearLayout) rootView, tabLayout, tvGroupOrder,
          viewContent, viewPager);
    }
    // For example, a tree without viewPager fails here with "Missing required view with ID:
    // viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
