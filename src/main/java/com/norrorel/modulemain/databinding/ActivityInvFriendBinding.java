/*
 * Keeps typed references to the twelve views of the activity_inv_friend layout, whose root is a
 * RelativeLayout. Each inflate overload builds the tree and passes it to bind. bind looks up every
 * view by id and builds the binding only when none is missing. For a missing view it throws a
 * NullPointerException naming the field, and it stops at the first failure. Because the fields are
 * final and set only through bind, a caller holding a binding can use any field without a null
 * check.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ActivityInvFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SuperTextView llShare;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final SuperTextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private and only reached from bind, so every field here has passed its lookup.
   */
  private ActivityInvFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivQrcode, @NonNull SuperTextView llShare,
      @NonNull LinearLayout llTitleBar, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvInvCode, @NonNull SuperTextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvTabTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.llShare = llShare;
    this.llTitleBar = llTitleBar;
    this.nsv = nsv;
    this.rlContent = rlContent;
    this.tvInvCode = tvInvCode;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTabTitle = tvTabTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to build the root's layout params, and attaching happens on the next
    // line. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_inv_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view; fails with the field name of the first one missing.
    String missingId;
    // Each null lookup jumps past the return to the throw below, carrying the name set just before
    // it. The order of the checks decides which name is reported when several views are absent: if
    // both iv_qrcode and tv_name are missing, the message names ivQrcode.
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      missingId = "llShare";
      // findViewById is generic, so assigning the result to a SuperTextView inserts a cast. A view
      // with this id of another class fails with a ClassCastException, not with the missing-view
      // error.
      SuperTextView llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      missingId = "llTitleBar";
      LinearLayout llTitleBar = rootView.findViewById(R.id.ll_title_bar);
      if (llTitleBar == null) {
        break missingId;
      }

      missingId = "nsv";
      NestedScrollView nsv = rootView.findViewById(R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingId = "tvInvCode";
      TextView tvInvCode = rootView.findViewById(R.id.tv_inv_code);
      if (tvInvCode == null) {
        break missingId;
      }

      missingId = "tvLevel";
      SuperTextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      // This field is typed as plain View, so a view of any class with this id passes the check.
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise bind throws a
      // ClassCastException.
      return new ActivityInvFriendBinding((RelativeLayout) rootView, ivAvatar, ivBack, ivQrcode,
          llShare, llTitleBar, nsv, rlContent, tvInvCode, tvLevel, tvName, tvTabTitle,
          viewStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
