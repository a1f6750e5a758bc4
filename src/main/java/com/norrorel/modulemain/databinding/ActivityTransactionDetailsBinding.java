/*
 * Holds direct references to the views of the activity_transaction_details layout, so callers can
 * set their content without searching the tree themselves. Both inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up the seventeen required children by
 * R.id and stops at the first one not found; otherwise it builds the object through the private
 * constructor. The references are final and set once, and getRoot returns the LinearLayout that
 * all lookups searched.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityTransactionDetailsBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts its argument to LinearLayout to fill this field, so
     * a root element of a different type makes bind fail.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout layoutCodeName;

    @NonNull
    public final RelativeLayout layoutCost;

    @NonNull
    public final RelativeLayout layoutPostage;

    /**
     * Found like every other field, by searching all levels under the root, so nothing in this
     * class depends on where it sits in the tree relative to the other views.
     */
    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final TextView tvBillAmount;

    @NonNull
    public final TextView tvCodeName;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvOrderBn;

    @NonNull
    public final TextView tvPayPrice;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPostage;

    @NonNull
    public final TextView tvServiceFree;

    @NonNull
    public final TextView tvServiceFreeDesc;

    @NonNull
    public final TextView tvSettlementFree;

    @NonNull
    public final TextView tvSettlementFreeDesc;

    /**
     * Called only from bind, once all seventeen lookups are non-null. The parameter order must
     * match the argument order in bind's return statement: many neighbouring parameters share the
     * TextView type, so a swap would still compile.
     */
    private ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull RelativeLayout layoutCodeName,
            @NonNull RelativeLayout layoutCost, @NonNull RelativeLayout layoutPostage,
            @NonNull NestedScrollView nsv, @NonNull TextView tvBillAmount,
            @NonNull TextView tvCodeName, @NonNull TextView tvCost, @NonNull TextView tvNickName,
            @NonNull TextView tvOrderBn, @NonNull TextView tvPayPrice, @NonNull TextView tvPayTime,
            @NonNull TextView tvPostage, @NonNull TextView tvServiceFree,
            @NonNull TextView tvServiceFreeDesc, @NonNull TextView tvSettlementFree,
            @NonNull TextView tvSettlementFreeDesc) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutCodeName = layoutCodeName;
        this.layoutCost = layoutCost;
        this.layoutPostage = layoutPostage;
        this.nsv = nsv;
        this.tvBillAmount = tvBillAmount;
        this.tvCodeName = tvCodeName;
        this.tvCost = tvCost;
        this.tvNickName = tvNickName;
        this.tvOrderBn = tvOrderBn;
        this.tvPayPrice = tvPayPrice;
        this.tvPayTime = tvPayTime;
        this.tvPostage = tvPostage;
        this.tvServiceFree = tvServiceFree;
        this.tvServiceFreeDesc = tvServiceFreeDesc;
        this.tvSettlementFree = tvSettlementFree;
        this.tvSettlementFreeDesc = tvSettlementFreeDesc;
    }

    /**
     * Returns the stored root, with the return type narrowed from View to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are built from the root element's layout
     * attributes, and the tree starts detached.
     */
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call, so the inflater returns the layout's root
     * rather than the parent. Attaching is done separately below when requested.
     */
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    /**
     * Every lookup goes through findViewById on the root. It checks the root itself and all its
     * descendants and returns the first view with a matching id.
     */
    @NonNull
    public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one is reported by field name.
        int id;
        String missingName;
        // A break from this block jumps to the throw; reaching the return requires all seventeen
        // lookups to succeed.
        missingId: {
            // The variable's type drives findViewById's inferred type. A view with this id that is
            // not an ImageView therefore raises ClassCastException here instead of returning null.
            id = R.id.ivAvatar;
            missingName = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_code_name;
            missingName = "layoutCodeName";
            RelativeLayout layoutCodeName = rootView.findViewById(id);
            if (layoutCodeName == null) {
                break missingId;
            }

            id = R.id.layoutCost;
            missingName = "layoutCost";
            RelativeLayout layoutCost = rootView.findViewById(id);
            if (layoutCost == null) {
                break missingId;
            }

            id = R.id.layoutPostage;
            missingName = "layoutPostage";
            RelativeLayout layoutPostage = rootView.findViewById(id);
            if (layoutPostage == null) {
                break missingId;
            }

            id = R.id.nsv;
            missingName = "nsv";
            NestedScrollView nsv = rootView.findViewById(id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.tvBillAmount;
            missingName = "tvBillAmount";
            TextView tvBillAmount = rootView.findViewById(id);
            if (tvBillAmount == null) {
                break missingId;
            }

            id = R.id.tvCodeName;
            missingName = "tvCodeName";
            TextView tvCodeName = rootView.findViewById(id);
            if (tvCodeName == null) {
                break missingId;
            }

            id = R.id.tvCost;
            missingName = "tvCost";
            TextView tvCost = rootView.findViewById(id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            missingName = "tvNickName";
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvOrderBn;
            missingName = "tvOrderBn";
            TextView tvOrderBn = rootView.findViewById(id);
            if (tvOrderBn == null) {
                break missingId;
            }

            // Example: if every view before this one is present but R.id.tvPayPrice is absent,
            // missingName is tvPayPrice when the null check breaks. The message then reads Missing
            // required view with ID: tvPayPrice.
            id = R.id.tvPayPrice;
            missingName = "tvPayPrice";
            TextView tvPayPrice = rootView.findViewById(id);
            if (tvPayPrice == null) {
                break missingId;
            }

            id = R.id.tvPayTime;
            missingName = "tvPayTime";
            TextView tvPayTime = rootView.findViewById(id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tvPostage;
            missingName = "tvPostage";
            TextView tvPostage = rootView.findViewById(id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.tvServiceFree;
            missingName = "tvServiceFree";
            TextView tvServiceFree = rootView.findViewById(id);
            if (tvServiceFree == null) {
                break missingId;
            }

            id = R.id.tvServiceFreeDesc;
            missingName = "tvServiceFreeDesc";
            TextView tvServiceFreeDesc = rootView.findViewById(id);
            if (tvServiceFreeDesc == null) {
                break missingId;
            }

            id = R.id.tvSettlementFree;
            missingName = "tvSettlementFree";
            TextView tvSettlementFree = rootView.findViewById(id);
            if (tvSettlementFree == null) {
                break missingId;
            }

            id = R.id.tvSettlementFreeDesc;
            missingName = "tvSettlementFreeDesc";
            TextView tvSettlementFreeDesc = rootView.findViewById(id);
            if (tvSettlementFreeDesc == null) {
                break missingId;
            }

            // The root is cast only after all child lookups pass, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the NullPointerException
            // below.
            return new ActivityTransactionDetailsBinding((LinearLayout) rootView, ivAvatar,
                    layoutCodeName, layoutCost, layoutPostage, nsv, tvBillAmount, tvCodeName, tvCost,
                    tvNickName, tvOrderBn, tvPayPrice, tvPayTime, tvPostage, tvServiceFree,
                    tvServiceFreeDesc, tvSettlementFree, tvSettlementFreeDesc);
        }
        // missingName is assigned just before each lookup, so here it names the field whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
