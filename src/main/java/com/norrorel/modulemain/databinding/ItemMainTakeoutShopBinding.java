/*
 * Wraps the item_main_takeout_shop layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Either inflate overload creates the view tree and
 * passes it to bind. bind finds each child by ID, and the private constructor only stores what
 * bind found, so a built instance never holds a null field. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a RelativeLayout. A missing child ends in a
 * NullPointerException that names the field, not the resource ID.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemMainTakeoutShopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvCover;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final LinearLayout llShopTags;

    @NonNull
    public final RecyclerView recShopInTags;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvDistance;

    /**
     * Declared as SuperTextView, so the element with ID tv_enter_shop must be that class or a
     * subclass; findViewById's generic result is cast on assignment in bind, and any other class
     * throws ClassCastException.
     */
    @NonNull
    public final SuperTextView tvEnterShop;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only path that creates an instance, and every argument has already
     * passed its null check.
     */
    private ItemMainTakeoutShopBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCover,
            @NonNull ImageView ivShop, @NonNull LinearLayout llShopTags,
            @NonNull RecyclerView recShopInTags, @NonNull TextView tvDescribe,
            @NonNull TextView tvDistance, @NonNull SuperTextView tvEnterShop,
            @NonNull TextView tvGoodsName, @NonNull TextView tvGrade, @NonNull TextView tvScale,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cvCover = cvCover;
        this.ivShop = ivShop;
        this.llShopTags = llShopTags;
        this.recShopInTags = recShopInTags;
        this.tvDescribe = tvDescribe;
        this.tvDistance = tvDistance;
        this.tvEnterShop = tvEnterShop;
        this.tvGoodsName = tvGoodsName;
        this.tvGrade = tvGrade;
        this.tvScale = tvScale;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainTakeoutShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTakeoutShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false while still passing parent, so the parent can supply
        // layout params for the root while the add is done by hand below; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_main_takeout_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTakeoutShopBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // A break leaves the labeled block at the first null lookup, so the return at its end is
        // reached only when all eleven views exist. Lookups run in field order, so if tv_grade and
        // tv_time are both absent, the message reads "Missing required view with ID: tvGrade".
        missingId: {
            missingId = "cvCover";
            CardView cvCover = rootView.findViewById(R.id.cv_cover);
            if (cvCover == null) {
                break missingId;
            }

            missingId = "ivShop";
            ImageView ivShop = rootView.findViewById(R.id.iv_shop);
            if (ivShop == null) {
                break missingId;
            }

            missingId = "llShopTags";
            LinearLayout llShopTags = rootView.findViewById(R.id.ll_shop_tags);
            if (llShopTags == null) {
                break missingId;
            }

            missingId = "recShopInTags";
            RecyclerView recShopInTags = rootView.findViewById(R.id.rec_shop_in_tags);
            if (recShopInTags == null) {
                break missingId;
            }

            missingId = "tvDescribe";
            TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
            if (tvDescribe == null) {
                break missingId;
            }

            missingId = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingId = "tvEnterShop";
            SuperTextView tvEnterShop = rootView.findViewById(R.id.tv_enter_shop);
            if (tvEnterShop == null) {
                break missingId;
            }

            missingId = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingId;
            }

            missingId = "tvGrade";
            TextView tvGrade = rootView.findViewById(R.id.tv_grade);
            if (tvGrade == null) {
                break missingId;
            }

            missingId = "tvScale";
            TextView tvScale = rootView.findViewById(R.id.tv_scale);
            if (tvScale == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view exception.
            return new ItemMainTakeoutShopBinding((RelativeLayout) rootView, cvCover, ivShop,
                    llShopTags, recShopInTags, tvDescribe, tvDistance, tvEnterShop, tvGoodsName,
                    tvGrade, tvScale, tvTime);
        }
        // Reached only through a break, so missingId has always been set by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
