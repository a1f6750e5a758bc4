/*
 * Inflates cp_list_item_current_layout and exposes its root LinearLayout plus a RecyclerView, two
 * TextViews and a ProgressBar. Callers reach the holder through inflate, which always delegates to
 * bind, or by calling bind on a tree inflated elsewhere. bind checks the four children in a set
 * order and throws a NullPointerException naming the first one not found. As a result, a returned
 * holder has no null fields.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class CpListItemCurrentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cpAreaList;

    @NonNull
    public final TextView tvChooseArea;

    @NonNull
    public final TextView tvCurrentCity;

    /**
     * Typed as ProgressBar, so the view with id view_loading must be a ProgressBar or a subclass.
     * Otherwise bind fails with ClassCastException rather than a NullPointerException.
     */
    @NonNull
    public final ProgressBar viewLoading;

    private CpListItemCurrentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView cpAreaList, @NonNull TextView tvChooseArea,
            @NonNull TextView tvCurrentCity, @NonNull ProgressBar viewLoading) {
        this.rootView = rootView;
        this.cpAreaList = cpAreaList;
        this.tvChooseArea = tvChooseArea;
        this.tvCurrentCity = tvCurrentCity;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpListItemCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: there is no parent, so none of a parent's layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpListItemCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching happens at most once, in the addView below,
        // and only when asked.
        View root = inflater.inflate(R.layout.cp_list_item_current_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpListItemCurrentLayoutBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is updated before each lookup, so after a break it names the child that
        // failed. For example, it holds "tvCurrentCity" when only tv_current_city is absent.
        missingId: {
            missingId = "cpAreaList";
            RecyclerView cpAreaList = rootView.findViewById(R.id.cp_area_list);
            if (cpAreaList == null) {
                break missingId;
            }

            missingId = "tvChooseArea";
            TextView tvChooseArea = rootView.findViewById(R.id.tv_choose_area);
            if (tvChooseArea == null) {
                break missingId;
            }

            missingId = "tvCurrentCity";
            TextView tvCurrentCity = rootView.findViewById(R.id.tv_current_city);
            if (tvCurrentCity == null) {
                break missingId;
            }

            missingId = "viewLoading";
            ProgressBar viewLoading = rootView.findViewById(R.id.view_loading);
            if (viewLoading == null) {
                break missingId;
            }

            return new CpListItemCurrentLayoutBinding((LinearLayout) rootView, cpAreaList,
                    tvChooseArea, tvCurrentCity, viewLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
