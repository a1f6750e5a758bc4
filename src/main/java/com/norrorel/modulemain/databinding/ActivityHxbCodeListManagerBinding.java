/*
 * Binds the activity_hxb_code_list_manager layout: a LinearLayout root holding a RecyclerView
 * named rcy and a TextView named txtSave. inflate creates the view tree and passes the root to
 * bind. bind resolves both children by ID and either returns the filled holder or throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityHxbCodeListManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcy;

    @NonNull
    public final TextView txtSave;

    private ActivityHxbCodeListManagerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcy, @NonNull TextView txtSave) {
        this.rootView = rootView;
        this.rcy = rcy;
        this.txtSave = txtSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCodeListManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is neither attached nor given
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCodeListManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root, which is
        // what bind needs; the caller's attach request is honoured by addView below.
        View root = inflater.inflate(R.layout.activity_hxb_code_list_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCodeListManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missingId: {
            missingId = "rcy";
            // rcy is checked before txtSave, so a layout missing both reports "rcy".
            RecyclerView rcy = rootView.findViewById(R.id.rcy);
            if (rcy == null) {
                break missingId;
            }

            missingId = "txtSave";
            TextView txtSave = rootView.findViewById(R.id.txt_save);
            if (txtSave == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ActivityHxbCodeListManagerBinding((LinearLayout) rootView, rcy, txtSave);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
