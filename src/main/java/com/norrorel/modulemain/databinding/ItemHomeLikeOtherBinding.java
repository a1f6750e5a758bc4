/*
 * Holds references to the views of the item_home_like_other layout, whose root is a LinearLayout.
 * The inflate overloads build that layout and pass its root to bind, which callers may also use on
 * an existing tree. bind finds eight views by ID in a set order and constructs the binding only if
 * all are present. Otherwise it throws a NullPointerException naming the first missing field. The
 * object keeps the views in public final fields and returns the root from getRoot.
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

public final class ItemHomeLikeOtherBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast, so the layout's top-level element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeImageView ivLikeBg;

    @NonNull
    public final ImageView ivLikeMore;

    /**
     * Typed as NewCashCouponView, so the view with ID tv_cash_coupon must be of that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NewCashCouponView tvCashCoupon;

    @NonNull
    public final TextView tvLikeAdLabel;

    @NonNull
    public final TextView tvLikeGroupLab;

    @NonNull
    public final TextView tvLikeMonthlySale;

    @NonNull
    public final TextView tvLikeOldPrice;

    @NonNull
    public final TextView tvLikePrice;

    /**
     * Private; the only caller is bind, after every lookup has succeeded.
     */
    private ItemHomeLikeOtherBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeImageView ivLikeBg, @NonNull ImageView ivLikeMore,
            @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvLikeAdLabel,
            @NonNull TextView tvLikeGroupLab, @NonNull TextView tvLikeMonthlySale,
            @NonNull TextView tvLikeOldPrice, @NonNull TextView tvLikePrice) {
        this.rootView = rootView;
        this.ivLikeBg = ivLikeBg;
        this.ivLikeMore = ivLikeMore;
        this.tvCashCoupon = tvCashCoupon;
        this.tvLikeAdLabel = tvLikeAdLabel;
        this.tvLikeGroupLab = tvLikeGroupLab;
        this.tvLikeMonthlySale = tvLikeMonthlySale;
        this.tvLikeOldPrice = tvLikeOldPrice;
        this.tvLikePrice = tvLikePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLikeOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root is unattached and has no container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLikeOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; attachment happens in the addView call
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_like_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLikeOtherBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivLikeBg";
            // Each break skips the remaining lookups. So if ivLikeBg is missing, later views are
            // never searched, and only ivLikeBg is reported.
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
            // This is the one lookup whose resource name differs from the field name. A missing
            // tv_cash_coupon is therefore reported as tvCashCoupon.
            NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
            if (tvCashCoupon == null) {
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

            missingId = "tvLikeOldPrice";
            TextView tvLikeOldPrice = rootView.findViewById(R.id.tvLikeOldPrice);
            if (tvLikeOldPrice == null) {
                break missingId;
            }

            missingId = "tvLikePrice";
            TextView tvLikePrice = rootView.findViewById(R.id.tvLikePrice);
            if (tvLikePrice == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemHomeLikeOtherBinding((LinearLayout) rootView, ivLikeBg, ivLikeMore,
                    tvCashCoupon, tvLikeAdLabel, tvLikeGroupLab, tvLikeMonthlySale, tvLikeOldPrice,
                    tvLikePrice);
        }
        // The message joins a fixed prefix with the stored field name, as in "Missing required
        // view with ID: tvLikePrice".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
