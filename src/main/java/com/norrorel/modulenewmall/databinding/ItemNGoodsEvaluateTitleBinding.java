/*
 * Binds the item_n_goods_evaluate_title layout, whose LinearLayout root must contain a TextView
 * with id tv_evaluate_title. inflate builds the tree and passes it to bind. bind fails with a
 * NullPointerException naming tvEvaluateTitle if that view is not found.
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

public final class ItemNGoodsEvaluateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvaluateTitle;

  private ItemNGoodsEvaluateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEvaluateTitle) {
    this.rootView = rootView;
    this.tvEvaluateTitle = tvEvaluateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and a requested attachment is
    // done by the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_n_goods_evaluate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsEvaluateTitleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = rootView.findViewById(id);
      if (tvEvaluateTitle == null) {
        missingId = "tvEvaluateTitle";
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even though the
      // text view was found.
      return new ItemNGoodsEvaluateTitleBinding((LinearLayout) rootView, tvEvaluateTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
