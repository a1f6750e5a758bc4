/*
 * Wraps the item_meal_top_record layout and exposes three TextViews, txt_name, txt_price and
 * txt_time, under a RelativeLayout root. Callers either inflate through the two overloads or pass
 * an existing tree to bind. In both cases bind checks all three lookups before the private
 * constructor runs, so no field of a built instance is null.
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

public final class ItemMealTopRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtTime;

    private ItemMealTopRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtName,
            @NonNull TextView txtPrice, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMealTopRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMealTopRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the root's layout params without
        // adding the root; the add happens only if attachToParent is set, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_meal_top_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMealTopRecordBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // Lookups run in the order name, price, time, and the break comes at the first null. So if
        // price and time are both missing, the message ends in txtPrice.
        missingId: {
            missingId = "txtName";
            TextView txtName = rootView.findViewById(R.id.txt_name);
            if (txtName == null) {
                break missingId;
            }

            missingId = "txtPrice";
            TextView txtPrice = rootView.findViewById(R.id.txt_price);
            if (txtPrice == null) {
                break missingId;
            }

            missingId = "txtTime";
            TextView txtTime = rootView.findViewById(R.id.txt_time);
            if (txtTime == null) {
                break missingId;
            }

            // A root of any class other than RelativeLayout throws ClassCastException at this
            // cast.
            return new ItemMealTopRecordBinding((RelativeLayout) rootView, txtName, txtPrice,
                    txtTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
