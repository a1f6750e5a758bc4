/*
 * Binds the activity_n_pay_order_activity layout to six typed views: a RecyclerView and five
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks the views up in
 * declaration order and throws a NullPointerException naming the first one missing, so a returned
 * binding has no null field. The root must be a LinearLayout, because bind casts it.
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

/**
 * Field names such as tvDownTime and recyclerView also appear in other bindings of this package.
 * Each binding holds its own references, found only under its own root.
 */
public final class ActivityNPayOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvShopName;

  private ActivityNPayOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm,
      @NonNull TextView tvDownTime, @NonNull TextView tvPrice, @NonNull TextView tvPriceTag,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvDownTime = tvDownTime;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNPayOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNPayOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so that the returned view is the layout root,
    // which bind then searches.
    View root = inflater.inflate(R.layout.activity_n_pay_order_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. Otherwise
    // the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNPayOrderActivityBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // Each missingId assignment precedes its lookup, so the throw below always names the view
    // whose lookup returned null.
    missing: {
      missingId = "recyclerView";
      // findViewById searches only rootView and its descendants. R.id.recyclerView, also used by
      // the hot-list binding, therefore resolves to this layout's own view.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missing;
      }

      missingId = "tvDownTime";
      TextView tvDownTime = rootView.findViewById(R.id.tv_down_time);
      if (tvDownTime == null) {
        break missing;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missing;
      }

      missingId = "tvPriceTag";
      // tv_price and tv_price_tag are separate IDs, and both must be present.
      TextView tvPriceTag = rootView.findViewById(R.id.tv_price_tag);
      if (tvPriceTag == null) {
        break missing;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missing;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityNPayOrderActivityBinding((LinearLayout) rootView, recyclerView, tvConfirm,
          tvDownTime, tvPrice, tvPriceTag, tvShopName);
    }
    // For example, without tv_shop_name the message reads "Missing required view with ID:
    // tvShopName", using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
