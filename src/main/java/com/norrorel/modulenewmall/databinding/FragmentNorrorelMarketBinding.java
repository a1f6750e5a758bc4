/*
 * Binds the fragment_norrorel_market layout, a FrameLayout root holding one required ImageView.
 * inflate builds the tree and passes it to bind, which returns an instance only when iv_move_top
 * is found.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class FragmentNorrorelMarketBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivMoveTop;

    private FragmentNorrorelMarketBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivMoveTop) {
        this.rootView = rootView;
        this.ivMoveTop = ivMoveTop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNorrorelMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNorrorelMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so that bind receives the FrameLayout itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_norrorel_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNorrorelMarketBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        missingId: {
            missingId = "ivMoveTop";
            ImageView ivMoveTop = rootView.findViewById(R.id.iv_move_top);
            if (ivMoveTop == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose top element is another type fails
            // here even when iv_move_top is present.
            return new FragmentNorrorelMarketBinding((FrameLayout) rootView, ivMoveTop);
        }
        // With a single lookup, the only possible message ends in ivMoveTop.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
