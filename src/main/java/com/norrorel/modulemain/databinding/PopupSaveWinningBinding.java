/*
 * Wraps the root view of layout popup_save_winning in a typed holder. Both inflate overloads
 * inflate the layout and hand the root to bind, which rejects null, casts it to LinearLayout and
 * keeps it for getRoot; no child views are looked up.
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

public final class PopupSaveWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupSaveWinningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaveWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSaveWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of the parent; a true
    // attachToParent then adds it by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popup_save_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSaveWinningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupSaveWinningBinding((LinearLayout) rootView);
  }
}
