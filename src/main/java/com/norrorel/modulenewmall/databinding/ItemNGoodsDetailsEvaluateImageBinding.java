/*
 * Binds a single evaluation image cell: a LinearLayout root holding one ImageView. Either inflate
 * overload ends in bind, which looks up the image once and throws if it is absent, so
 * ivEvaluateImage is never null.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsEvaluateImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvaluateImage;

  private ItemNGoodsDetailsEvaluateImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEvaluateImage) {
    this.rootView = rootView;
    this.ivEvaluateImage = ivEvaluateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsEvaluateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsEvaluateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the cell root itself, taking layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.item_n_goods_details_evaluate_image, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsEvaluateImageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      missingId = "ivEvaluateImage";
      ImageView ivEvaluateImage = rootView.findViewById(R.id.iv_evaluate_image);
      if (ivEvaluateImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemNGoodsDetailsEvaluateImageBinding((LinearLayout) rootView, ivEvaluateImage);
    }
    // With only one lookup, the message can only be "Missing required view with ID:
    // ivEvaluateImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
