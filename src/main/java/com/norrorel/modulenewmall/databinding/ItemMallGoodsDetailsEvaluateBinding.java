/*
 * Binds the item_mall_goods_details_evaluate layout: a LinearLayout root with an avatar image, an
 * image RecyclerView, a StarsView and five text views. inflate builds the tree and passes it to
 * bind. bind checks the eight ids in field order and builds an instance only when each is present,
 * so no field of a returned object is null.
 */
package com.norrorel.modulenewmall.databinding;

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

import com.en.libcommon.widget.StarsView;
import com.norrorel.modulenewmall.R;

public final class ItemMallGoodsDetailsEvaluateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RecyclerView recImage;

    /**
     * StarsView is inferred from the local variable in bind, so a different view class under
     * R.id.starBar throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final StarsView starBar;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluateSpec;

    @NonNull
    public final TextView tvGradeFlag;

    @NonNull
    public final TextView tvShopReply;

    @NonNull
    public final TextView tvUserName;

    /**
     * The private constructor is reachable only from bind, after all eight views have been found.
     */
    private ItemMallGoodsDetailsEvaluateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull RecyclerView recImage,
            @NonNull StarsView starBar, @NonNull TextView tvEvaluate,
            @NonNull TextView tvEvaluateSpec, @NonNull TextView tvGradeFlag,
            @NonNull TextView tvShopReply, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.recImage = recImage;
        this.starBar = starBar;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluateSpec = tvEvaluateSpec;
        this.tvGradeFlag = tvGradeFlag;
        this.tvShopReply = tvShopReply;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMallGoodsDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here. The row is added to parent below, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mall_goods_details_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsDetailsEvaluateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Views are checked from ivAvatar to tvUserName. The first absent one ends the block, and
        // nothing after it is looked up.
        missingId: {
            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "recImage";
            RecyclerView recImage = rootView.findViewById(R.id.rec_image);
            if (recImage == null) {
                break missingId;
            }

            missingId = "starBar";
            // starBar uses a camelCase resource id, while the other ids in this layout use
            // underscores.
            StarsView starBar = rootView.findViewById(R.id.starBar);
            if (starBar == null) {
                break missingId;
            }

            missingId = "tvEvaluate";
            TextView tvEvaluate = rootView.findViewById(R.id.tv_evaluate);
            if (tvEvaluate == null) {
                break missingId;
            }

            missingId = "tvEvaluateSpec";
            TextView tvEvaluateSpec = rootView.findViewById(R.id.tv_evaluate_spec);
            if (tvEvaluateSpec == null) {
                break missingId;
            }

            missingId = "tvGradeFlag";
            TextView tvGradeFlag = rootView.findViewById(R.id.tv_grade_flag);
            if (tvGradeFlag == null) {
                break missingId;
            }

            missingId = "tvShopReply";
            TextView tvShopReply = rootView.findViewById(R.id.tv_shop_reply);
            if (tvShopReply == null) {
                break missingId;
            }

            missingId = "tvUserName";
            TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemMallGoodsDetailsEvaluateBinding((LinearLayout) rootView, ivAvatar,
                    recImage, starBar, tvEvaluate, tvEvaluateSpec, tvGradeFlag, tvShopReply,
                    tvUserName);
        }
        // For example, with tv_shop_reply absent, the first six lookups succeed, the seventh
        // breaks, and the exception text ends in tvShopReply. tvUserName is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
