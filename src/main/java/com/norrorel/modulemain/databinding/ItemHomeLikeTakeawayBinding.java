/*
 * Holds references to the views of the item_home_like_takeaway layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and hand its root to bind, and bind also
 * accepts an existing tree. bind searches for eleven views by ID, one after another in field
 * order, and stops at the first absence with a NullPointerException naming that field. When all
 * are found, the private constructor stores them with the root. Callers then read the public final
 * fields, or use getRoot to insert the item into a container.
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

public final class ItemHomeLikeTakeawayBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from the cast in bind, so the view passed there must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ShapeImageView, so the view with ID ivTakeLabel must be of that class or a
     * subclass, or bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final ShapeImageView ivTakeLabel;

    @NonNull
    public final ImageView ivTakeMore;

    @NonNull
    public final TextView tvTakeBottom;

    @NonNull
    public final TextView tvTakeDistance;

    @NonNull
    public final TextView tvTakeLabel;

    @NonNull
    public final TextView tvTakeScore;

    @NonNull
    public final TextView tvTakeSubTitle;

    /**
     * The three tag views are separate fields, and each is required: bind rejects a tree lacking
     * any one of tvTakeTag0, tvTakeTag1 or tvTakeTag2.
     */
    @NonNull
    public final TextView tvTakeTag0;

    @NonNull
    public final TextView tvTakeTag1;

    @NonNull
    public final TextView tvTakeTag2;

    @NonNull
    public final TextView tvTakeTitle;

    /**
     * Private, so an instance exists only when bind has found all eleven views.
     */
    private ItemHomeLikeTakeawayBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeImageView ivTakeLabel, @NonNull ImageView ivTakeMore,
            @NonNull TextView tvTakeBottom, @NonNull TextView tvTakeDistance,
            @NonNull TextView tvTakeLabel, @NonNull TextView tvTakeScore,
            @NonNull TextView tvTakeSubTitle, @NonNull TextView tvTakeTag0,
            @NonNull TextView tvTakeTag1, @NonNull TextView tvTakeTag2,
            @NonNull TextView tvTakeTitle) {
        this.rootView = rootView;
        this.ivTakeLabel = ivTakeLabel;
        this.ivTakeMore = ivTakeMore;
        this.tvTakeBottom = tvTakeBottom;
        this.tvTakeDistance = tvTakeDistance;
        this.tvTakeLabel = tvTakeLabel;
        this.tvTakeScore = tvTakeScore;
        this.tvTakeSubTitle = tvTakeSubTitle;
        this.tvTakeTag0 = tvTakeTag0;
        this.tvTakeTag1 = tvTakeTag1;
        this.tvTakeTag2 = tvTakeTag2;
        this.tvTakeTitle = tvTakeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLikeTakeawayBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attachment, so the root starts
        // detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLikeTakeawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent supplies only layout parameters. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_home_like_takeaway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLikeTakeawayBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivTakeLabel";
            // Order matters for reporting. If tvTakeScore and tvTakeTag2 were both missing, the
            // break after tvTakeScore fires first, and the later lookups never run.
            ShapeImageView ivTakeLabel = rootView.findViewById(R.id.ivTakeLabel);
            if (ivTakeLabel == null) {
                break missingId;
            }

            missingId = "ivTakeMore";
            ImageView ivTakeMore = rootView.findViewById(R.id.ivTakeMore);
            if (ivTakeMore == null) {
                break missingId;
            }

            missingId = "tvTakeBottom";
            TextView tvTakeBottom = rootView.findViewById(R.id.tvTakeBottom);
            if (tvTakeBottom == null) {
                break missingId;
            }

            missingId = "tvTakeDistance";
            TextView tvTakeDistance = rootView.findViewById(R.id.tvTakeDistance);
            if (tvTakeDistance == null) {
                break missingId;
            }

            missingId = "tvTakeLabel";
            TextView tvTakeLabel = rootView.findViewById(R.id.tvTakeLabel);
            if (tvTakeLabel == null) {
                break missingId;
            }

            missingId = "tvTakeScore";
            TextView tvTakeScore = rootView.findViewById(R.id.tvTakeScore);
            if (tvTakeScore == null) {
                break missingId;
            }

            missingId = "tvTakeSubTitle";
            TextView tvTakeSubTitle = rootView.findViewById(R.id.tvTakeSubTitle);
            if (tvTakeSubTitle == null) {
                break missingId;
            }

            missingId = "tvTakeTag0";
            TextView tvTakeTag0 = rootView.findViewById(R.id.tvTakeTag0);
            if (tvTakeTag0 == null) {
                break missingId;
            }

            missingId = "tvTakeTag1";
            TextView tvTakeTag1 = rootView.findViewById(R.id.tvTakeTag1);
            if (tvTakeTag1 == null) {
                break missingId;
            }

            missingId = "tvTakeTag2";
            TextView tvTakeTag2 = rootView.findViewById(R.id.tvTakeTag2);
            if (tvTakeTag2 == null) {
                break missingId;
            }

            missingId = "tvTakeTitle";
            TextView tvTakeTitle = rootView.findViewById(R.id.tvTakeTitle);
            if (tvTakeTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
            // the root is another ViewGroup type.
            return new ItemHomeLikeTakeawayBinding((LinearLayout) rootView, ivTakeLabel, ivTakeMore,
                    tvTakeBottom, tvTakeDistance, tvTakeLabel, tvTakeScore, tvTakeSubTitle,
                    tvTakeTag0, tvTakeTag1, tvTakeTag2, tvTakeTitle);
        }
        // Thrown only after a break. The name matches the resource ID spelling in this layout, as
        // in "Missing required view with ID: tvTakeTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
