/*
 * Binds the cart-quantity layout in which add, subtract and the number are all TextViews. inflate
 * creates the tree from R.layout.view_goods_cart_number and hands it to bind. bind looks the three
 * views up by ID and either returns a binding holding them or throws, naming the first one it
 * could not find.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewGoodsCartNumberBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSub;

  private ViewGoodsCartNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvNumber, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvNumber = tvNumber;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsCartNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsCartNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater, so the root is added to parent
    // only after inflation, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.view_goods_cart_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsCartNumberBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run tvAdd, tvNumber, tvSub; missingId holds the field name, not the XML ID, and is
    // set only on the path that breaks out of the block.
    missingId: {
      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        missingId = "tvAdd";
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        missingId = "tvNumber";
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        missingId = "tvSub";
        break missingId;
      }

      // The constructor receives the views in field order, and the cast needs a LinearLayout root.
      return new ViewGoodsCartNumberBinding((LinearLayout) rootView, tvAdd, tvNumber, tvSub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
