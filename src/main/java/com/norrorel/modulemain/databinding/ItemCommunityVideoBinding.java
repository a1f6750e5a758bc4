/*
 * Binds a community video item: a LinearLayout root with ten children, namely text fields, two
 * plain images and two YLCircleImageView instances, resolved by id. Both inflate overloads inflate
 * the layout and delegate to bind. bind checks each lookup in a fixed order and builds the binding
 * only when all of them succeed; otherwise it throws with the name of the first missing field. The
 * fields never change after construction.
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

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemCommunityVideoBinding implements ViewBinding {
  /**
   * The value of getRoot. It is set from the view bind searched, after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoAuthor;

  @NonNull
  public final TextView videoCommentCount;

  @NonNull
  public final TextView videoContent;

  /**
   * Along with videoPhoto, this field is typed YLCircleImageView, so the layout must use that
   * class at both ids.
   */
  @NonNull
  public final YLCircleImageView videoContentImg;

  @NonNull
  public final ImageView videoHot;

  @NonNull
  public final YLCircleImageView videoPhoto;

  @NonNull
  public final ImageView videoPraise;

  @NonNull
  public final TextView videoPraiseCount;

  @NonNull
  public final TextView videoShareCount;

  @NonNull
  public final TextView videoTime;

  private ItemCommunityVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView videoAuthor,
      @NonNull TextView videoCommentCount, @NonNull TextView videoContent,
      @NonNull YLCircleImageView videoContentImg, @NonNull ImageView videoHot,
      @NonNull YLCircleImageView videoPhoto, @NonNull ImageView videoPraise,
      @NonNull TextView videoPraiseCount, @NonNull TextView videoShareCount,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.videoAuthor = videoAuthor;
    this.videoCommentCount = videoCommentCount;
    this.videoContent = videoContent;
    this.videoContentImg = videoContentImg;
    this.videoHot = videoHot;
    this.videoPhoto = videoPhoto;
    this.videoPraise = videoPraise;
    this.videoPraiseCount = videoPraiseCount;
    this.videoShareCount = videoShareCount;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false regardless of attachToParent. If it were true, the call would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_community_video, parent, false);
    // Attaching is a separate addView on parent, which therefore must be non-null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a LinearLayout holding all ten ids, including one inflated by other
   * code.
   */
  @NonNull
  public static ItemCommunityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Order here is author, comment count, content, content image, hot, photo, praise, praise
    // count, share count, then time.
    missingId: {
      missingId = "videoAuthor";
      TextView videoAuthor = rootView.findViewById(R.id.video_author);
      if (videoAuthor == null) {
        break missingId;
      }

      missingId = "videoCommentCount";
      TextView videoCommentCount = rootView.findViewById(R.id.video_comment_count);
      if (videoCommentCount == null) {
        break missingId;
      }

      missingId = "videoContent";
      TextView videoContent = rootView.findViewById(R.id.video_content);
      if (videoContent == null) {
        break missingId;
      }

      missingId = "videoContentImg";
      // The generic findViewById result is cast to YLCircleImageView here, so a view of a
      // different class throws ClassCastException rather than breaking with missingId.
      YLCircleImageView videoContentImg = rootView.findViewById(R.id.video_content_img);
      if (videoContentImg == null) {
        break missingId;
      }

      missingId = "videoHot";
      ImageView videoHot = rootView.findViewById(R.id.video_hot);
      if (videoHot == null) {
        break missingId;
      }

      missingId = "videoPhoto";
      // Same cast rule as videoContentImg, applied to video_photo.
      YLCircleImageView videoPhoto = rootView.findViewById(R.id.video_photo);
      if (videoPhoto == null) {
        break missingId;
      }

      missingId = "videoPraise";
      ImageView videoPraise = rootView.findViewById(R.id.video_praise);
      if (videoPraise == null) {
        break missingId;
      }

      missingId = "videoPraiseCount";
      TextView videoPraiseCount = rootView.findViewById(R.id.video_praise_count);
      if (videoPraiseCount == null) {
        break missingId;
      }

      missingId = "videoShareCount";
      TextView videoShareCount = rootView.findViewById(R.id.video_share_count);
      if (videoShareCount == null) {
        break missingId;
      }

      missingId = "videoTime";
      TextView videoTime = rootView.findViewById(R.id.video_time);
      if (videoTime == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to LinearLayout here and can still fail if it
      // is another class.
      return new ItemCommunityVideoBinding((LinearLayout) rootView, videoAuthor, videoCommentCount,
          videoContent, videoContentImg, videoHot, videoPhoto, videoPraise, videoPraiseCount,
          videoShareCount, videoTime);
    }
    // For example, if video_share_count is absent, the nine earlier lookups still run, and the
    // message ends in "videoShareCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
