/*
 * Binds the item_n_mall_home_seacond_category layout, a LinearLayout root with one image view and
 * one title text view, to typed fields. inflate builds the tree and passes its root to bind. bind
 * requires both children and fails with the field name of the first one it cannot find.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNMallHomeSeacondCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private ItemNMallHomeSeacondCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNMallHomeSeacondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNMallHomeSeacondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Attaching
    // happens just after, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_n_mall_home_seacond_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated. The image is looked up first, so if both views
   * are missing, the error names "ivCategory".
   */
  @NonNull
  public static ItemNMallHomeSeacondCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_category;
      missingView = "ivCategory";
      ImageView ivCategory = (ImageView) rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      missingView = "tvCategoryTitle";
      TextView tvCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must itself be a LinearLayout for this
      // cast to hold.
      return new ItemNMallHomeSeacondCategoryBinding((LinearLayout) rootView, ivCategory,
          tvCategoryTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
