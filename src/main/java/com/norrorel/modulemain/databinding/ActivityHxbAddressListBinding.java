/*
 * Wraps the activity_hxb_address_list layout, a LinearLayout root with three required children, in
 * a holder with typed fields. inflate creates the tree detached, adds it to a parent on request
 * and passes the root to bind. bind finds each child by resource ID and stops at the first one
 * missing, throwing a NullPointerException with its field name; otherwise it builds the holder.
 * getRoot returns the root that bind received.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * Only bind creates instances, after checking each view for null, so the three public fields are
 * always usable.
 */
public final class ActivityHxbAddressListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcy;

    /**
     * txtInsert is typed as AppCompatButton, so the view with ID txt_insert must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatButton txtInsert;

    @NonNull
    public final LinearLayout viewLoading;

    /**
     * The parameter order must match bind's constructor call; the three views have distinct types,
     * so a swap would fail to compile.
     */
    private ActivityHxbAddressListBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView rcy, @NonNull AppCompatButton txtInsert,
                                          @NonNull LinearLayout viewLoading) {
        this.rootView = rootView;
        this.rcy = rcy;
        this.txtInsert = txtInsert;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbAddressListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of the parent, which bind
        // needs for its LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_hxb_address_list, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbAddressListBinding bind(@NonNull View rootView) {
        // Each lookup first records the field name reported if that view is missing.
        String missingName;
        // Each failed lookup breaks out of this block to the single throw below.
        missingView:
        {
            missingName = "rcy";
            RecyclerView rcy = rootView.findViewById(R.id.rcy);
            if (rcy == null) {
                break missingView;
            }

            missingName = "txtInsert";
            AppCompatButton txtInsert = rootView.findViewById(R.id.txt_insert);
            if (txtInsert == null) {
                break missingView;
            }

            missingName = "viewLoading";
            LinearLayout viewLoading = rootView.findViewById(R.id.view_loading);
            if (viewLoading == null) {
                break missingView;
            }

            // The cast requires the bound view to be a LinearLayout; any other root throws
            // ClassCastException once all three children are found.
            return new ActivityHxbAddressListBinding((LinearLayout) rootView, rcy, txtInsert,
                    viewLoading);
        }
        // For example, if rcy is found but txt_insert is absent, the message ends in "txtInsert"
        // and view_loading is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
