/*
 * Inflates or wraps popup_invite_join and keeps its LinearLayout root, a CountdownView from the
 * cn.iwgang countdownview library and three TextViews. bind resolves the four children in field
 * order, throws a NullPointerException naming the first absent one, and otherwise builds the
 * binding with every field set.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.en.libcommon.R;

public final class PopupInviteJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CountdownView, so the view with id tvCdTime must be that class or a
   * subclass despite the tv prefix of its name.
   */
  @NonNull
  public final CountdownView tvCdTime;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWeChat;

  private PopupInviteJoinBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView tvCdTime, @NonNull TextView tvQQ, @NonNull TextView tvSubTitle,
      @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.tvCdTime = tvCdTime;
    this.tvQQ = tvQQ;
    this.tvSubTitle = tvSubTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through addView below and
    // throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_invite_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // The countdown view is looked up first, so a layout missing it reports tvCdTime even if later
    // children are also missing.
    missingId: {
      id = R.id.tvCdTime;
      missingId = "tvCdTime";
      // A view with this id that is not a CountdownView throws a ClassCastException on assignment,
      // before the null check runs.
      CountdownView tvCdTime = rootView.findViewById(id);
      if (tvCdTime == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      missingId = "tvQQ";
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      missingId = "tvWeChat";
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root other than a LinearLayout throws a
      // ClassCastException here.
      return new PopupInviteJoinBinding((LinearLayout) rootView, tvCdTime, tvQQ, tvSubTitle,
          tvWeChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
