/*
 * Binds the R.layout.item_home_takeout layout, whose root is a FrameLayout, and exposes twelve
 * child views as public final fields, including a RelativeLayout, a NoTouchEventRecyclerView and
 * two SuperTextViews among the TextViews. The inflate overloads create the hierarchy, optionally
 * add it to a parent, and pass the root to bind. Bind looks up the twelve views in field order and
 * stops at the first absent one. A returned binding therefore always has all twelve fields filled
 * with views from the same root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.NoTouchEventRecyclerView;
import com.norrorel.modulemain.R;

public final class ItemHomeTakeoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final LinearLayout llShopName;

    @NonNull
    public final RelativeLayout rlBgRoot;

    @NonNull
    public final NoTouchEventRecyclerView rvImgs;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvPreferential;

    /**
     * This field is typed SuperTextView and not TextView, so the view under
     * R.id.tv_preferential_tip must be of that class for bind to succeed.
     */
    @NonNull
    public final SuperTextView tvPreferentialTip;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final SuperTextView tvTakeoutSelf;

    @NonNull
    public final TextView tvTip;

    /**
     * The private constructor takes the root plus twelve views in the same order that bind looks
     * them up. Only bind calls it, after every lookup has succeeded.
     */
    private ItemHomeTakeoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull LinearLayout llShopName, @NonNull RelativeLayout rlBgRoot,
            @NonNull NoTouchEventRecyclerView rvImgs, @NonNull TextView tvClose, @NonNull TextView tvDistance,
            @NonNull TextView tvPreferential, @NonNull SuperTextView tvPreferentialTip,
            @NonNull TextView tvScore, @NonNull TextView tvShopName, @NonNull SuperTextView tvTakeoutSelf,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.llShopName = llShopName;
        this.rlBgRoot = rlBgRoot;
        this.rvImgs = rvImgs;
        this.tvClose = tvClose;
        this.tvDistance = tvDistance;
        this.tvPreferential = tvPreferential;
        this.tvPreferentialTip = tvPreferentialTip;
        this.tvScore = tvScore;
        this.tvShopName = tvShopName;
        this.tvTakeoutSelf = tvTakeoutSelf;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTakeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so that the returned view is the item root, which bind casts to
        // FrameLayout. Attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_home_takeout, parent, false);
        // When true, the parent must be non-null, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTakeoutBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Each of the twelve steps records its field name and then looks up the view. The first
        // null lookup jumps past the return to the throw.
        missingId: {
            missingId = "ivDel";
            ImageView ivDel = rootView.findViewById(R.id.iv_del);
            if (ivDel == null) {
                break missingId;
            }

            missingId = "llShopName";
            LinearLayout llShopName = rootView.findViewById(R.id.ll_shop_name);
            if (llShopName == null) {
                break missingId;
            }

            missingId = "rlBgRoot";
            RelativeLayout rlBgRoot = rootView.findViewById(R.id.rl_bg_root);
            if (rlBgRoot == null) {
                break missingId;
            }

            missingId = "rvImgs";
            NoTouchEventRecyclerView rvImgs = rootView.findViewById(R.id.rv_imgs);
            if (rvImgs == null) {
                break missingId;
            }

            missingId = "tvClose";
            TextView tvClose = rootView.findViewById(R.id.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            missingId = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingId = "tvPreferential";
            TextView tvPreferential = rootView.findViewById(R.id.tv_preferential);
            if (tvPreferential == null) {
                break missingId;
            }

            missingId = "tvPreferentialTip";
            // If the view with this id is a plain TextView rather than a SuperTextView, the
            // implicit cast on assignment throws ClassCastException instead of the null check
            // catching it.
            SuperTextView tvPreferentialTip = rootView.findViewById(R.id.tv_preferential_tip);
            if (tvPreferentialTip == null) {
                break missingId;
            }

            missingId = "tvScore";
            TextView tvScore = rootView.findViewById(R.id.tv_score);
            if (tvScore == null) {
                break missingId;
            }

            missingId = "tvShopName";
            TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
            if (tvShopName == null) {
                break missingId;
            }

            missingId = "tvTakeoutSelf";
            SuperTextView tvTakeoutSelf = rootView.findViewById(R.id.tv_takeout_self);
            if (tvTakeoutSelf == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned views. The root must be a FrameLayout
            // or the cast throws.
            return new ItemHomeTakeoutBinding((FrameLayout) rootView, ivDel, llShopName, rlBgRoot, rvImgs, tvClose,
                    tvDistance, tvPreferential, tvPreferentialTip, tvScore, tvShopName, tvTakeoutSelf, tvTip);
        }
        // If tv_score is absent, the eight views before it have been found, and the message ends
        // in "tvScore".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
