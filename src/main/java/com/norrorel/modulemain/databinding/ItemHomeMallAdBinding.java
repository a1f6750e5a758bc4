/*
 * Binds the views of the R.layout.item_home_mall_ad layout, whose root is a FrameLayout, and
 * exposes five child views as public final fields. Inflation and binding follow one path: inflate,
 * optionally add to the parent, then bind, which looks up each view in field order and fails fast
 * on the first one that is absent.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.StarBar;
import com.norrorel.modulemain.R;

public final class ItemHomeMallAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final StarBar ratingBar;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTip;

    private ItemHomeMallAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
            @NonNull StarBar ratingBar, @NonNull TextView tvFansNum, @NonNull TextView tvShopName,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ratingBar = ratingBar;
        this.tvFansNum = tvFansNum;
        this.tvShopName = tvShopName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMallAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMallAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as the item root that bind
        // expects. If attach were true, the inflater would return the parent instead and the
        // FrameLayout cast in bind would apply to the wrong view.
        View root = inflater.inflate(R.layout.item_home_mall_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMallAdBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivBg";
            // The generic findViewById casts on assignment, so a view with this id but of another
            // type throws ClassCastException here, before the null check runs.
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "ratingBar";
            StarBar ratingBar = rootView.findViewById(R.id.ratingBar);
            if (ratingBar == null) {
                break missingId;
            }

            missingId = "tvFansNum";
            TextView tvFansNum = rootView.findViewById(R.id.tv_fans_num);
            if (tvFansNum == null) {
                break missingId;
            }

            missingId = "tvShopName";
            TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
            if (tvShopName == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found a view. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ItemHomeMallAdBinding((FrameLayout) rootView, ivBg, ratingBar, tvFansNum, tvShopName, tvTip);
        }
        // If ratingBar is missing, only ivBg has been found, and the message ends in "ratingBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
