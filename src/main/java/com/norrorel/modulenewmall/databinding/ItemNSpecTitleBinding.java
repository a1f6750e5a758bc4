/*
 * Gives typed access to the two child views of the item_n_spec_title layout: a RecyclerView and a
 * title text view. inflate builds the layout and calls bind, or a caller passes an existing root
 * to bind. bind only finds the views; it sets no adapter or layout manager on recSpec. The caller
 * must set both before the list can show items.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNSpecTitleBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the rec_spec ID; still needs an adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recSpec;

  @NonNull
  public final TextView tvSpecTitle;

  private ItemNSpecTitleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recSpec,
      @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.recSpec = recSpec;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSpecTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and attaches by hand, so bind always sees the layout root. The parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemNSpecTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_spec_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recSpec is checked first, so a layout missing both IDs reports "recSpec".
   */
  @NonNull
  public static ItemNSpecTitleBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "recSpec";
      RecyclerView recSpec = rootView.findViewById(R.id.rec_spec);
      if (recSpec == null) {
        break missingId;
      }

      missingId = "tvSpecTitle";
      TextView tvSpecTitle = rootView.findViewById(R.id.tv_spec_title);
      if (tvSpecTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNSpecTitleBinding((LinearLayout) rootView, recSpec, tvSpecTitle);
    }
    // Reached only after a break, with missingId naming the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
