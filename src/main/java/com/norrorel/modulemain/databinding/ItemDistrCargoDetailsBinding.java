/*
 * Binds the item_distr_cargo_details layout, a LinearLayout root with two text views. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only on request, and let
 * bind resolve the ids; bind returns a binding only when both views exist.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemDistrCargoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private ItemDistrCargoDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrCargoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is left detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrCargoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_distr_cargo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrCargoDetailsBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // missingId is set before each lookup so a break carries the name of the view that was not
    // found.
    missingId: {
      missingId = "txtCount";
      TextView txtCount = rootView.findViewById(R.id.txt_count);
      if (txtCount == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      return new ItemDistrCargoDetailsBinding((LinearLayout) rootView, txtCount, txtName);
    }
    // With tv_count present and tv_name absent, for example, the message ends in txtName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
