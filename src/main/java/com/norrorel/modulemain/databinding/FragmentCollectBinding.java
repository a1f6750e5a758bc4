/*
 * Inflates fragment_collect and exposes its root LinearLayout, a nested LinearLayout and three
 * TextViews found by id. inflate always delegates to bind. bind builds the holder only when all
 * four children are present, and otherwise throws a NullPointerException naming the first one
 * missing in its fixed check order.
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
public final class FragmentCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvSelectedAll;

    @NonNull
    public final TextView tvSelectedCount;

    private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
            @NonNull TextView tvDel, @NonNull TextView tvSelectedAll,
            @NonNull TextView tvSelectedCount) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.tvDel = tvDel;
        this.tvSelectedAll = tvSelectedAll;
        this.tvSelectedCount = tvSelectedCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the only attach is the addView below. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // The order is llBottom, tvDel, tvSelectedAll, tvSelectedCount. With tv_del and
        // tv_selected_count both absent, the exception message ends in tvDel.
        missingId: {
            missingId = "llBottom";
            LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            missingId = "tvDel";
            TextView tvDel = rootView.findViewById(R.id.tv_del);
            if (tvDel == null) {
                break missingId;
            }

            missingId = "tvSelectedAll";
            TextView tvSelectedAll = rootView.findViewById(R.id.tv_selected_all);
            if (tvSelectedAll == null) {
                break missingId;
            }

            missingId = "tvSelectedCount";
            TextView tvSelectedCount = rootView.findViewById(R.id.tv_selected_count);
            if (tvSelectedCount == null) {
                break missingId;
            }

            return new FragmentCollectBinding((LinearLayout) rootView, llBottom, tvDel,
                    tvSelectedAll, tvSelectedCount);
        }
        // Only a break reaches this line, and missingId then holds the name set just before the
        // failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
