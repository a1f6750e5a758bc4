/*
 * Holds typed references to the activity_hxb_find_poster layout: a LinearLayout root and eight
 * required children, which are two ImageViews, a RecyclerView, three TextViews, a HintLayout and a
 * LinearLayout. An instance is made either by inflate, which then calls bind, or by calling bind
 * alone on an existing tree. bind resolves every child by ID and only then calls the private
 * constructor, so a returned instance never holds a null field.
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

import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbFindPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout viewHide;

  private ActivityHxbFindPosterBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull ImageView imgCode, @NonNull ImageView imgPhoto,
      @NonNull RecyclerView rcy, @NonNull TextView txtContent, @NonNull TextView txtDownload,
      @NonNull TextView txtTitle, @NonNull LinearLayout viewHide) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.imgCode = imgCode;
    this.imgPhoto = imgPhoto;
    this.rcy = rcy;
    this.txtContent = txtContent;
    this.txtDownload = txtDownload;
    this.txtTitle = txtTitle;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbFindPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored because there is no
    // parent to build layout params from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbFindPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Inflating with false and adding the
    // view manually keeps the layout root as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_hxb_find_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbFindPosterBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Eight lookups run in a fixed order, and missingId is set before each one, so the exception
    // names the first absent view. For example, when only view_hide is missing, the seven earlier
    // views are found and the exception names "viewHide".
    missingId: {
      missingId = "hintLayout";
      HintLayout hintLayout = (HintLayout) rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "imgCode";
      ImageView imgCode = (ImageView) rootView.findViewById(R.id.img_code);
      if (imgCode == null) {
        break missingId;
      }

      missingId = "imgPhoto";
      ImageView imgPhoto = (ImageView) rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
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

      missingId = "txtDownload";
      TextView txtDownload = (TextView) rootView.findViewById(R.id.txt_download);
      if (txtDownload == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      missingId = "viewHide";
      LinearLayout viewHide = (LinearLayout) rootView.findViewById(R.id.view_hide);
      if (viewHide == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout must succeed, since getRoot promises that type.
      return new ActivityHxbFindPosterBinding((LinearLayout) rootView, hintLayout, imgCode,
          imgPhoto, rcy, txtContent, txtDownload, txtTitle, viewHide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
