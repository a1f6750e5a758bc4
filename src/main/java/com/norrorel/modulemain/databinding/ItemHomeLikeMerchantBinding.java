/*
 * Holds references to the views of the item_home_like_merchant layout, whose top-level element is
 * a RelativeLayout. The inflate overloads create that layout and forward its root to bind, which
 * also accepts a tree built elsewhere. bind finds eight views by ID in a fixed order and either
 * passes them all to the private constructor or throws a NullPointerException naming the first one
 * missing. Callers then read the public final fields and getRoot.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.ShapeImageView;
import com.norrorel.modulemain.R;

public final class ItemHomeLikeMerchantBinding implements ViewBinding {
    /**
     * Filled by casting the view handed to bind, so the layout's root must be a RelativeLayout for
     * binding to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeImageView ivMerchantBg;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Looked up separately from rootView. Because findViewById also checks the view it is called
     * on, this can be the same object as rootView if the root carries the rlRoot ID.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvLikeTag0;

    @NonNull
    public final TextView tvLikeTag1;

    @NonNull
    public final TextView tvLikeTag2;

    @NonNull
    public final TextView tvNewTakeDistance;

    @NonNull
    public final TextView tvShopTitle;

    /**
     * Private; bind calls it only after all eight lookups have returned non-null views.
     */
    private ItemHomeLikeMerchantBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeImageView ivMerchantBg, @NonNull LinearLayout llContent,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvLikeTag0,
            @NonNull TextView tvLikeTag1, @NonNull TextView tvLikeTag2,
            @NonNull TextView tvNewTakeDistance, @NonNull TextView tvShopTitle) {
        this.rootView = rootView;
        this.ivMerchantBg = ivMerchantBg;
        this.llContent = llContent;
        this.rlRoot = rlRoot;
        this.tvLikeTag0 = tvLikeTag0;
        this.tvLikeTag1 = tvLikeTag1;
        this.tvLikeTag2 = tvLikeTag2;
        this.tvNewTakeDistance = tvNewTakeDistance;
        this.tvShopTitle = tvShopTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLikeMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLikeMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off here so the parent only supplies layout parameters. The
        // explicit addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_like_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLikeMerchantBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivMerchantBg";
            // Lookups run in field order and end at the first failure. With both tvLikeTag1 and
            // tvShopTitle absent, the message names tvLikeTag1 and tvShopTitle is never searched.
            ShapeImageView ivMerchantBg = rootView.findViewById(R.id.ivMerchantBg);
            if (ivMerchantBg == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                break missingId;
            }

            missingId = "rlRoot";
            RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
            if (rlRoot == null) {
                break missingId;
            }

            missingId = "tvLikeTag0";
            TextView tvLikeTag0 = rootView.findViewById(R.id.tvLikeTag0);
            if (tvLikeTag0 == null) {
                break missingId;
            }

            missingId = "tvLikeTag1";
            TextView tvLikeTag1 = rootView.findViewById(R.id.tvLikeTag1);
            if (tvLikeTag1 == null) {
                break missingId;
            }

            missingId = "tvLikeTag2";
            TextView tvLikeTag2 = rootView.findViewById(R.id.tvLikeTag2);
            if (tvLikeTag2 == null) {
                break missingId;
            }

            missingId = "tvNewTakeDistance";
            TextView tvNewTakeDistance = rootView.findViewById(R.id.tvNewTakeDistance);
            if (tvNewTakeDistance == null) {
                break missingId;
            }

            missingId = "tvShopTitle";
            TextView tvShopTitle = rootView.findViewById(R.id.tvShopTitle);
            if (tvShopTitle == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast throws ClassCastException if the root is
            // another ViewGroup type.
            return new ItemHomeLikeMerchantBinding((RelativeLayout) rootView, ivMerchantBg,
                    llContent, rlRoot, tvLikeTag0, tvLikeTag1, tvLikeTag2, tvNewTakeDistance,
                    tvShopTitle);
        }
        // The name reported is the one stored just before the failed lookup; here it matches the
        // resource ID's spelling, as in tvNewTakeDistance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
