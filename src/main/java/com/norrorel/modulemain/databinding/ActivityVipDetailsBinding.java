/*
 * Collects the views of the activity_vip_details layout into final fields, so callers reach them
 * directly. inflate builds the tree from the layout and passes its root to bind. bind finds the
 * seven required children by R.id in a fixed order and throws a NullPointerException naming the
 * first absent one; otherwise it calls the private constructor. getRoot returns the LinearLayout
 * root that those lookups searched.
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
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityVipDetailsBinding implements ViewBinding {
    /**
     * Root passed to bind, stored after a cast to LinearLayout; it is also the view that every
     * lookup searched under.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vipDetailsName;

    @NonNull
    public final TextView vipDetailsNumber;

    /**
     * The three RelativeLayout fields are only located here. This class sets no listeners or
     * content on them, or on any other field.
     */
    @NonNull
    public final RelativeLayout vipDetailsOutRecord;

    @NonNull
    public final ImageView vipDetailsPhoto;

    @NonNull
    public final RelativeLayout vipDetailsTop;

    @NonNull
    public final RelativeLayout vipDetailsTopRecord;

    @NonNull
    public final TextView vipDetailsWallet;

    /**
     * Reached only from bind, with all seven lookups non-null. The RelativeLayout parameters, like
     * the TextView ones, could be swapped among themselves without a compile error, so their order
     * must match the call in bind.
     */
    private ActivityVipDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView vipDetailsName, @NonNull TextView vipDetailsNumber,
            @NonNull RelativeLayout vipDetailsOutRecord, @NonNull ImageView vipDetailsPhoto,
            @NonNull RelativeLayout vipDetailsTop, @NonNull RelativeLayout vipDetailsTopRecord,
            @NonNull TextView vipDetailsWallet) {
        this.rootView = rootView;
        this.vipDetailsName = vipDetailsName;
        this.vipDetailsNumber = vipDetailsNumber;
        this.vipDetailsOutRecord = vipDetailsOutRecord;
        this.vipDetailsPhoto = vipDetailsPhoto;
        this.vipDetailsTop = vipDetailsTop;
        this.vipDetailsTopRecord = vipDetailsTopRecord;
        this.vipDetailsWallet = vipDetailsWallet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies LayoutParams during inflation. Attaching happens
     * afterwards with addView, so the returned binding always wraps the layout's own root.
     */
    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById checks the root and all its descendants and returns the first match, so for a
     * duplicated id only one view is bound.
     */
    @NonNull
    public static ActivityVipDetailsBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one is reported by field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.vip_details_name;
            missingName = "vipDetailsName";
            TextView vipDetailsName = rootView.findViewById(id);
            if (vipDetailsName == null) {
                break missingId;
            }

            id = R.id.vip_details_number;
            missingName = "vipDetailsNumber";
            TextView vipDetailsNumber = rootView.findViewById(id);
            if (vipDetailsNumber == null) {
                break missingId;
            }

            id = R.id.vip_details_out_record;
            missingName = "vipDetailsOutRecord";
            RelativeLayout vipDetailsOutRecord = rootView.findViewById(id);
            if (vipDetailsOutRecord == null) {
                break missingId;
            }

            // A view with this id that is not an ImageView makes the typed assignment throw
            // ClassCastException, instead of taking the missing-view path.
            id = R.id.vip_details_photo;
            missingName = "vipDetailsPhoto";
            ImageView vipDetailsPhoto = rootView.findViewById(id);
            if (vipDetailsPhoto == null) {
                break missingId;
            }

            id = R.id.vip_details_top;
            missingName = "vipDetailsTop";
            RelativeLayout vipDetailsTop = rootView.findViewById(id);
            if (vipDetailsTop == null) {
                break missingId;
            }

            id = R.id.vip_details_top_record;
            missingName = "vipDetailsTopRecord";
            RelativeLayout vipDetailsTopRecord = rootView.findViewById(id);
            if (vipDetailsTopRecord == null) {
                break missingId;
            }

            id = R.id.vip_details_wallet;
            missingName = "vipDetailsWallet";
            TextView vipDetailsWallet = rootView.findViewById(id);
            if (vipDetailsWallet == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeds, so a root of
            // another type fails here with ClassCastException.
            return new ActivityVipDetailsBinding((LinearLayout) rootView, vipDetailsName,
                    vipDetailsNumber, vipDetailsOutRecord, vipDetailsPhoto, vipDetailsTop,
                    vipDetailsTopRecord, vipDetailsWallet);
        }
        // missingName was set just before the failed lookup, so the message names that field. For
        // example, it names vipDetailsWallet when only R.id.vip_details_wallet is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
