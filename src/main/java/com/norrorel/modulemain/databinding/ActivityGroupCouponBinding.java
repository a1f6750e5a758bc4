/*
 * Holds typed references to the views of the activity_group_coupon layout, whose root is a
 * LinearLayout, so callers do not repeat lookups. A caller either uses inflate, which builds the
 * layout and passes its root to bind, or calls bind on a view tree it already has. bind searches
 * under that root for five required children. If one is absent, it throws a NullPointerException
 * naming that child; otherwise it gives them to the private constructor. getRoot then returns the
 * same root, for example to set as an activity's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemain.R;

/**
 * The constructor is private and only bind calls it, so every public field here holds a view that
 * was actually found; the fields are final and never reassigned.
 */
public final class ActivityGroupCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final RelativeLayout rlDelBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTabTitle;

    /**
     * The parameter order must match the argument order in bind's constructor call.
     */
    private ActivityGroupCouponBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivBack, @NonNull ViewPager mViewPager,
                                       @NonNull RelativeLayout rlDelBar, @NonNull TabLayout tabLayout,
                                       @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mViewPager = mViewPager;
        this.rlDelBar = rlDelBar;
        this.tabLayout = tabLayout;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's own layout_ attributes have no parent to
        // turn them into layout params, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // instead of the layout root, and bind needs the root; the parent is still passed so the
        // root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_group_coupon, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupCouponBinding bind(@NonNull View rootView) {
        // Each lookup first records the field name reported if that view is missing.
        String missingName;
        missingView:
        {
            missingName = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingView;
            }

            missingName = "mViewPager";
            ViewPager mViewPager = rootView.findViewById(R.id.mViewPager);
            if (mViewPager == null) {
                break missingView;
            }

            missingName = "rlDelBar";
            RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
            if (rlDelBar == null) {
                break missingView;
            }

            missingName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingView;
            }

            missingName = "tvTabTitle";
            TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingView;
            }

            // The cast requires the view given to bind to be a LinearLayout; any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ActivityGroupCouponBinding((LinearLayout) rootView, ivBack, mViewPager,
                    rlDelBar, tabLayout, tvTabTitle);
        }
        // Only a break reaches this line, so missingName holds the first absent view. For example,
        // if iv_back is found but mViewPager is not, the message ends in "mViewPager" and
        // rl_del_bar is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
