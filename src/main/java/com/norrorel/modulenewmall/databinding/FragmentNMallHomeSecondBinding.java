/*
 * Binds the fragment_n_mall_home_second layout: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. Its fields and ids match the category binding, so either class works on a
 * tree carrying those ids under a LinearLayout root.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

public final class FragmentNMallHomeSecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout viewContent;

    /**
     * Only bind creates instances, so both public fields are non-null whenever an object exists.
     */
    private FragmentNMallHomeSecondBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout viewContent) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNMallHomeSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNMallHomeSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, and an attached result comes only from the addView below,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_n_mall_home_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNMallHomeSecondBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // If recyclerView is missing, the SmartRefreshLayout lookup is skipped and the error names
        // recyclerView.
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "viewContent";
            SmartRefreshLayout viewContent = rootView.findViewById(R.id.view_content);
            if (viewContent == null) {
                break missingId;
            }

            return new FragmentNMallHomeSecondBinding((LinearLayout) rootView, recyclerView,
                    viewContent);
        }
        // The message combines the fixed prefix with the field name, for example "Missing required
        // view with ID: viewContent".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
