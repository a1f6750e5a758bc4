/*
 * Binds the R.layout.item_home_takeout_ad_img layout, whose root is a ConstraintLayout, and
 * exposes one ImageView and three TextViews as public final fields. Both inflate overloads lead to
 * bind, the only path to the private constructor, which resolves each view in order and throws at
 * the first one missing.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHomeTakeoutAdImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsPriceOld;

    /**
     * Only bind calls this, passing views that have each passed a null check.
     */
    private ItemHomeTakeoutAdImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
            @NonNull TextView tvGoodsPriceOld) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsPriceOld = tvGoodsPriceOld;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTakeoutAdImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, leaving the caller to add
        // getRoot to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTakeoutAdImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_takeout_ad_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTakeoutAdImgBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // A null lookup breaks out of this block to the throw below, so the constructor runs only
        // when the block finishes without a break.
        missingId: {
            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            missingId = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingId;
            }

            missingId = "tvGoodsPrice";
            TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            missingId = "tvGoodsPriceOld";
            TextView tvGoodsPriceOld = rootView.findViewById(R.id.tv_goods_price_old);
            if (tvGoodsPriceOld == null) {
                break missingId;
            }

            // All four views were found, and the root is cast to ConstraintLayout.
            return new ItemHomeTakeoutAdImgBinding((ConstraintLayout) rootView, ivImg, tvGoodsName, tvGoodsPrice,
                    tvGoodsPriceOld);
        }
        // If tv_goods_price_old is absent, the message ends in "tvGoodsPriceOld" after the other
        // three lookups have succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
