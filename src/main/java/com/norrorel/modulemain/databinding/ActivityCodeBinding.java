/*
 * Wraps the activity_code layout so its LinearLayout root and eight descendant views can be used
 * as typed fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id, stops at the first one that is absent and throws, or otherwise calls the
 * private constructor with all of them. The result only holds references: every field is set once,
 * and getRoot returns the same root that bind received.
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

/**
 * A view binding class for the layout file <code>R.layout.activity_code</code>.
 * Applications are able to reference layout file views without annotating each field with
 * <code>@Bind</code> and without using <code>findViewById</code> to programmatically look them up
 * and cast them.
 */
public final class ActivityCodeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must itself be a LinearLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields can be null once built, because bind throws before constructing
   * if any lookup returns null.
   */
  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final YLCircleImageView imgPhoto;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCodeSelect;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSet;

  @NonNull
  public final LinearLayout viewHide;

  private ActivityCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCode,
      @NonNull YLCircleImageView imgPhoto, @NonNull TextView txtCode,
      @NonNull TextView txtCodeSelect, @NonNull TextView txtDownload, @NonNull TextView txtName,
      @NonNull TextView txtSet, @NonNull LinearLayout viewHide) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.imgPhoto = imgPhoto;
    this.txtCode = txtCode;
    this.txtCodeSelect = txtCodeSelect;
    this.txtDownload = txtDownload;
    this.txtName = txtName;
    this.txtSet = txtSet;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout's own
    // root rather than the parent; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: a failed lookup records the field name and breaks out to the throw below;
    // reaching the return means all eight views were found.
    missingId: {
      ImageView imgCode = rootView.findViewById(R.id.img_code);
      if (imgCode == null) {
        missingId = "imgCode";
        break missingId;
      }
      YLCircleImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        missingId = "imgPhoto";
        break missingId;
      }
      TextView txtCode = rootView.findViewById(R.id.txt_code);
      if (txtCode == null) {
        missingId = "txtCode";
        break missingId;
      }
      TextView txtCodeSelect = rootView.findViewById(R.id.txt_code_select);
      if (txtCodeSelect == null) {
        missingId = "txtCodeSelect";
        break missingId;
      }
      TextView txtDownload = rootView.findViewById(R.id.txt_download);
      if (txtDownload == null) {
        missingId = "txtDownload";
        break missingId;
      }
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        missingId = "txtName";
        break missingId;
      }
      TextView txtSet = rootView.findViewById(R.id.txt_set);
      if (txtSet == null) {
        missingId = "txtSet";
        break missingId;
      }
      LinearLayout viewHide = rootView.findViewById(R.id.view_hide);
      if (viewHide == null) {
        missingId = "viewHide";
        break missingId;
      }
      return new ActivityCodeBinding((LinearLayout) rootView, imgCode, imgPhoto, txtCode,
          txtCodeSelect, txtDownload, txtName, txtSet, viewHide);
    }
    // Only the first missing view in lookup order is named, by field name: a tree without
    // txt_download but with the earlier ids yields "Missing required view with ID: txtDownload".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
