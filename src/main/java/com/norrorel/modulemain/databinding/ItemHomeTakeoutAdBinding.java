/*
 * Binds the R.layout.item_home_takeout_ad layout under a FrameLayout root and exposes six child
 * views as public final fields: two ImageViews, a LinearLayout, a NoTouchEventRecyclerView, a
 * SuperTextView and a plain View. Inflation always goes through bind, which checks each view in
 * order and either returns a binding with all six set or throws naming the first field it could
 * not find.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.NoTouchEventRecyclerView;
import com.norrorel.modulemain.R;

public final class ItemHomeTakeoutAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final ImageView ivShopBg;

    @NonNull
    public final LinearLayout llLabelList;

    @NonNull
    public final NoTouchEventRecyclerView rvImgs;

    @NonNull
    public final SuperTextView stvShopName;

    /**
     * Typed as plain View, so the assignment in bind accepts any view class with this id and can
     * never throw ClassCastException.
     */
    @NonNull
    public final View viewSpec;

    private ItemHomeTakeoutAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShop,
            @NonNull ImageView ivShopBg, @NonNull LinearLayout llLabelList,
            @NonNull NoTouchEventRecyclerView rvImgs, @NonNull SuperTextView stvShopName,
            @NonNull View viewSpec) {
        this.rootView = rootView;
        this.ivShop = ivShop;
        this.ivShopBg = ivShopBg;
        this.llLabelList = llLabelList;
        this.rvImgs = rvImgs;
        this.stvShopName = stvShopName;
        this.viewSpec = viewSpec;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTakeoutAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTakeoutAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent for layout params, but attach is always false.
        // Attachment happens separately so that bind receives the FrameLayout root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_home_takeout_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTakeoutAdBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivShop";
            ImageView ivShop = rootView.findViewById(R.id.iv_shop);
            if (ivShop == null) {
                break missingId;
            }

            missingId = "ivShopBg";
            ImageView ivShopBg = rootView.findViewById(R.id.iv_shop_bg);
            if (ivShopBg == null) {
                break missingId;
            }

            missingId = "llLabelList";
            LinearLayout llLabelList = rootView.findViewById(R.id.ll_label_list);
            if (llLabelList == null) {
                break missingId;
            }

            missingId = "rvImgs";
            NoTouchEventRecyclerView rvImgs = rootView.findViewById(R.id.rv_imgs);
            if (rvImgs == null) {
                break missingId;
            }

            missingId = "stvShopName";
            SuperTextView stvShopName = rootView.findViewById(R.id.stv_shop_name);
            if (stvShopName == null) {
                break missingId;
            }

            missingId = "viewSpec";
            // Because the target type is View, only the null check can reject this lookup, which
            // happens when R.id.view_spec is not found under the root.
            View viewSpec = rootView.findViewById(R.id.view_spec);
            if (viewSpec == null) {
                break missingId;
            }

            // All six views are present when this line is reached, and the root is cast to
            // FrameLayout.
            return new ItemHomeTakeoutAdBinding((FrameLayout) rootView, ivShop, ivShopBg, llLabelList, rvImgs,
                    stvShopName, viewSpec);
        }
        // If stv_shop_name is absent, the first four views have been found, and the message ends
        // in "stvShopName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
