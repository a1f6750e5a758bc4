/*
 * Wraps the item_message2_in layout, a LinearLayout root holding a key TextView and a value
 * TextView. inflate creates the tree, and bind finds txt_key and then txt_value. It returns an
 * instance only when both exist and otherwise throws a NullPointerException that names the missing
 * field.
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

public final class ItemMessage2InBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtKey;

    @NonNull
    public final TextView txtValue;

    private ItemMessage2InBinding(@NonNull LinearLayout rootView, @NonNull TextView txtKey,
            @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.txtKey = txtKey;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessage2InBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessage2InBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView is called on it.
        View root = inflater.inflate(R.layout.item_message2_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessage2InBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // missingId is set before each lookup, so the thrown message names the field that came
        // back null, for example txtValue when only txt_value is absent.
        missingId: {
            missingId = "txtKey";
            TextView txtKey = rootView.findViewById(R.id.txt_key);
            if (txtKey == null) {
                break missingId;
            }

            missingId = "txtValue";
            TextView txtValue = rootView.findViewById(R.id.txt_value);
            if (txtValue == null) {
                break missingId;
            }

            // Building the instance only here keeps every stored view non-null; the cast fails
            // with ClassCastException for a root that is not a LinearLayout.
            return new ItemMessage2InBinding((LinearLayout) rootView, txtKey, txtValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
