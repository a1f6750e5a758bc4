/*
 * Binds the activity_hxb_comment_details layout to seventeen typed child views under a
 * LinearLayout root. These are a HintLayout, two ImageViews, two nested LinearLayouts, two
 * RecyclerViews, a StarsView and nine TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up each child by ID in field order and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first absent view. The fields
 * are final and public, so callers use them directly after binding.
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

import com.en.libcommon.widget.HintLayout;
import com.en.libcommon.widget.StarsView;
import com.norrorel.modulemain.R;

public final class ActivityHxbCommentDetailsBinding implements ViewBinding {
    /**
     * Root handed out by getRoot; layoutComments and layoutSubmit are separate LinearLayouts found
     * inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final ImageView imgGoods;

    @NonNull
    public final ImageView imgUserPhoto;

    /**
     * layoutComments and layoutSubmit are nested LinearLayouts bound to layout_comments and
     * layout_submit.
     */
    @NonNull
    public final LinearLayout layoutComments;

    @NonNull
    public final LinearLayout layoutSubmit;

    /**
     * rcy1 and rcy2 are two distinct RecyclerViews with their own IDs; this class does not share
     * anything between them.
     */
    @NonNull
    public final RecyclerView rcy1;

    @NonNull
    public final RecyclerView rcy2;

    /**
     * Typed as StarsView, bound to the ID star.
     */
    @NonNull
    public final StarsView star;

    /**
     * txtContent1 and txtContent2 are independent TextViews bound to txt_content1 and
     * txt_content2.
     */
    @NonNull
    public final TextView txtContent1;

    @NonNull
    public final TextView txtContent2;

    @NonNull
    public final TextView txtDayAdd;

    @NonNull
    public final TextView txtGoodsName;

    @NonNull
    public final TextView txtGoodsSpec;

    @NonNull
    public final TextView txtSubmit;

    /**
     * Bound to txt_time1; there is no matching second time field.
     */
    @NonNull
    public final TextView txtTime1;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final TextView txtUserTime;

    /**
     * Private, so bind is the only caller, and it passes views only after all seventeen lookups
     * have returned non-null.
     */
    private ActivityHxbCommentDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull HintLayout hintLayout, @NonNull ImageView imgGoods,
            @NonNull ImageView imgUserPhoto, @NonNull LinearLayout layoutComments,
            @NonNull LinearLayout layoutSubmit, @NonNull RecyclerView rcy1,
            @NonNull RecyclerView rcy2, @NonNull StarsView star, @NonNull TextView txtContent1,
            @NonNull TextView txtContent2, @NonNull TextView txtDayAdd,
            @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsSpec,
            @NonNull TextView txtSubmit, @NonNull TextView txtTime1, @NonNull TextView txtUserName,
            @NonNull TextView txtUserTime) {
        this.rootView = rootView;
        this.hintLayout = hintLayout;
        this.imgGoods = imgGoods;
        this.imgUserPhoto = imgUserPhoto;
        this.layoutComments = layoutComments;
        this.layoutSubmit = layoutSubmit;
        this.rcy1 = rcy1;
        this.rcy2 = rcy2;
        this.star = star;
        this.txtContent1 = txtContent1;
        this.txtContent2 = txtContent2;
        this.txtDayAdd = txtDayAdd;
        this.txtGoodsName = txtGoodsName;
        this.txtGoodsSpec = txtGoodsSpec;
        this.txtSubmit = txtSubmit;
        this.txtTime1 = txtTime1;
        this.txtUserName = txtUserName;
        this.txtUserTime = txtUserTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root that bind needs rather
        // than the parent. A non-null parent is used only to make layout params.
        View root = inflater.inflate(R.layout.activity_hxb_comment_details, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, which needs parent to be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCommentDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missingId: {
            missingId = "hintLayout";
            // Each lookup searches rootView and its descendants. The order follows the field list,
            // so the first missing ID ends the block and the remaining ones are skipped.
            HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
            if (hintLayout == null) {
                break missingId;
            }

            missingId = "imgGoods";
            ImageView imgGoods = rootView.findViewById(R.id.img_goods);
            if (imgGoods == null) {
                break missingId;
            }

            missingId = "imgUserPhoto";
            ImageView imgUserPhoto = rootView.findViewById(R.id.img_user_photo);
            if (imgUserPhoto == null) {
                break missingId;
            }

            missingId = "layoutComments";
            LinearLayout layoutComments = rootView.findViewById(R.id.layout_comments);
            if (layoutComments == null) {
                break missingId;
            }

            missingId = "layoutSubmit";
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layout_submit);
            if (layoutSubmit == null) {
                break missingId;
            }

            missingId = "rcy1";
            // If both rcy1 and txt_user_time were absent, the block would break here and the
            // message would name only "rcy1".
            RecyclerView rcy1 = rootView.findViewById(R.id.rcy1);
            if (rcy1 == null) {
                break missingId;
            }

            missingId = "rcy2";
            RecyclerView rcy2 = rootView.findViewById(R.id.rcy2);
            if (rcy2 == null) {
                break missingId;
            }

            missingId = "star";
            // The view found under star must be a StarsView, since the result is assigned to that
            // type.
            StarsView star = rootView.findViewById(R.id.star);
            if (star == null) {
                break missingId;
            }

            missingId = "txtContent1";
            TextView txtContent1 = rootView.findViewById(R.id.txt_content1);
            if (txtContent1 == null) {
                break missingId;
            }

            missingId = "txtContent2";
            TextView txtContent2 = rootView.findViewById(R.id.txt_content2);
            if (txtContent2 == null) {
                break missingId;
            }

            missingId = "txtDayAdd";
            TextView txtDayAdd = rootView.findViewById(R.id.txt_day_add);
            if (txtDayAdd == null) {
                break missingId;
            }

            missingId = "txtGoodsName";
            TextView txtGoodsName = rootView.findViewById(R.id.txt_goods_name);
            if (txtGoodsName == null) {
                break missingId;
            }

            missingId = "txtGoodsSpec";
            TextView txtGoodsSpec = rootView.findViewById(R.id.txt_goods_spec);
            if (txtGoodsSpec == null) {
                break missingId;
            }

            missingId = "txtSubmit";
            TextView txtSubmit = rootView.findViewById(R.id.txt_submit);
            if (txtSubmit == null) {
                break missingId;
            }

            missingId = "txtTime1";
            TextView txtTime1 = rootView.findViewById(R.id.txt_time1);
            if (txtTime1 == null) {
                break missingId;
            }

            missingId = "txtUserName";
            TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
            if (txtUserName == null) {
                break missingId;
            }

            missingId = "txtUserTime";
            TextView txtUserTime = rootView.findViewById(R.id.txt_user_time);
            if (txtUserTime == null) {
                break missingId;
            }

            // All seventeen views were found; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ActivityHxbCommentDetailsBinding((LinearLayout) rootView, hintLayout,
                    imgGoods, imgUserPhoto, layoutComments, layoutSubmit, rcy1, rcy2, star,
                    txtContent1, txtContent2, txtDayAdd, txtGoodsName, txtGoodsSpec, txtSubmit,
                    txtTime1, txtUserName, txtUserTime);
        }
        // Reachable only through a break, so the message always names the failing view, e.g.
        // "Missing required view with ID: txtUserTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
