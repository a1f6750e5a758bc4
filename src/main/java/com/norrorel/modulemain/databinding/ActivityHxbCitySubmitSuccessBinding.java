/*
 * Wraps the activity_hxb_city_submit_success layout, which exposes only its LinearLayout root and
 * no child views. inflate builds the tree, and bind checks the root and casts it.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityHxbCitySubmitSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityHxbCitySubmitSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_hxb_city_submit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCitySubmitSuccessBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this null check and the cast below are the only
        // conditions a root must meet.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityHxbCitySubmitSuccessBinding((LinearLayout) rootView);
    }
}
