/*
 * Inflates the cp_grid_item_layout layout and holds its root FrameLayout, a TextView and a second
 * FrameLayout reference found by id. bind resolves both children before building the holder. If
 * either is missing, it throws a NullPointerException with the name of the first one.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class CpGridItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cpGirdItemName;

    /**
     * findViewById also matches the view it is called on. If the root carries the
     * cp_grid_item_layout id, this may be the same object as rootView.
     */
    @NonNull
    public final FrameLayout cpGridItemLayout;

    private CpGridItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cpGirdItemName, @NonNull FrameLayout cpGridItemLayout) {
        this.rootView = rootView;
        this.cpGirdItemName = cpGirdItemName;
        this.cpGridItemLayout = cpGridItemLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only. The root is attached below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.cp_grid_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpGridItemLayoutBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // cpGirdItemName is looked up first, so when both children are absent the exception names
        // cpGirdItemName.
        missingId: {
            missingId = "cpGirdItemName";
            TextView cpGirdItemName = rootView.findViewById(R.id.cp_gird_item_name);
            if (cpGirdItemName == null) {
                break missingId;
            }

            missingId = "cpGridItemLayout";
            FrameLayout cpGridItemLayout = rootView.findViewById(R.id.cp_grid_item_layout);
            if (cpGridItemLayout == null) {
                break missingId;
            }

            return new CpGridItemLayoutBinding((FrameLayout) rootView, cpGirdItemName,
                    cpGridItemLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
