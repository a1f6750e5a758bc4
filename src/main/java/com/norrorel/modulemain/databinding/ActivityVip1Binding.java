/*
 * Gives typed, final access to the seven required views of the activity_vip1 layout, which sit
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds each
 * view by R.id and either constructs the object or throws on the first one missing. bind can also
 * wrap a tree inflated elsewhere.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ActivityVip1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    /**
     * The two RecyclerView fields receive no adapter or layout manager here; whoever uses the
     * binding must attach both for any items to appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewPay;

    @NonNull
    public final RelativeLayout rlDelBar;

    /**
     * SuperTextView comes from an imported library. bind assigns the lookup straight to this type,
     * so the view with R.id.to_pay must be of that class or a subclass of it.
     */
    @NonNull
    public final SuperTextView toPay;

    @NonNull
    public final TextView tvVip;

    private ActivityVip1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewPay, @NonNull RelativeLayout rlDelBar,
            @NonNull SuperTextView toPay, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.recyclerViewPay = recyclerViewPay;
        this.rlDelBar = rlDelBar;
        this.toPay = toPay;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVip1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflater can build LayoutParams, and the view is attached
     * with addView when attachToParent is true. Either way, the returned binding's root is the
     * layout's own root.
     */
    @NonNull
    public static ActivityVip1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, from ivBack through tvVip. A null result at any step jumps to
     * the throw with that step's field name.
     */
    @NonNull
    public static ActivityVip1Binding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one is reported by field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.iv_back;
            missingName = "ivBack";
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            missingName = "llContent";
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The id is R.id.recyclerView_pay while the field is recyclerViewPay. A failure
            // message uses the field name, not the id.
            id = R.id.recyclerView_pay;
            missingName = "recyclerViewPay";
            RecyclerView recyclerViewPay = rootView.findViewById(id);
            if (recyclerViewPay == null) {
                break missingId;
            }

            id = R.id.rl_del_bar;
            missingName = "rlDelBar";
            RelativeLayout rlDelBar = rootView.findViewById(id);
            if (rlDelBar == null) {
                break missingId;
            }

            id = R.id.to_pay;
            missingName = "toPay";
            SuperTextView toPay = rootView.findViewById(id);
            if (toPay == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            missingName = "tvVip";
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // Casting the root to LinearLayout last means a root of another type throws
            // ClassCastException only after all seven lookups succeed.
            return new ActivityVip1Binding((LinearLayout) rootView, ivBack, llContent, recyclerView,
                    recyclerViewPay, rlDelBar, toPay, tvVip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
