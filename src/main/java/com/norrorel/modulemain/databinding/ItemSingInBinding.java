/*
 * Wraps the item_sing_in layout, whose ConstraintLayout root holds two TextViews and a plain View
 * with ID view. The inflate overloads create the tree, and bind resolves the three children in
 * order. bind throws a NullPointerException naming the first absent child, so an instance never
 * exists with a null field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemSingInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvText;

    /**
     * Typed only as View, so a widget of any class with ID view satisfies bind's check.
     */
    @NonNull
    public final View view;

    private ItemSingInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvText, @NonNull View view) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvText = tvText;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only if attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sing_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingInBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // The order is date, text, view; with tv_text and view both absent, the message ends in
        // tvText.
        missingId: {
            missingId = "tvDate";
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            missingId = "tvText";
            TextView tvText = rootView.findViewById(R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSingInBinding((ConstraintLayout) rootView, tvDate, tvText, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
