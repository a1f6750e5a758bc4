/*
 * Binds the views of the R.layout.item_home_like_ziying layout, whose root is a LinearLayout, and
 * exposes eight of them as public final fields so callers reach them without repeating lookups.
 * Both inflate overloads end in bind, and bind can also be called on a root that was inflated
 * elsewhere. The constructor is private and only bind calls it, after every lookup has succeeded,
 * so each field of a returned binding holds a view found under that root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.en.libcommon.widget.ShapeImageView;
import com.norrorel.modulemain.R;

public final class ItemHomeLikeZiyingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeImageView ivLikeBg;

    @NonNull
    public final ImageView ivLikeMore;

    @NonNull
    public final NewCashCouponView tvCashCoupon;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvLikeAdLabel;

    @NonNull
    public final TextView tvLikeGroupLab;

    @NonNull
    public final TextView tvLikeMonthlySale;

    @NonNull
    public final TextView tvLikePrice;

    private ItemHomeLikeZiyingBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView ivLikeBg,
            @NonNull ImageView ivLikeMore, @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvFlag,
            @NonNull TextView tvLikeAdLabel, @NonNull TextView tvLikeGroupLab, @NonNull TextView tvLikeMonthlySale,
            @NonNull TextView tvLikePrice) {
        this.rootView = rootView;
        this.ivLikeBg = ivLikeBg;
        this.ivLikeMore = ivLikeMore;
        this.tvCashCoupon = tvCashCoupon;
        this.tvFlag = tvFlag;
        this.tvLikeAdLabel = tvLikeAdLabel;
        this.tvLikeGroupLab = tvLikeGroupLab;
        this.tvLikeMonthlySale = tvLikeMonthlySale;
        this.tvLikePrice = tvLikePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLikeZiyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLikeZiyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params built by that container, but
        // attachment is always false here and is done by addView below instead. As a result, bind
        // always receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_home_like_ziying, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLikeZiyingBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Any failed lookup breaks out of this labeled block straight to the throw, which skips
        // the remaining lookups and the constructor. The label can share its name with the String
        // variable because Java keeps labels in a separate namespace.
        missingId: {
            missingId = "ivLikeBg";
            ShapeImageView ivLikeBg = rootView.findViewById(R.id.ivLikeBg);
            if (ivLikeBg == null) {
                break missingId;
            }

            missingId = "ivLikeMore";
            ImageView ivLikeMore = rootView.findViewById(R.id.ivLikeMore);
            if (ivLikeMore == null) {
                break missingId;
            }

            missingId = "tvCashCoupon";
            NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
            if (tvCashCoupon == null) {
                break missingId;
            }

            missingId = "tvFlag";
            TextView tvFlag = rootView.findViewById(R.id.tv_flag);
            if (tvFlag == null) {
                break missingId;
            }

            missingId = "tvLikeAdLabel";
            TextView tvLikeAdLabel = rootView.findViewById(R.id.tvLikeAdLabel);
            if (tvLikeAdLabel == null) {
                break missingId;
            }

            missingId = "tvLikeGroupLab";
            TextView tvLikeGroupLab = rootView.findViewById(R.id.tvLikeGroupLab);
            if (tvLikeGroupLab == null) {
                break missingId;
            }

            missingId = "tvLikeMonthlySale";
            TextView tvLikeMonthlySale = rootView.findViewById(R.id.tvLikeMonthlySale);
            if (tvLikeMonthlySale == null) {
                break missingId;
            }

            missingId = "tvLikePrice";
            TextView tvLikePrice = rootView.findViewById(R.id.tvLikePrice);
            if (tvLikePrice == null) {
                break missingId;
            }

            return new ItemHomeLikeZiyingBinding((LinearLayout) rootView, ivLikeBg, ivLikeMore, tvCashCoupon, tvFlag,
                    tvLikeAdLabel, tvLikeGroupLab, tvLikeMonthlySale, tvLikePrice);
        }
        // The message carries the field name and not the resource id. For example, if tv_flag is
        // absent, the first three lookups have already succeeded, missingId was last set to
        // "tvFlag", and the message reads "Missing required view with ID: tvFlag".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
