/*
 * Wraps the activity_distr_main layout so callers reach its views through typed, non-null fields
 * instead of making their own findViewById calls. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up the nine required child views in a fixed order and only then
 * calls the private constructor. bind can also be called directly on a tree inflated elsewhere, as
 * long as its root is a LinearLayout.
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

public final class ActivityDistrMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtDistr1;

  @NonNull
  public final TextView txtDistr2;

  @NonNull
  public final TextView txtDistr3;

  @NonNull
  public final TextView txtDistr4;

  @NonNull
  public final TextView txtDistr5;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  private ActivityDistrMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgPhoto, @NonNull TextView txtDistr1, @NonNull TextView txtDistr2,
      @NonNull TextView txtDistr3, @NonNull TextView txtDistr4, @NonNull TextView txtDistr5,
      @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.content = content;
    this.imgPhoto = imgPhoto;
    this.txtDistr1 = txtDistr1;
    this.txtDistr2 = txtDistr2;
    this.txtDistr3 = txtDistr3;
    this.txtDistr4 = txtDistr4;
    this.txtDistr5 = txtDistr5;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated from a container and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false: with true, LayoutInflater
    // returns the parent rather than the new root, and bind needs the root. Passing parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_distr_main, parent, false);
    // Attaching by hand afterwards gives the same result as inflating with attachToParent true;
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.content;
      missingName = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_photo;
      missingName = "imgPhoto";
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.txt_distr1;
      missingName = "txtDistr1";
      TextView txtDistr1 = rootView.findViewById(id);
      if (txtDistr1 == null) {
        break missingId;
      }

      id = R.id.txt_distr2;
      missingName = "txtDistr2";
      TextView txtDistr2 = rootView.findViewById(id);
      if (txtDistr2 == null) {
        break missingId;
      }

      id = R.id.txt_distr3;
      missingName = "txtDistr3";
      TextView txtDistr3 = rootView.findViewById(id);
      if (txtDistr3 == null) {
        break missingId;
      }

      id = R.id.txt_distr4;
      missingName = "txtDistr4";
      TextView txtDistr4 = rootView.findViewById(id);
      if (txtDistr4 == null) {
        break missingId;
      }

      id = R.id.txt_distr5;
      missingName = "txtDistr5";
      TextView txtDistr5 = rootView.findViewById(id);
      if (txtDistr5 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      missingName = "txtPhone";
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityDistrMainBinding((LinearLayout) rootView, content, imgPhoto, txtDistr1,
          txtDistr2, txtDistr3, txtDistr4, txtDistr5, txtName, txtPhone);
    }
    // Reached only through a break. If both img_photo and txt_name were absent, the imgPhoto check
    // runs first, so the exception message would end in "imgPhoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
