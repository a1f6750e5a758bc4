/*
 * Inflates cp_list_item_default_layout, whose root is a TextView, and holds that root together
 * with one TextView found by the cp_list_item_name id. With a single child, bind checks it
 * directly and throws a NullPointerException naming cpListItemName when it is absent.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class CpListItemDefaultLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView cpListItemName;

    private CpListItemDefaultLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView cpListItemName) {
        this.rootView = rootView;
        this.cpListItemName = cpListItemName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CpListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_list_item_default_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpListItemDefaultLayoutBinding bind(@NonNull View rootView) {
        // findViewById also tests the view it is called on. If the root TextView has this id,
        // cpListItemName and rootView refer to the same object.
        TextView cpListItemName = rootView.findViewById(R.id.cp_list_item_name);
        if (cpListItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("cpListItemName"));
        }

        // The cast requires the inflated root to be a TextView; any other type throws
        // ClassCastException.
        return new CpListItemDefaultLayoutBinding((TextView) rootView, cpListItemName);
    }
}
