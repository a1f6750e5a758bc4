/*
 * Binds the item_n_search_hot layout, a LinearLayout root with one text view exposed as tvHot.
 * inflate creates the tree from the resource, and bind checks for the one required view before
 * wrapping it.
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

public final class ItemNSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  /**
   * Private, so every instance comes from bind with tvHot already checked for null.
   */
  private ItemNSearchHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The
    // separate addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_n_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When tv_hot is missing, the block breaks to the throw and the message names "tvHot". A view of
   * another class fails the cast instead.
   */
  @NonNull
  public static ItemNSearchHotBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.tv_hot;
      missingView = "tvHot";
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      return new ItemNSearchHotBinding((LinearLayout) rootView, tvHot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
