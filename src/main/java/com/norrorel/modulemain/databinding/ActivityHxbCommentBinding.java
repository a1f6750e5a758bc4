/*
 * Binds the activity_hxb_comment layout: a LinearLayout root with a HintLayout, a RecyclerView, a
 * SmartRefreshLayout and six tab TextViews. inflate creates the tree and passes its root to bind.
 * bind finds each child by ID in field order and returns the holder only when all nine exist;
 * otherwise it throws a NullPointerException naming the first missing one. The fields are final,
 * so callers read them straight after inflate or bind.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbCommentBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; every other field is a descendant of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final RecyclerView rcy;

    /**
     * The SmartRefreshLayout looked up by srl; it is a child of the root, not the root itself.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * txtTab1 to txtTab6 are six independent TextView fields, each with its own ID; nothing here
     * groups them into a collection.
     */
    @NonNull
    public final TextView txtTab1;

    @NonNull
    public final TextView txtTab2;

    @NonNull
    public final TextView txtTab3;

    @NonNull
    public final TextView txtTab4;

    @NonNull
    public final TextView txtTab5;

    @NonNull
    public final TextView txtTab6;

    /**
     * Private, so instances exist only after bind has found all nine children.
     */
    private ActivityHxbCommentBinding(@NonNull LinearLayout rootView, @NonNull HintLayout hintLayout,
            @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl, @NonNull TextView txtTab1,
            @NonNull TextView txtTab2, @NonNull TextView txtTab3, @NonNull TextView txtTab4,
            @NonNull TextView txtTab5, @NonNull TextView txtTab6) {
        this.rootView = rootView;
        this.hintLayout = hintLayout;
        this.rcy = rcy;
        this.srl = srl;
        this.txtTab1 = txtTab1;
        this.txtTab2 = txtTab2;
        this.txtTab3 = txtTab3;
        this.txtTab4 = txtTab4;
        this.txtTab5 = txtTab5;
        this.txtTab6 = txtTab6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root is returned detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root instead of the parent. The
        // parent, when non-null, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_hxb_comment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missingId: {
            missingId = "hintLayout";
            // Lookups search rootView and its descendants in field order; the first null breaks
            // out, so later IDs are never looked up.
            HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
            if (hintLayout == null) {
                break missingId;
            }

            missingId = "rcy";
            RecyclerView rcy = rootView.findViewById(R.id.rcy);
            if (rcy == null) {
                break missingId;
            }

            missingId = "srl";
            SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
            if (srl == null) {
                break missingId;
            }

            // The six tab lookups run from txt_tab1 to txt_tab6, so if txt_tab3 and txt_tab6 were
            // both missing, "txtTab3" would be reported.
            missingId = "txtTab1";
            TextView txtTab1 = rootView.findViewById(R.id.txt_tab1);
            if (txtTab1 == null) {
                break missingId;
            }

            missingId = "txtTab2";
            TextView txtTab2 = rootView.findViewById(R.id.txt_tab2);
            if (txtTab2 == null) {
                break missingId;
            }

            missingId = "txtTab3";
            TextView txtTab3 = rootView.findViewById(R.id.txt_tab3);
            if (txtTab3 == null) {
                break missingId;
            }

            missingId = "txtTab4";
            TextView txtTab4 = rootView.findViewById(R.id.txt_tab4);
            if (txtTab4 == null) {
                break missingId;
            }

            missingId = "txtTab5";
            TextView txtTab5 = rootView.findViewById(R.id.txt_tab5);
            if (txtTab5 == null) {
                break missingId;
            }

            missingId = "txtTab6";
            TextView txtTab6 = rootView.findViewById(R.id.txt_tab6);
            if (txtTab6 == null) {
                break missingId;
            }

            // Every child was found; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new ActivityHxbCommentBinding((LinearLayout) rootView, hintLayout, rcy, srl,
                    txtTab1, txtTab2, txtTab3, txtTab4, txtTab5, txtTab6);
        }
        // Only a break reaches here, so missingId always names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
