/*
 * Binds the item_n_search_history layout, a LinearLayout root with one text view exposed as
 * tvHistory. inflate builds the tree and hands its root to bind. bind requires that text view and
 * otherwise throws with its field name.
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

public final class ItemNSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so bind is the only path that creates an instance, which keeps tvHistory non-null.
   */
  private ItemNSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_n_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single lookup means the only failure message names "tvHistory". A non-TextView under
   * tv_history, or a root that is not a LinearLayout, fails a cast instead.
   */
  @NonNull
  public static ItemNSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.tv_history;
      missingView = "tvHistory";
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ItemNSearchHistoryBinding((LinearLayout) rootView, tvHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
