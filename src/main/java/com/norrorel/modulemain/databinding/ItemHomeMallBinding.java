/*
 * Binds the views of the R.layout.item_home_mall layout, whose root is a FrameLayout, and exposes
 * nine child views as public final fields, including two LinearLayout containers and a
 * NoTouchEventRecyclerView. Each inflate overload funnels into bind, which resolves the views one
 * at a time in declaration order. It either returns a binding holding all nine views or throws for
 * the first view that is absent, so a binding is never returned half filled.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NoTouchEventRecyclerView;
import com.norrorel.modulemain.R;

public final class ItemHomeMallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llShopName;

    @NonNull
    public final NoTouchEventRecyclerView rvImgs;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPayNum;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTip;

    /**
     * The constructor is private and its only caller is bind, which passes views it has already
     * checked.
     */
    private ItemHomeMallBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llShopName,
            @NonNull NoTouchEventRecyclerView rvImgs, @NonNull TextView tvOldPrice, @NonNull TextView tvPayNum,
            @NonNull TextView tvSalePrice, @NonNull TextView tvShopName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.llPrice = llPrice;
        this.llShopName = llShopName;
        this.rvImgs = rvImgs;
        this.tvOldPrice = tvOldPrice;
        this.tvPayNum = tvPayNum;
        this.tvSalePrice = tvSalePrice;
        this.tvShopName = tvShopName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build layout params from, so the root's
     * layout attributes from XML are not applied until some later parent supplies params.
     */
    @NonNull
    public static ItemHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMallBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Each lookup writes its field name into missingId before the search, so when a break
        // exits this block the variable names exactly the view that failed.
        missingId: {
            missingId = "ivDel";
            ImageView ivDel = rootView.findViewById(R.id.iv_del);
            if (ivDel == null) {
                break missingId;
            }

            missingId = "llPrice";
            LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
            if (llPrice == null) {
                break missingId;
            }

            missingId = "llShopName";
            LinearLayout llShopName = rootView.findViewById(R.id.ll_shop_name);
            if (llShopName == null) {
                break missingId;
            }

            missingId = "rvImgs";
            // The lookup covers rootView and all its descendants, so the id must be unique within
            // the item for the right view to be returned.
            NoTouchEventRecyclerView rvImgs = rootView.findViewById(R.id.rv_imgs);
            if (rvImgs == null) {
                break missingId;
            }

            missingId = "tvOldPrice";
            TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
            if (tvOldPrice == null) {
                break missingId;
            }

            missingId = "tvPayNum";
            TextView tvPayNum = rootView.findViewById(R.id.tv_pay_num);
            if (tvPayNum == null) {
                break missingId;
            }

            missingId = "tvSalePrice";
            TextView tvSalePrice = rootView.findViewById(R.id.tv_sale_price);
            if (tvSalePrice == null) {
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

            // At this point all nine lookups are non-null, so the binding holds all nine views.
            // The root is cast to FrameLayout.
            return new ItemHomeMallBinding((FrameLayout) rootView, ivDel, llPrice, llShopName, rvImgs, tvOldPrice,
                    tvPayNum, tvSalePrice, tvShopName, tvTip);
        }
        // The reported name is the first one missing in order. If both tv_old_price and tv_tip are
        // absent, the message ends in "tvOldPrice" because the block exits at that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
