/*
 * Gives typed access to the eleven required child views of the activity_group_game layout and to
 * its LinearLayout root. inflate builds the layout with the given inflater, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each child by resource ID in a fixed order
 * and stops at the first one that is absent, reporting its field name in a NullPointerException.
 * Once every lookup succeeds, the private constructor stores the views in public final fields, and
 * getRoot exposes the root that was bound.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norrorel.modulemain.R;

/**
 * A binding is created only by bind, so a caller holding an instance can use any field without a
 * null check.
 */
public final class ActivityGroupGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * rbMe and rbShop are looked up from the root, not from rg, so bind does not require them to
     * be children of that RadioGroup.
     */
    @NonNull
    public final RadioButton rbMe;

    @NonNull
    public final RadioButton rbShop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerviewSearchType;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShuoMing;

    @NonNull
    public final TextView tvTabTitle;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The constructor takes two RadioButtons, two RecyclerViews and three TextViews of the same
     * types, so swapping two of them in bind's call would still compile but store the wrong view
     * in a field; the argument order must follow the parameter order.
     */
    private ActivityGroupGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull RadioButton rbMe, @NonNull RadioButton rbShop,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull RecyclerView recyclerviewSearchType,
                                     @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull RadioGroup rg, @NonNull TextView tvShare,
                                     @NonNull TextView tvShuoMing, @NonNull TextView tvTabTitle,
                                     @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rbMe = rbMe;
        this.rbShop = rbShop;
        this.recyclerView = recyclerView;
        this.recyclerviewSearchType = recyclerviewSearchType;
        this.refreshLayout = refreshLayout;
        this.rg = rg;
        this.tvShare = tvShare;
        this.tvShuoMing = tvShuoMing;
        this.tvTabTitle = tvTabTitle;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the inflated root is left detached
        // and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupGameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout's own top view; attaching here
        // would return the parent, which bind would then treat as the root.
        View root = inflater.inflate(R.layout.activity_group_game, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupGameBinding bind(@NonNull View rootView) {
        // Each lookup first records the field name reported if that view is missing.
        String missingName;
        // Every successful lookup falls through to the next, and the return is inside the block,
        // so leaving the block normally is impossible and only a break reaches the throw below.
        missingView:
        {
            missingName = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingView;
            }

            missingName = "rbMe";
            RadioButton rbMe = rootView.findViewById(R.id.rb_me);
            if (rbMe == null) {
                break missingView;
            }

            missingName = "rbShop";
            RadioButton rbShop = rootView.findViewById(R.id.rb_shop);
            if (rbShop == null) {
                break missingView;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingView;
            }

            missingName = "recyclerviewSearchType";
            // The Java field name recyclerviewSearchType and the resource ID
            // recyclerview_search_type differ in form, and the exception reports the field form.
            RecyclerView recyclerviewSearchType = rootView.findViewById(R.id.recyclerview_search_type);
            if (recyclerviewSearchType == null) {
                break missingView;
            }

            missingName = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingView;
            }

            missingName = "rg";
            RadioGroup rg = rootView.findViewById(R.id.rg);
            if (rg == null) {
                break missingView;
            }

            missingName = "tvShare";
            TextView tvShare = rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                break missingView;
            }

            missingName = "tvShuoMing";
            TextView tvShuoMing = rootView.findViewById(R.id.tv_shuo_ming);
            if (tvShuoMing == null) {
                break missingView;
            }

            missingName = "tvTabTitle";
            TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingView;
            }

            missingName = "videoPlayer";
            // The assignment casts to StandardGSYVideoPlayer, so a view with this ID but a
            // different class throws ClassCastException instead of causing a break.
            StandardGSYVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
            if (videoPlayer == null) {
                break missingView;
            }

            // The root cast succeeds only if the layout's top view is a LinearLayout; bind on any
            // other view throws ClassCastException even when all eleven children exist.
            return new ActivityGroupGameBinding((LinearLayout) rootView, ivBack, rbMe, rbShop,
                    recyclerView, recyclerviewSearchType, refreshLayout, rg, tvShare, tvShuoMing,
                    tvTabTitle, videoPlayer);
        }
        // For example, if rg is absent, the six lookups before it have succeeded, the four after
        // it never run, and the message ends in "rg".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
