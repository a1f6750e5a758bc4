/*
 * Binds the comment-reply item layout: a LinearLayout root with one image and two text views,
 * found by id. The inflate overloads create the root and hand it to bind. bind either returns the
 * binding or throws, naming the first field whose view is absent.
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
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemCommunityCommentReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root that bind searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtUserName;

  private ItemCommunityCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull TextView txtContent, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.txtContent = txtContent;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.item_community_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * It uses the same id names as ItemCommunityCommentBinding for the photo, content and user-name
   * views. Each lookup is confined to the root passed in, so the two bindings resolve different
   * views.
   */
  @NonNull
  public static ItemCommunityCommentReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Checks run imgPhoto, txtContent, then txtUserName. The first null exits the block.
    missingId: {
      missingId = "imgPhoto";
      ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "txtContent";
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingId = "txtUserName";
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have succeeded.
      return new ItemCommunityCommentReplyBinding((LinearLayout) rootView, imgPhoto, txtContent,
          txtUserName);
    }
    // For example, if only txt_user_name is absent, the message ends in "txtUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
