/*
 * Binds the activity_hxb_comment_add layout to eleven typed child views under a LinearLayout root.
 * These include a CheckBox, an EditText, an ImageView, a nested LinearLayout, a RecyclerView,
 * three StarBar widgets and three TextViews. inflate builds the tree, and bind resolves each child
 * by ID in declaration order. bind returns an instance only when all eleven are present; otherwise
 * it throws a NullPointerException naming the first missing one. Callers then use the public final
 * fields directly.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.StarBar;
import com.norrorel.modulemain.R;

public final class ActivityHxbCommentAddBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is a different view from layoutAdd, which is a LinearLayout
     * found inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbNickname;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final ImageView imgGoods;

    /**
     * A nested LinearLayout looked up by layout_add, not the root.
     */
    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RecyclerView rcy;

    /**
     * star1, star2 and star3 are three separate StarBar views, each bound to its own ID; nothing
     * in this class links their values.
     */
    @NonNull
    public final StarBar star1;

    @NonNull
    public final StarBar star2;

    @NonNull
    public final StarBar star3;

    @NonNull
    public final TextView txtGoodsName;

    @NonNull
    public final TextView txtGoodsSpec;

    @NonNull
    public final TextView txtSubmit;

    private ActivityHxbCommentAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNickname,
            @NonNull EditText edtContent, @NonNull ImageView imgGoods, @NonNull LinearLayout layoutAdd,
            @NonNull RecyclerView rcy, @NonNull StarBar star1, @NonNull StarBar star2,
            @NonNull StarBar star3, @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsSpec,
            @NonNull TextView txtSubmit) {
        this.rootView = rootView;
        this.cbNickname = cbNickname;
        this.edtContent = edtContent;
        this.imgGoods = imgGoods;
        this.layoutAdd = layoutAdd;
        this.rcy = rcy;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.txtGoodsName = txtGoodsName;
        this.txtGoodsSpec = txtGoodsSpec;
        this.txtSubmit = txtSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHxbCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a free-standing root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbCommentAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when parent is non-null
        // it still provides layout params.
        View root = inflater.inflate(R.layout.activity_hxb_comment_add, parent, false);
        // attachToParent must be false whenever parent is null, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHxbCommentAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String missingId;
        missingId: {
            missingId = "cbNickname";
            // Lookups run in field order, from cbNickname to txtSubmit; the first null found ends
            // the block, and later IDs are not looked up.
            CheckBox cbNickname = rootView.findViewById(R.id.cb_nickname);
            if (cbNickname == null) {
                break missingId;
            }

            missingId = "edtContent";
            EditText edtContent = rootView.findViewById(R.id.edt_content);
            if (edtContent == null) {
                break missingId;
            }

            missingId = "imgGoods";
            ImageView imgGoods = rootView.findViewById(R.id.img_goods);
            if (imgGoods == null) {
                break missingId;
            }

            missingId = "layoutAdd";
            LinearLayout layoutAdd = rootView.findViewById(R.id.layout_add);
            if (layoutAdd == null) {
                break missingId;
            }

            missingId = "rcy";
            RecyclerView rcy = rootView.findViewById(R.id.rcy);
            if (rcy == null) {
                break missingId;
            }

            missingId = "star1";
            // If, say, star2 and txt_submit were both absent, the loop would stop here at star2
            // and report only "star2".
            StarBar star1 = rootView.findViewById(R.id.star1);
            if (star1 == null) {
                break missingId;
            }

            missingId = "star2";
            StarBar star2 = rootView.findViewById(R.id.star2);
            if (star2 == null) {
                break missingId;
            }

            missingId = "star3";
            StarBar star3 = rootView.findViewById(R.id.star3);
            if (star3 == null) {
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

            // All eleven lookups succeeded; casting the root to LinearLayout throws
            // ClassCastException if the layout's root is another type.
            return new ActivityHxbCommentAddBinding((LinearLayout) rootView, cbNickname, edtContent,
                    imgGoods, layoutAdd, rcy, star1, star2, star3, txtGoodsName, txtGoodsSpec,
                    txtSubmit);
        }
        // Only reachable through a break, so missingId holds the failing field name, giving
        // messages like "Missing required view with ID: layoutAdd".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
