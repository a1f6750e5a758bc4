/*
 * Holds typed references to the views of a shop row in a cart list, under a LinearLayout root: a
 * check icon, a nested goods list and a shop name. Both inflate overloads funnel into bind, which
 * looks each child up once and keeps it in a final field. Holders can then reuse these references
 * instead of searching the view tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNCartShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView recGoods;

  @NonNull
  public final TextView tvShopName;

  private ItemNCartShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RecyclerView recGoods, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.recGoods = recGoods;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_n_cart_shop, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNCartShopBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingId = "recGoods";
      RecyclerView recGoods = rootView.findViewById(R.id.rec_goods);
      if (recGoods == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNCartShopBinding((LinearLayout) rootView, ivCheck, recGoods, tvShopName);
    }
    // For example, a layout without the goods list yields "Missing required view with ID:
    // recGoods".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
