/*
 * Gives typed access to the views of the activity_n_seckill layout, including a CountdownView, two
 * RecyclerViews and a SmartRefreshLayout. The inflate overloads inflate the layout and then call
 * bind, while bind can also be called on an existing view. bind checks nine child views in a fixed
 * order and throws on the first one that is absent, so a returned instance never holds a null
 * view.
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

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

/**
 * Built only by bind through the private constructor, and every field is final, so the view set
 * cannot change after binding.
 */
public final class ActivityNSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CountdownView, so cdv_time must be that class or a subclass, or the implicit cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView recKillGoods;

  @NonNull
  public final RecyclerView recKillTitle;

  /**
   * Looked up under the ID smartRefreshLayout itself, unlike the underscore-style IDs used by the
   * other fields.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDownTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewStatusBar;

  private ActivityNSeckillBinding(@NonNull LinearLayout rootView, @NonNull CountdownView cdvTime,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull RecyclerView recKillGoods,
      @NonNull RecyclerView recKillTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDownTitle, @NonNull LinearLayout viewContent, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cdvTime = cdvTime;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.recKillGoods = recKillGoods;
    this.recKillTitle = recKillTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDownTitle = tvDownTitle;
    this.viewContent = viewContent;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static ActivityNSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done by the
    // explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_n_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, because it is cast at construction after every lookup
   * succeeds. findViewById also matches the root itself, not just its descendants.
   */
  @NonNull
  public static ActivityNSeckillBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    // Order matters for the message: with both rec_kill_goods and tv_down_title absent, only
    // recKillGoods is named.
    missingId: {
      missingId = "cdvTime";
      CountdownView cdvTime = rootView.findViewById(R.id.cdv_time);
      if (cdvTime == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivMenu";
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "recKillGoods";
      RecyclerView recKillGoods = rootView.findViewById(R.id.rec_kill_goods);
      if (recKillGoods == null) {
        break missingId;
      }

      missingId = "recKillTitle";
      RecyclerView recKillTitle = rootView.findViewById(R.id.rec_kill_title);
      if (recKillTitle == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvDownTitle";
      TextView tvDownTitle = rootView.findViewById(R.id.tv_down_title);
      if (tvDownTitle == null) {
        break missingId;
      }

      missingId = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityNSeckillBinding((LinearLayout) rootView, cdvTime, ivBack, ivMenu,
          recKillGoods, recKillTitle, smartRefreshLayout, tvDownTitle, viewContent, viewStatusBar);
    }
    // Reached only by a break. For example, a missing view_content yields "Missing required view
    // with ID: viewContent", which is the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
