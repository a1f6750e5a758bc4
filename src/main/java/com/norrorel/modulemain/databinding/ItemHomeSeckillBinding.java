/*
 * Binds the four child views of the R.layout.item_home_seckill layout under a ConstraintLayout
 * root and exposes them as public final fields. The inflate overloads create the hierarchy and
 * hand its root to bind, which performs all lookups and throws on the first one that is absent.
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

public final class ItemHomeSeckillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvSalePrice;

    private ItemHomeSeckillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
            @NonNull TextView tvLabel, @NonNull TextView tvOldPrice, @NonNull TextView tvSalePrice) {
        this.rootView = rootView;
        this.ivGoods = ivGoods;
        this.tvLabel = tvLabel;
        this.tvOldPrice = tvOldPrice;
        this.tvSalePrice = tvSalePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSeckillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSeckillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_seckill, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSeckillBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivGoods";
            ImageView ivGoods = rootView.findViewById(R.id.iv_goods);
            if (ivGoods == null) {
                break missingId;
            }

            missingId = "tvLabel";
            TextView tvLabel = rootView.findViewById(R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            missingId = "tvOldPrice";
            TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
            if (tvOldPrice == null) {
                break missingId;
            }

            missingId = "tvSalePrice";
            TextView tvSalePrice = rootView.findViewById(R.id.tv_sale_price);
            if (tvSalePrice == null) {
                break missingId;
            }

            // This line is reached only after ivGoods, tvLabel, tvOldPrice and tvSalePrice are all
            // found. The root must be a ConstraintLayout or the cast throws.
            return new ItemHomeSeckillBinding((ConstraintLayout) rootView, ivGoods, tvLabel, tvOldPrice, tvSalePrice);
        }
        // If iv_goods is absent, no other lookup runs, and the message ends in "ivGoods".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
