/*
 * Turns the activity_hxb_city_apply layout into a typed holder for its LinearLayout root and seven
 * child views: two EditTexts, a HintLayout, three TextViews and a BrowserView. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by ID and
 * either returns a fully populated instance or throws. Every field is final, so callers read the
 * views directly once inflate or bind has returned.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.web.BrowserView;
import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbCityApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final TextView txtApply;

    @NonNull
    public final TextView txtArea;

    @NonNull
    public final TextView txtCallPhone;

    @NonNull
    public final BrowserView webView;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private ActivityHxbCityApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
            @NonNull EditText edtPhone, @NonNull HintLayout hintLayout, @NonNull TextView txtApply,
            @NonNull TextView txtArea, @NonNull TextView txtCallPhone, @NonNull BrowserView webView) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.hintLayout = hintLayout;
        this.txtApply = txtApply;
        this.txtArea = txtArea;
        this.txtCallPhone = txtCallPhone;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCityApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // it can be given to something like setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCityApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. A non-null parent still supplies layout params. Attaching happens below, so
        // attachToParent may only be true when parent is non-null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_hxb_city_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCityApplyBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missingId: {
            missingId = "edtName";
            // Each findViewById searches rootView and its descendants. The checks run in field
            // order and stop at the first failure, so if both edt_name and web_view were absent,
            // only edtName would be reported.
            EditText edtName = rootView.findViewById(R.id.edt_name);
            if (edtName == null) {
                break missingId;
            }

            missingId = "edtPhone";
            EditText edtPhone = rootView.findViewById(R.id.edt_phone);
            if (edtPhone == null) {
                break missingId;
            }

            missingId = "hintLayout";
            HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
            if (hintLayout == null) {
                break missingId;
            }

            missingId = "txtApply";
            TextView txtApply = rootView.findViewById(R.id.txt_apply);
            if (txtApply == null) {
                break missingId;
            }

            missingId = "txtArea";
            TextView txtArea = rootView.findViewById(R.id.txt_area);
            if (txtArea == null) {
                break missingId;
            }

            missingId = "txtCallPhone";
            TextView txtCallPhone = rootView.findViewById(R.id.txt_call_phone);
            if (txtCallPhone == null) {
                break missingId;
            }

            missingId = "webView";
            BrowserView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityHxbCityApplyBinding((LinearLayout) rootView, edtName, edtPhone,
                    hintLayout, txtApply, txtArea, txtCallPhone, webView);
        }
        // Reached only through a break, so missingId always names the view that failed, e.g.
        // "Missing required view with ID: webView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
