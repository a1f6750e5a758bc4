/*
 * Inflates fragment_bankcard_record and holds its root LinearLayout with two TextViews found by
 * id, tvStartTime and tvEndTime. Both inflate overloads pass the new tree to bind, which returns
 * the holder only when both TextViews are present.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * @noinspection ClassCanBeRecord
 */
public final class FragmentBankcardRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private FragmentBankcardRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankcardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankcardRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params. attachToParent then decides whether it is added, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_bankcard_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankcardRecordBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // tv_end_time is checked before tv_start_time, so when both are absent the exception names
        // tvEndTime.
        missingId: {
            missingId = "tvEndTime";
            TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
            if (tvEndTime == null) {
                break missingId;
            }

            missingId = "tvStartTime";
            TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
            if (tvStartTime == null) {
                break missingId;
            }

            // The LinearLayout cast fails with ClassCastException if the root has another type.
            return new FragmentBankcardRecordBinding((LinearLayout) rootView, tvEndTime,
                    tvStartTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
