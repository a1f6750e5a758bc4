/*
 * Wraps the item_system_message layout, a LinearLayout root with eleven required children: two
 * ImageViews, two inner LinearLayouts, a RecyclerView and six TextViews. Callers get a tree from
 * either inflate overload or bind one they already have. bind resolves every child before the
 * private constructor runs, so the public fields are all non-null. A layout missing any one child
 * fails with a NullPointerException naming that field, and a root of another class fails the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemSystemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgGoods;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final LinearLayout layoutGoods;

    /**
     * Only the view reference is held; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rcy;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtGoodsName;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTitleRemake;

    /**
     * Private, so that bind, after all eleven checks, is the only caller.
     */
    private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoods,
            @NonNull ImageView imgIcon, @NonNull LinearLayout layoutDetail,
            @NonNull LinearLayout layoutGoods, @NonNull RecyclerView rcy,
            @NonNull TextView txtContent, @NonNull TextView txtGoodsName, @NonNull TextView txtLabel,
            @NonNull TextView txtTime, @NonNull TextView txtTitle,
            @NonNull TextView txtTitleRemake) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.imgIcon = imgIcon;
        this.layoutDetail = layoutDetail;
        this.layoutGoods = layoutGoods;
        this.rcy = rcy;
        this.txtContent = txtContent;
        this.txtGoodsName = txtGoodsName;
        this.txtLabel = txtLabel;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtTitleRemake = txtTitleRemake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned unattached, with no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so it can supply layout params; the addView below
        // runs only when attachToParent is true and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View rootView) {
        // Holds the name of the first required view that could not be found.
        String missingId;
        // Each lookup sets missingId before searching, so a break leaves it naming the failed
        // field. Lookups follow field order from imgGoods to txtTitleRemake, and views after the
        // first failure are never searched. If layout_goods and txt_time are both absent, the
        // message is "Missing required view with ID: layoutGoods".
        missingId: {
            missingId = "imgGoods";
            ImageView imgGoods = rootView.findViewById(R.id.img_goods);
            if (imgGoods == null) {
                break missingId;
            }

            missingId = "imgIcon";
            ImageView imgIcon = rootView.findViewById(R.id.img_icon);
            if (imgIcon == null) {
                break missingId;
            }

            missingId = "layoutDetail";
            LinearLayout layoutDetail = rootView.findViewById(R.id.layout_detail);
            if (layoutDetail == null) {
                break missingId;
            }

            missingId = "layoutGoods";
            LinearLayout layoutGoods = rootView.findViewById(R.id.layout_goods);
            if (layoutGoods == null) {
                break missingId;
            }

            missingId = "rcy";
            RecyclerView rcy = rootView.findViewById(R.id.rcy);
            if (rcy == null) {
                break missingId;
            }

            missingId = "txtContent";
            TextView txtContent = rootView.findViewById(R.id.txt_content);
            if (txtContent == null) {
                break missingId;
            }

            missingId = "txtGoodsName";
            TextView txtGoodsName = rootView.findViewById(R.id.txt_goods_name);
            if (txtGoodsName == null) {
                break missingId;
            }

            missingId = "txtLabel";
            TextView txtLabel = rootView.findViewById(R.id.txt_label);
            if (txtLabel == null) {
                break missingId;
            }

            missingId = "txtTime";
            TextView txtTime = rootView.findViewById(R.id.txt_time);
            if (txtTime == null) {
                break missingId;
            }

            missingId = "txtTitle";
            TextView txtTitle = rootView.findViewById(R.id.txt_title);
            if (txtTitle == null) {
                break missingId;
            }

            missingId = "txtTitleRemake";
            TextView txtTitleRemake = rootView.findViewById(R.id.txt_title_remake);
            if (txtTitleRemake == null) {
                break missingId;
            }

            // All eleven lookups have succeeded at this point; the root cast is the last step that
            // can fail.
            return new ItemSystemMessageBinding((LinearLayout) rootView, imgGoods, imgIcon,
                    layoutDetail, layoutGoods, rcy, txtContent, txtGoodsName, txtLabel, txtTime,
                    txtTitle, txtTitleRemake);
        }
        // Only a break reaches this line, so missingId is always assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
