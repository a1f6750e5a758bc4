/*
 * Binds the activity_n_hot_list layout to six typed views: three ImageViews, a RecyclerView, a
 * SmartRefreshLayout and a LinearLayout. The inflate overloads create the tree from that resource
 * and pass it to bind. bind looks the views up in declaration order and throws a
 * NullPointerException naming the first one missing, so a binding is returned only when all six
 * exist. The root must be a LinearLayout, since bind casts it.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout from the imported library. If the view with this ID is some other
   * class, the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityNHotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivShare, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type and returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_n_hot_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The view is attached before bind, so
      // it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNHotListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // missingId always holds the name of the lookup in progress, so the break reports the view
    // that came back null.
    missing: {
      missingId = "ivBack";
      // The IDs ivBack, ivShare, recyclerView and smartRefreshLayout are camelCase, while iv_cover
      // and view_content use underscores. Each must match the layout's ID names exactly.
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missing;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missing;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missing;
      }

      missingId = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missing;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all six
      // lookups succeeded.
      return new ActivityNHotListBinding((LinearLayout) rootView, ivBack, ivCover, ivShare,
          recyclerView, smartRefreshLayout, viewContent);
    }
    // For example, without iv_cover the message reads "Missing required view with ID: ivCover",
    // using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
