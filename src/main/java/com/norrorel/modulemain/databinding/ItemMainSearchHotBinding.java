/*
 * Gives typed access to the item_main_search_hot layout: one SuperTextView under a LinearLayout
 * root. Callers inflate through either inflate method or call bind on an existing view. bind finds
 * the child before construction, so tvHot is never null afterwards.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemMainSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvHot;

  private ItemMainSearchHotBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root. Adding it to the parent is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchHotBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // The block has only one exit by break, which sets missingId to "tvHot" before the throw
    // below.
    missingId: {
      SuperTextView tvHot = rootView.findViewById(R.id.tv_hot);
      if (tvHot == null) {
        missingId = "tvHot";
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new ItemMainSearchHotBinding((LinearLayout) rootView, tvHot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
