/*
 * Gives typed access to the item_main_search_select_list layout, which exposes only its
 * LinearLayout root and no children. Both inflate methods end in bind, which checks the root for
 * null and casts it.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemMainSearchSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMainSearchSelectListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_main_search_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchSelectListBinding bind(@NonNull View rootView) {
    // No child is looked up, so this null check on the argument is bind's only failure besides the
    // cast. Its message is "rootView", not a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemMainSearchSelectListBinding((LinearLayout) rootView);
  }
}
