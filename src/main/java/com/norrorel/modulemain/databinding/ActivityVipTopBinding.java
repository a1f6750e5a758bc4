/*
 * Inflates the activity_vip_top layout and holds typed references to its root LinearLayout and
 * four children: two TextViews and two RecyclerViews. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order. It builds the holder only when every child is found,
 * and otherwise throws a NullPointerException naming the first view that is absent. The fields are
 * final and set once, so a holder keeps pointing at the tree it was bound to.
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

/**
 * @noinspection ClassCanBeRecord
 */
public final class ActivityVipTopBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vipTopAgreement;

    @NonNull
    public final RecyclerView vipTopRcy;

    @NonNull
    public final RecyclerView vipTopRcyBg;

    @NonNull
    public final TextView vipTopSubmit;

    private ActivityVipTopBinding(@NonNull LinearLayout rootView,
            @NonNull TextView vipTopAgreement, @NonNull RecyclerView vipTopRcy,
            @NonNull RecyclerView vipTopRcyBg, @NonNull TextView vipTopSubmit) {
        this.rootView = rootView;
        this.vipTopAgreement = vipTopAgreement;
        this.vipTopRcy = vipTopRcy;
        this.vipTopRcyBg = vipTopRcyBg;
        this.vipTopSubmit = vipTopSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving attachment to the addView below. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_vip_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipTopBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup first records its name, so a break out of this labeled block leaves
        // missingId holding the first view not found, and the throw below reports that name.
        missingId: {
            missingId = "vipTopAgreement";
            TextView vipTopAgreement = rootView.findViewById(R.id.vip_top_agreement);
            if (vipTopAgreement == null) {
                break missingId;
            }

            missingId = "vipTopRcy";
            RecyclerView vipTopRcy = rootView.findViewById(R.id.vip_top_rcy);
            if (vipTopRcy == null) {
                break missingId;
            }

            missingId = "vipTopRcyBg";
            RecyclerView vipTopRcyBg = rootView.findViewById(R.id.vip_top_rcy_bg);
            if (vipTopRcyBg == null) {
                break missingId;
            }

            missingId = "vipTopSubmit";
            TextView vipTopSubmit = rootView.findViewById(R.id.vip_top_submit);
            if (vipTopSubmit == null) {
                break missingId;
            }

            return new ActivityVipTopBinding((LinearLayout) rootView, vipTopAgreement, vipTopRcy,
                    vipTopRcyBg, vipTopSubmit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
