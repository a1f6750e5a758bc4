/*
 * Wraps the item_meal_pay_money layout and exposes its two TextViews, txt_money and txt_name, as
 * typed fields on a RelativeLayout root. The inflate overloads build the tree and pass it to bind,
 * which looks up both views and builds the instance only if neither is missing; otherwise it
 * throws a NullPointerException that names the missing field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemMealPayMoneyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtName;

    private ItemMealPayMoneyBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtMoney,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.txtMoney = txtMoney;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMealPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMealPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_meal_pay_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMealPayMoneyBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // txtMoney is checked first, so if both views are absent, the exception names txtMoney.
        missingId: {
            missingId = "txtMoney";
            TextView txtMoney = rootView.findViewById(R.id.txt_money);
            if (txtMoney == null) {
                break missingId;
            }

            missingId = "txtName";
            TextView txtName = rootView.findViewById(R.id.txt_name);
            if (txtName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind was given a view that is not a
            // RelativeLayout.
            return new ItemMealPayMoneyBinding((RelativeLayout) rootView, txtMoney, txtName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
