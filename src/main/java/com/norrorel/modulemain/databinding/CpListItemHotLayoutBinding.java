/*
 * Inflates cp_list_item_hot_layout, whose root is a RecyclerView, and holds it with a RecyclerView
 * found by the cp_hot_list id. bind throws a NullPointerException naming cpHotList when that id is
 * not found, and returns a holder otherwise.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class CpListItemHotLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView cpHotList;

    private CpListItemHotLayoutBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView cpHotList) {
        this.rootView = rootView;
        this.cpHotList = cpHotList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CpListItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpListItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is left to the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cp_list_item_hot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpListItemHotLayoutBinding bind(@NonNull View rootView) {
        // The search covers the root itself. When the root RecyclerView carries the cp_hot_list
        // id, it satisfies this lookup and both fields hold the same object.
        RecyclerView cpHotList = rootView.findViewById(R.id.cp_hot_list);
        if (cpHotList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("cpHotList"));
        }

        return new CpListItemHotLayoutBinding((RecyclerView) rootView, cpHotList);
    }
}
