/*
 * Gives typed access to the item_main_search_history layout: one SuperTextView under a
 * LinearLayout root. Both inflate methods end in bind, which builds the instance only when that
 * child is found. A missing child raises a NullPointerException that names the field.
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

public final class ItemMainSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvHistory;

  private ItemMainSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvHistory) {
    this.rootView = rootView;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the view through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its name.
    String missingId;
    // With a single lookup, the block either returns or exits with missingId set to "tvHistory".
    missingId: {
      SuperTextView tvHistory = rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        missingId = "tvHistory";
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainSearchHistoryBinding((LinearLayout) rootView, tvHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
