/*
 * Binds the cart-quantity layout with image add and subtract controls and a number text. inflate
 * reads R.layout.view_goods_cart_number1, optionally adds the result to a parent, and passes the
 * root to bind. bind resolves the three child views by ID, fails fast on the first one absent, and
 * returns a binding whose public fields give direct access to them.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewGoodsCartNumber1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvNumber;

  private ViewGoodsCartNumber1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsCartNumber1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout_* attributes have no parent to produce layout
    // params, so they are not applied until the view is added somewhere that sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsCartNumber1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is used only to build layout params, and the
    // manual addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_goods_cart_number1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsCartNumber1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run as ivAdd, ivSub, tvNumber; a layout missing both ivSub and tvNumber reports
    // only "ivSub", because the block exits at the first null.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        missingId = "ivAdd";
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        missingId = "ivSub";
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missingId;
      }

      // The layout's root must be a LinearLayout, or the cast fails with ClassCastException.
      return new ViewGoodsCartNumber1Binding((LinearLayout) rootView, ivAdd, ivSub, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
