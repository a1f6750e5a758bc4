/*
 * Binds the activity_vip_card_list layout to two final fields; its LinearLayout root must contain
 * a RecyclerView and a SmartRefreshLayout. inflate creates the tree and hands the root to bind.
 * bind looks up both views by R.id, throws on the first one absent, and otherwise constructs the
 * object.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityVipCardListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView vipCardRcy;

    /**
     * SmartRefreshLayout comes from an imported library. This class only locates it and attaches
     * no refresh or load listeners to it.
     */
    @NonNull
    public final SmartRefreshLayout vipCardSrl;

    private ActivityVipCardListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView vipCardRcy, @NonNull SmartRefreshLayout vipCardSrl) {
        this.rootView = rootView;
        this.vipCardRcy = vipCardRcy;
        this.vipCardSrl = vipCardSrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if R.id.vip_card_rcy is found but R.id.vip_card_srl is not, missingName is
     * vipCardSrl when the break happens. bind then throws a NullPointerException naming it, and
     * the RecyclerView already found is discarded.
     */
    @NonNull
    public static ActivityVipCardListBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one is reported by field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.vip_card_rcy;
            missingName = "vipCardRcy";
            RecyclerView vipCardRcy = rootView.findViewById(id);
            if (vipCardRcy == null) {
                break missingId;
            }

            id = R.id.vip_card_srl;
            missingName = "vipCardSrl";
            SmartRefreshLayout vipCardSrl = rootView.findViewById(id);
            if (vipCardSrl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new ActivityVipCardListBinding((LinearLayout) rootView, vipCardRcy, vipCardSrl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
