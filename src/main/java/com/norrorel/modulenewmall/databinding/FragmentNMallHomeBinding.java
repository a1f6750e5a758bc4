/*
 * Binds the views of the fragment_n_mall_home layout: a back and a right image, a search text, a
 * TabLayout, a ViewPager and a status bar view under a LinearLayout root. inflate builds the tree
 * and hands it to bind, which resolves all seven ids before building an instance whose fields are
 * all non-null.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulenewmall.R;

public final class FragmentNMallHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvSearch;

    /**
     * Here view_content is a plain LinearLayout, while the cart, category and second layouts put a
     * SmartRefreshLayout under the same id. The type of bind's local variable decides which class
     * is expected, and any other class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewStatusBar;

    private FragmentNMallHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull TabLayout tabLayout, @NonNull TextView tvSearch,
            @NonNull LinearLayout viewContent, @NonNull ViewPager viewPager,
            @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewContent = viewContent;
        this.viewPager = viewPager;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNMallHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching happens below so that the
        // returned view stays the layout root. Passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_n_mall_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNMallHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Lookups run in field order. The first null leaves the labeled block and skips the
        // constructor, so a partly bound instance is never returned.
        missingId: {
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivRight";
            ImageView ivRight = rootView.findViewById(R.id.iv_right);
            if (ivRight == null) {
                break missingId;
            }

            missingId = "tabLayout";
            // tabLayout and viewPager use camelCase resource ids, unlike the underscored ids
            // beside them, so renaming one in the layout means changing R.id here as well.
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "tvSearch";
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            missingId = "viewContent";
            LinearLayout viewContent = rootView.findViewById(R.id.view_content);
            if (viewContent == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            missingId = "viewStatusBar";
            View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
            if (viewStatusBar == null) {
                break missingId;
            }

            return new FragmentNMallHomeBinding((LinearLayout) rootView, ivBack, ivRight, tabLayout,
                    tvSearch, viewContent, viewPager, viewStatusBar);
        }
        // The text names the field, not the resource, so a missing R.id.viewPager is reported as
        // viewPager, and a missing R.id.view_status_bar as viewStatusBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
