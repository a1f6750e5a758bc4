/*
 * Wraps the item_select_area_text layout, a LinearLayout root with an inner LinearLayout and a
 * TextView. Both inflate overloads hand the new tree to bind. bind resolves llParent and then
 * tvText and constructs the binding only when both are found.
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

public final class ItemSelectAreaTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvText;

    private ItemSelectAreaTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llParent, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.llParent = llParent;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectAreaTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater, so parent, when given, only supplies layout params;
        // the root is added only when attachToParent triggers the addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_select_area_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectAreaTextBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        missingId: {
            missingId = "llParent";
            // These resource IDs are camel-cased (R.id.llParent, R.id.tvText), so the name in a
            // missing-view message matches the layout ID exactly.
            LinearLayout llParent = rootView.findViewById(R.id.llParent);
            if (llParent == null) {
                break missingId;
            }

            missingId = "tvText";
            TextView tvText = rootView.findViewById(R.id.tvText);
            if (tvText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemSelectAreaTextBinding((LinearLayout) rootView, llParent, tvText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
