/*
 * Binds a community "hot" news item: a LinearLayout root with ten children, namely text fields,
 * plain images and one YLCircleImageView, each found by id. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the ten views in a fixed order and either
 * constructs the binding or throws at the first absent id. The fields are final, so a binding
 * stays tied to the root it was built from.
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

public final class ItemCommunityHotBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is stored only after bind has cast the searched view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final TextView newsCommentCount;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final ImageView newsHot;

  /**
   * Declared with a narrower type than ImageView. The layout's view at news_img must be of this
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YLCircleImageView newsImg;

  @NonNull
  public final ImageView newsPraise;

  @NonNull
  public final TextView newsPraiseCount;

  @NonNull
  public final TextView newsShareCount;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  private ItemCommunityHotBinding(@NonNull LinearLayout rootView, @NonNull TextView newsAuthor,
      @NonNull TextView newsCommentCount, @NonNull TextView newsContent,
      @NonNull ImageView newsHot, @NonNull YLCircleImageView newsImg,
      @NonNull ImageView newsPraise, @NonNull TextView newsPraiseCount,
      @NonNull TextView newsShareCount, @NonNull TextView newsTime, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsCommentCount = newsCommentCount;
    this.newsContent = newsContent;
    this.newsHot = newsHot;
    this.newsImg = newsImg;
    this.newsPraise = newsPraise;
    this.newsPraiseCount = newsPraiseCount;
    this.newsShareCount = newsShareCount;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. A caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root, not the parent. Passing
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_community_hot, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may come from elsewhere, but it must be a LinearLayout that contains all ten ids.
   */
  @NonNull
  public static ItemCommunityHotBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Ten lookups run in sequence. When several ids are missing, only the earliest one in this
    // order is reported.
    missingId: {
      missingId = "newsAuthor";
      TextView newsAuthor = rootView.findViewById(R.id.news_author);
      if (newsAuthor == null) {
        break missingId;
      }

      missingId = "newsCommentCount";
      TextView newsCommentCount = rootView.findViewById(R.id.news_comment_count);
      if (newsCommentCount == null) {
        break missingId;
      }

      missingId = "newsContent";
      TextView newsContent = rootView.findViewById(R.id.news_content);
      if (newsContent == null) {
        break missingId;
      }

      missingId = "newsHot";
      ImageView newsHot = rootView.findViewById(R.id.news_hot);
      if (newsHot == null) {
        break missingId;
      }

      missingId = "newsImg";
      // findViewById returns a generic type, so assigning to YLCircleImageView inserts a cast. A
      // view of another class at this id throws here instead of being reported as missing.
      YLCircleImageView newsImg = rootView.findViewById(R.id.news_img);
      if (newsImg == null) {
        break missingId;
      }

      missingId = "newsPraise";
      ImageView newsPraise = rootView.findViewById(R.id.news_praise);
      if (newsPraise == null) {
        break missingId;
      }

      missingId = "newsPraiseCount";
      TextView newsPraiseCount = rootView.findViewById(R.id.news_praise_count);
      if (newsPraiseCount == null) {
        break missingId;
      }

      missingId = "newsShareCount";
      TextView newsShareCount = rootView.findViewById(R.id.news_share_count);
      if (newsShareCount == null) {
        break missingId;
      }

      missingId = "newsTime";
      TextView newsTime = rootView.findViewById(R.id.news_time);
      if (newsTime == null) {
        break missingId;
      }

      missingId = "newsTitle";
      TextView newsTitle = rootView.findViewById(R.id.news_title);
      if (newsTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The LinearLayout cast is the last check that
      // can fail.
      return new ItemCommunityHotBinding((LinearLayout) rootView, newsAuthor, newsCommentCount,
          newsContent, newsHot, newsImg, newsPraise, newsPraiseCount, newsShareCount, newsTime,
          newsTitle);
    }
    // For example, if news_hot is found but news_img is absent, the message ends in "newsImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
