/*
 * Binds the activity_group_pink_list layout, a LinearLayout root with five required children, to a
 * typed holder. inflate creates the view tree without attaching it, adds it to the parent only on
 * request, and then calls bind. bind finds each child under the root by resource ID in declaration
 * order and constructs the holder only after all five are found. If a child is missing, it stops
 * at that lookup and throws a NullPointerException that carries the field name. The holder keeps
 * the views in final fields and returns the root from getRoot.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

/**
 * All fields are assigned once in the private constructor from views that bind has already checked
 * for null.
 */
public final class ActivityGroupPinkListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTabTitle;

    /**
     * The parameter order must follow the argument order in bind; the two TextViews tvRight and
     * tvTabTitle share a type, so swapping them would not be caught at compile time.
     */
    private ActivityGroupPinkListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull SmartRefreshLayout smartRefresh,
                                         @NonNull TextView tvRight, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.tvRight = tvRight;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupPinkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so a caller that needs it on screen must add it to a container
        // or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupPinkListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so that it returns the layout root; with true
        // it would return the parent, and the LinearLayout cast in bind would apply to the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_group_pink_list, parent, false);
        // parent is nullable in the signature, but this branch dereferences it, so attachToParent
        // true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupPinkListBinding bind(@NonNull View rootView) {
        // Each lookup first records the field name reported if that view is missing.
        String missingName;
        // The labelled block gives one exit for all five failed lookups; missingName is assigned
        // before each lookup, so it is always set when the throw runs.
        missingView:
        {
            missingName = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingView;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingView;
            }

            missingName = "smartRefresh";
            // findViewById searches the root and all its descendants, so this view may be nested
            // at any depth, but not outside the tree given to bind.
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
            if (smartRefresh == null) {
                break missingView;
            }

            missingName = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missingView;
            }

            missingName = "tvTabTitle";
            TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingView;
            }

            // This cast runs only after all five lookups pass; if the view given to bind is not a
            // LinearLayout, it throws ClassCastException rather than the missing-view exception.
            return new ActivityGroupPinkListBinding((LinearLayout) rootView, ivBack, recyclerView,
                    smartRefresh, tvRight, tvTabTitle);
        }
        // For example, if iv_back and recyclerView are found but smart_refresh is not, the message
        // ends in "smartRefresh" and tv_right and tv_tab_title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
