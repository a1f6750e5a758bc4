/*
 * Holds references to the views of the item_home_like_group layout, whose root is a LinearLayout.
 * The inflate overloads build that layout and pass its root to bind; callers that already have the
 * tree can call bind directly. bind looks up ten child views in field order and stops at the first
 * one absent, reporting its name in a NullPointerException. Only a complete set reaches the
 * private constructor, so each public field of a returned object refers to a view found in the
 * tree.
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

import com.en.libcommon.widget.ShapeImageView;
import com.norrorel.modulemain.R;

public final class ItemHomeLikeGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot with its narrow LinearLayout type; bind casts the view it is given to
     * this type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ShapeImageView, so the view with ID ivGroupBg must be that class or a subclass.
     * Because findViewById returns a generic type, a mismatch shows up as a ClassCastException at
     * the assignment in bind, not as a null.
     */
    @NonNull
    public final ShapeImageView ivGroupBg;

    @NonNull
    public final ImageView ivGroupMore;

    @NonNull
    public final TextView tvGroupCount;

    @NonNull
    public final TextView tvGroupLab;

    @NonNull
    public final TextView tvGroupLabText;

    @NonNull
    public final TextView tvGroupMonthlySale;

    @NonNull
    public final TextView tvGroupOldPrice;

    @NonNull
    public final TextView tvGroupPrice;

    @NonNull
    public final TextView tvGroupScore;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind after all ten lookups have returned non-null
     * views.
     */
    private ItemHomeLikeGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeImageView ivGroupBg, @NonNull ImageView ivGroupMore,
            @NonNull TextView tvGroupCount, @NonNull TextView tvGroupLab,
            @NonNull TextView tvGroupLabText, @NonNull TextView tvGroupMonthlySale,
            @NonNull TextView tvGroupOldPrice, @NonNull TextView tvGroupPrice,
            @NonNull TextView tvGroupScore, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivGroupBg = ivGroupBg;
        this.ivGroupMore = ivGroupMore;
        this.tvGroupCount = tvGroupCount;
        this.tvGroupLab = tvGroupLab;
        this.tvGroupLabText = tvGroupLabText;
        this.tvGroupMonthlySale = tvGroupMonthlySale;
        this.tvGroupOldPrice = tvGroupOldPrice;
        this.tvGroupPrice = tvGroupPrice;
        this.tvGroupScore = tvGroupScore;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLikeGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left unattached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLikeGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for it. Attachment
        // is done by the addView call below, so a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.item_home_like_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLikeGroupBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivGroupBg";
            // Each lookup searches the whole tree under rootView. If ivGroupBg and tvTime were
            // both absent, only ivGroupBg would be reported, because the break after the first
            // failure skips every later lookup.
            ShapeImageView ivGroupBg = rootView.findViewById(R.id.ivGroupBg);
            if (ivGroupBg == null) {
                break missingId;
            }

            missingId = "ivGroupMore";
            ImageView ivGroupMore = rootView.findViewById(R.id.ivGroupMore);
            if (ivGroupMore == null) {
                break missingId;
            }

            missingId = "tvGroupCount";
            TextView tvGroupCount = rootView.findViewById(R.id.tvGroupCount);
            if (tvGroupCount == null) {
                break missingId;
            }

            missingId = "tvGroupLab";
            TextView tvGroupLab = rootView.findViewById(R.id.tvGroupLab);
            if (tvGroupLab == null) {
                break missingId;
            }

            missingId = "tvGroupLabText";
            TextView tvGroupLabText = rootView.findViewById(R.id.tvGroupLabText);
            if (tvGroupLabText == null) {
                break missingId;
            }

            missingId = "tvGroupMonthlySale";
            TextView tvGroupMonthlySale = rootView.findViewById(R.id.tvGroupMonthlySale);
            if (tvGroupMonthlySale == null) {
                break missingId;
            }

            missingId = "tvGroupOldPrice";
            TextView tvGroupOldPrice = rootView.findViewById(R.id.tvGroupOldPrice);
            if (tvGroupOldPrice == null) {
                break missingId;
            }

            missingId = "tvGroupPrice";
            TextView tvGroupPrice = rootView.findViewById(R.id.tvGroupPrice);
            if (tvGroupPrice == null) {
                break missingId;
            }

            missingId = "tvGroupScore";
            TextView tvGroupScore = rootView.findViewById(R.id.tvGroupScore);
            if (tvGroupScore == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. If the root is not a LinearLayout, the
            // cast throws ClassCastException.
            return new ItemHomeLikeGroupBinding((LinearLayout) rootView, ivGroupBg, ivGroupMore,
                    tvGroupCount, tvGroupLab, tvGroupLabText, tvGroupMonthlySale, tvGroupOldPrice,
                    tvGroupPrice, tvGroupScore, tvTime);
        }
        // Each field here is spelled like its resource ID, so the reported name matches the
        // layout, for example "Missing required view with ID: tvTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
