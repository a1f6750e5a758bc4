/*
 * Holds direct references to the views of the item_home_group_coupon layout, so callers can reach
 * them without repeated lookups. Callers use an inflate overload, which builds the view tree and
 * passes its root to bind, or call bind on a tree they already have. bind looks up ten child views
 * by resource ID in a fixed order. Only when every lookup succeeds does it hand them, with the
 * root, to the private constructor; the public final fields and getRoot then expose them
 * unchanged.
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

import com.norrorel.modulemain.R;

public final class ItemHomeGroupCouponBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind fills it by casting the view it receives, so the layout's
     * top-level element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llShopName;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvMarkPrice;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only way to build an instance, and every field it receives has
     * already passed a null check there.
     */
    private ItemHomeGroupCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivImg, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llShopName, @NonNull TextView tvDistance,
            @NonNull TextView tvGoodsName, @NonNull TextView tvMarkPrice,
            @NonNull TextView tvSalePrice, @NonNull TextView tvShopName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivImg = ivImg;
        this.llPrice = llPrice;
        this.llShopName = llShopName;
        this.tvDistance = tvDistance;
        this.tvGoodsName = tvGoodsName;
        this.tvMarkPrice = tvMarkPrice;
        this.tvSalePrice = tvSalePrice;
        this.tvShopName = tvShopName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGroupCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that suit it.
        // Attachment is forced off here and done by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_group_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGroupCouponBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivDel";
            // Lookups stop at the first view not found. If both tv_distance and tv_tip were
            // absent, the break after tv_distance fires first, and the message names tvDistance
            // only.
            ImageView ivDel = rootView.findViewById(R.id.iv_del);
            if (ivDel == null) {
                break missingId;
            }

            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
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

            missingId = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingId = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingId;
            }

            missingId = "tvMarkPrice";
            TextView tvMarkPrice = rootView.findViewById(R.id.tv_mark_price);
            if (tvMarkPrice == null) {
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

            // Reached only after all ten lookups succeed. A root of any other ViewGroup type fails
            // this cast with ClassCastException rather than the exception below.
            return new ItemHomeGroupCouponBinding((FrameLayout) rootView, ivDel, ivImg, llPrice,
                    llShopName, tvDistance, tvGoodsName, tvMarkPrice, tvSalePrice, tvShopName,
                    tvTip);
        }
        // Reached only through a break. The message uses the field name, such as ivDel, not the
        // resource name iv_del.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
