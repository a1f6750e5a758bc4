/*
 * Binds the item_txt layout, whose root is itself a TextView, to one further TextView found by the
 * txt ID; inflate builds the view and bind checks and wraps it.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txt;

  private ItemTxtBinding(@NonNull TextView rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself, so if the root carries the txt ID this returns the
    // root and both fields point to the same view.
    TextView txt = rootView.findViewById(R.id.txt);
    if (txt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("txt"));
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new ItemTxtBinding((TextView) rootView, txt);
  }
}
