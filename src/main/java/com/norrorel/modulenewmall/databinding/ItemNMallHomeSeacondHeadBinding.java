/*
 * Wraps the item_n_mall_home_seacond_head layout, whose LinearLayout root holds a RecyclerView
 * that bind finds and exposes as recCategory. inflate creates the tree from the resource, and bind
 * performs the single required lookup and the root cast.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNMallHomeSeacondHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view itself is handed out; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recCategory;

  private ItemNMallHomeSeacondHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recCategory) {
    this.rootView = rootView;
    this.recCategory = recCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNMallHomeSeacondHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNMallHomeSeacondHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always gets the inflated root; adding it to parent is done
    // separately when requested.
    View root = inflater.inflate(R.layout.item_n_mall_home_seacond_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, the labelled block has a single exit: a null rec_category lookup
   * breaks to the throw, which names "recCategory".
   */
  @NonNull
  public static ItemNMallHomeSeacondHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.rec_category;
      missingView = "recCategory";
      RecyclerView recCategory = (RecyclerView) rootView.findViewById(id);
      if (recCategory == null) {
        break missingId;
      }

      // A view under rec_category that is not a RecyclerView fails the cast above. A root that is
      // not a LinearLayout fails here.
      return new ItemNMallHomeSeacondHeadBinding((LinearLayout) rootView, recCategory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
