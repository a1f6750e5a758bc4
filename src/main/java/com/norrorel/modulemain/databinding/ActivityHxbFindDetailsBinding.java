/*
 * Holds typed references to the views of the activity_hxb_find_details layout: a LinearLayout root
 * and ten required children, among them a video player, a RecyclerView and three TextViews. Both
 * inflate overloads build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each child by resource ID in a fixed order, then either builds
 * the binding through the private constructor or throws for the first absent view. All fields are
 * final, so an instance keeps pointing at the tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norrorel.modulemain.R;

public final class ActivityHxbFindDetailsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final StandardGSYVideoPlayer hxbFindDetailsVp;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutCopy;

  @NonNull
  public final RelativeLayout layoutPoster;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHxbFindDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull StandardGSYVideoPlayer hxbFindDetailsVp,
      @NonNull ImageView imgPhoto, @NonNull RelativeLayout layoutCopy,
      @NonNull RelativeLayout layoutPoster, @NonNull RelativeLayout layoutShare,
      @NonNull RecyclerView rcy, @NonNull TextView txtContent, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.hxbFindDetailsVp = hxbFindDetailsVp;
    this.imgPhoto = imgPhoto;
    this.layoutCopy = layoutCopy;
    this.layoutPoster = layoutPoster;
    this.layoutShare = layoutShare;
    this.rcy = rcy;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbFindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root is left unattached and gets no parent-derived layout
    // params, so the caller must add it itself, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false because passing true would make LayoutInflater
    // return the parent instead of the layout root. Attaching is done separately with addView, so
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_hxb_find_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbFindDetailsBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves the name of the view just
    // tried. If img_photo is absent, the first two lookups succeed, missingId is "imgPhoto", and
    // the message becomes "Missing required view with ID: imgPhoto".
    missingId: {
      missingId = "hintLayout";
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the ID belongs to a view of another type.
      HintLayout hintLayout = (HintLayout) rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "hxbFindDetailsVp";
      StandardGSYVideoPlayer hxbFindDetailsVp =
          (StandardGSYVideoPlayer) rootView.findViewById(R.id.hxb_find_details_vp);
      if (hxbFindDetailsVp == null) {
        break missingId;
      }

      missingId = "imgPhoto";
      ImageView imgPhoto = (ImageView) rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "layoutCopy";
      RelativeLayout layoutCopy = (RelativeLayout) rootView.findViewById(R.id.layout_copy);
      if (layoutCopy == null) {
        break missingId;
      }

      missingId = "layoutPoster";
      RelativeLayout layoutPoster = (RelativeLayout) rootView.findViewById(R.id.layout_poster);
      if (layoutPoster == null) {
        break missingId;
      }

      missingId = "layoutShare";
      RelativeLayout layoutShare = (RelativeLayout) rootView.findViewById(R.id.layout_share);
      if (layoutShare == null) {
        break missingId;
      }

      missingId = "rcy";
      RecyclerView rcy = (RecyclerView) rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingId = "txtContent";
      TextView txtContent = (TextView) rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingId = "txtTime";
      TextView txtTime = (TextView) rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityHxbFindDetailsBinding((LinearLayout) rootView, hintLayout,
          hxbFindDetailsVp, imgPhoto, layoutCopy, layoutPoster, layoutShare, rcy, txtContent,
          txtTime, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
