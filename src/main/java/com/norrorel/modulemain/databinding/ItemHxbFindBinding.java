/*
 * Binds the find item layout: a YLCircleImageView, an ImageView, a nested RelativeLayout, a
 * RecyclerView and five TextViews under a RelativeLayout root. The three-argument inflate builds
 * the tree and hands it to bind. Bind resolves nine children in field order and constructs the
 * binding only when all are found. A missing child ends bind with a NullPointerException naming
 * the field, and a wrong root type ends it with a ClassCastException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemHxbFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView imgPhoto;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Both this field and the root are RelativeLayouts, but only rootView is cast in bind; this one
   * is typed by its local variable.
   */
  @NonNull
  public final RelativeLayout layoutImgContent;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPoster;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemHxbFindBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView imgPhoto, @NonNull ImageView imgPlay,
      @NonNull RelativeLayout layoutImgContent, @NonNull RecyclerView rcy,
      @NonNull TextView txtContent, @NonNull TextView txtPoster, @NonNull TextView txtShare,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgPlay = imgPlay;
    this.layoutImgContent = layoutImgContent;
    this.rcy = rcy;
    this.txtContent = txtContent;
    this.txtPoster = txtPoster;
    this.txtShare = txtShare;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, since attach is false here.
    View root = inflater.inflate(R.layout.item_hxb_find, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbFindBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    // Assigned before each lookup, so at the throw it names the view whose lookup just failed.
    String missingName;
    missingId: {
      id = R.id.img_photo;
      missingName = "imgPhoto";
      YLCircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_play;
      missingName = "imgPlay";
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // Third lookup. If layout_img_content is absent, imgPhoto and imgPlay were found, the
      // message ends in layoutImgContent, and the last six IDs are never searched.
      id = R.id.layout_img_content;
      missingName = "layoutImgContent";
      RelativeLayout layoutImgContent = rootView.findViewById(id);
      if (layoutImgContent == null) {
        break missingId;
      }

      id = R.id.rcy;
      missingName = "rcy";
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.txt_content;
      missingName = "txtContent";
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_poster;
      missingName = "txtPoster";
      TextView txtPoster = rootView.findViewById(id);
      if (txtPoster == null) {
        break missingId;
      }

      id = R.id.txt_share;
      missingName = "txtShare";
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_time;
      missingName = "txtTime";
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingName = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after nine successful lookups, so the constructor receives no null argument.
      return new ItemHxbFindBinding((RelativeLayout) rootView, imgPhoto, imgPlay, layoutImgContent,
          rcy, txtContent, txtPoster, txtShare, txtTime, txtTitle);
    }
    // Runs only via a break from the labeled block; a full pass returns before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
