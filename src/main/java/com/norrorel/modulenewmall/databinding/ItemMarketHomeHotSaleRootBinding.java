/*
 * Binds the hot-sale root layout: the outer LinearLayout returned by getRoot plus a single child
 * LinearLayout found at ll_root. inflate feeds bind, and bind throws NullPointerException naming
 * llRoot when that child is absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemMarketHomeHotSaleRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private ItemMarketHomeHotSaleRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketHomeHotSaleRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHomeHotSaleRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, not the parent. Attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_market_home_hot_sale_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHomeHotSaleRootBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a LinearLayout, even if
      // ll_root was found beneath it.
      return new ItemMarketHomeHotSaleRootBinding((LinearLayout) rootView, llRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
