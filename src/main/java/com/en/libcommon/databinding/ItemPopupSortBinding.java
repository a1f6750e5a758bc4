/*
 * Turns the item_popup_sort layout, whose root is typed as a RadioButton, into a binding with
 * rootView and rb. bind finds rb by id and throws a NullPointerException if it is absent.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ItemPopupSortBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rb;

  private ItemPopupSortBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind's cast applies to the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSortBinding bind(@NonNull View rootView) {
    // The root itself carries this id, and findViewById also matches the view it is called on.
    int id = R.id.rb;
    RadioButton rb = rootView.findViewById(id);
    if (rb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rb"));
    }

    // The cast throws ClassCastException if the inflated root is not a RadioButton, even when rb
    // was found.
    return new ItemPopupSortBinding((RadioButton) rootView, rb);
  }
}
