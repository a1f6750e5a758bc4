/*
 * Binds the item_n_pop_list layout: a LinearLayout root holding a title text view and a plain view
 * stored as viewLine. inflate builds the tree and passes its root to bind. bind looks up both
 * children, title first, and builds the binding only when both are found.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNPopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Declared as View, so bind casts nothing for it; only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  private ItemNPopListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPopTitle = tvPopTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root as the view given to bind. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_n_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNPopListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.tv_pop_title;
      missingView = "tvPopTitle";
      TextView tvPopTitle = (TextView) rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingView = "viewLine";
      // No cast is needed because the field type is View itself.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root has to be a LinearLayout for
      // this cast.
      return new ItemNPopListBinding((LinearLayout) rootView, tvPopTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
