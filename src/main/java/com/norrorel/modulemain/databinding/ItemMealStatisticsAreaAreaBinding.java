/*
 * Wraps the item_meal_statistics_area_area layout, whose LinearLayout root holds a single required
 * TextView with ID txt. inflate builds the tree and hands it to bind, which checks that view and
 * throws before any instance is created if the view is absent.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemMealStatisticsAreaAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txt;

    private ItemMealStatisticsAreaAreaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMealStatisticsAreaAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMealStatisticsAreaAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; it is added to only when
        // attachToParent is true, which then requires it to be non-null.
        View root = inflater.inflate(R.layout.item_meal_statistics_area_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMealStatisticsAreaAreaBinding bind(@NonNull View rootView) {
        // With only one view to find, the check throws directly instead of using a labeled block
        // and a missing-name variable.
        TextView txt = rootView.findViewById(R.id.txt);
        if (txt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txt"));
        }

        // The cast requires the root to be a LinearLayout; any other class throws
        // ClassCastException.
        return new ItemMealStatisticsAreaAreaBinding((LinearLayout) rootView, txt);
    }
}
