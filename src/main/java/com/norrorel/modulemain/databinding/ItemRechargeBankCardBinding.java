/*
 * Wraps the item_recharge_bank_card layout, exposing an ImageView with ID iv_select, a
 * LinearLayout with ID ll_root and a TextView with ID tv_bank_card_name alongside the LinearLayout
 * root. inflate creates the tree and passes it to bind. bind resolves the three views in field
 * order and builds the instance only after all three succeed.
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

import com.norrorel.modulemain.R;

public final class ItemRechargeBankCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Held apart from rootView because it comes from the lookup of ll_root. findViewById can match
     * the root itself or any descendant, so this may or may not be the same object as getRoot().
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvBankCardName;

    private ItemRechargeBankCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llRoot,
            @NonNull TextView tvBankCardName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llRoot = llRoot;
        this.tvBankCardName = tvBankCardName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand only when asked; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.item_recharge_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeBankCardBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // The first null lookup breaks out with missingId naming that field; for example, the
        // message names llRoot when ll_root is absent, even if tv_bank_card_name is missing too.
        missingId: {
            missingId = "ivSelect";
            ImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "tvBankCardName";
            TextView tvBankCardName = rootView.findViewById(R.id.tv_bank_card_name);
            if (tvBankCardName == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ItemRechargeBankCardBinding((LinearLayout) rootView, ivSelect, llRoot,
                    tvBankCardName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
