/*
 * Binds a community comment item: a root LinearLayout, two images, three text views and a nested
 * RecyclerView, all resolved by id. The inflate overloads create the root and delegate to bind,
 * which checks the six lookups in order and either constructs the binding or throws, naming the
 * first field that is missing. The nested list is only located here; filling it is left to whoever
 * holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemCommunityCommentBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the searched view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Only located by bind. No adapter or layout manager is set on it anywhere in this class.
   */
  @NonNull
  public final RecyclerView itemCommentRcy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtUserName;

  private ItemCommunityCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLike,
      @NonNull ImageView imgPhoto, @NonNull RecyclerView itemCommentRcy,
      @NonNull TextView txtContent, @NonNull TextView txtLikeCount, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgLike = imgLike;
    this.imgPhoto = imgPhoto;
    this.itemCommentRcy = itemCommentRcy;
    this.txtContent = txtContent;
    this.txtLikeCount = txtLikeCount;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_community_comment, parent, false);
    // Attaching here requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also rebind a view that was inflated earlier, as long as it is a LinearLayout containing
   * all six ids.
   */
  @NonNull
  public static ItemCommunityCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // Lookup order is imgLike, imgPhoto, itemCommentRcy, txtContent, txtLikeCount, then
    // txtUserName. The first null stops the search.
    missingId: {
      missingId = "imgLike";
      ImageView imgLike = rootView.findViewById(R.id.img_like);
      if (imgLike == null) {
        break missingId;
      }

      missingId = "imgPhoto";
      ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "itemCommentRcy";
      RecyclerView itemCommentRcy = rootView.findViewById(R.id.item_comment_rcy);
      if (itemCommentRcy == null) {
        break missingId;
      }

      missingId = "txtContent";
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingId = "txtLikeCount";
      TextView txtLikeCount = rootView.findViewById(R.id.txt_like_count);
      if (txtLikeCount == null) {
        break missingId;
      }

      missingId = "txtUserName";
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      // Runs only when all six views were found, and the LinearLayout cast can still throw.
      return new ItemCommunityCommentBinding((LinearLayout) rootView, imgLike, imgPhoto,
          itemCommentRcy, txtContent, txtLikeCount, txtUserName);
    }
    // For example, a layout lacking item_comment_rcy yields a message ending in "itemCommentRcy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
