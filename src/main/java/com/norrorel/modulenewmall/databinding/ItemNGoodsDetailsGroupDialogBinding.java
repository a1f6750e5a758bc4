/*
 * Gives typed access to the two ImageViews, ivAvatar and ivAvatarFlag, inside the LinearLayout
 * root of the item_n_goods_details_group_dialog layout. The inflate overloads inflate that layout
 * and hand the result to bind, which resolves both children by id and throws if either is absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsGroupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFlag;

  private ItemNGoodsDetailsGroupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFlag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFlag = ivAvatarFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_goods_details_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsGroupDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivAvatarFlag";
      ImageView ivAvatarFlag = rootView.findViewById(R.id.iv_avatar_flag);
      if (ivAvatarFlag == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. The cast needs the bound view itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the NullPointerException
      // below.
      return new ItemNGoodsDetailsGroupDialogBinding((LinearLayout) rootView, ivAvatar,
          ivAvatarFlag);
    }
    // If both ids are missing, the message names only ivAvatar, because the lookups run in field
    // order and stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
