/*
 * Binds the category goods layout: a LinearLayout root with an app bar row, a price tag image and
 * price row, and a RecyclerView. It also holds a SmartRefreshLayout, new, price, sales and sorting
 * labels, and a content container. Callers either use inflate, which creates the tree and hands it
 * to bind, or call bind on an existing root. bind checks ten ids in declaration order and throws
 * NullPointerException naming the first one not found.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNCategoryGoodsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout appBarLayout;

  public final ImageView ivPriceTag;

  public final LinearLayout llPrice;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView tvNewVolume;

  public final TextView tvPriceTitle;

  public final TextView tvSalesVolume;

  public final TextView tvSorting;

  public final LinearLayout viewContent;

  private ActivityNCategoryGoodsBinding(LinearLayout rootView,
      LinearLayout appBarLayout, ImageView ivPriceTag,
      LinearLayout llPrice, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TextView tvNewVolume,
      TextView tvPriceTitle, TextView tvSalesVolume, TextView tvSorting,
      LinearLayout viewContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivPriceTag = ivPriceTag;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNewVolume = tvNewVolume;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSorting = tvSorting;
    this.viewContent = viewContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNCategoryGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the parent only supplies layout params and attaching happens
   * here; a true flag with a null parent throws.
   */
  public static ActivityNCategoryGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_n_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNCategoryGoodsBinding bind(View rootView) {
    // name of the first required view that is missing
    String missingName;
    // Each step writes missingName, looks up one id and breaks out on null. Example: if tv_sorting
    // is absent, the first eight lookups pass, missingName is "tvSorting" at the break, and the
    // message ends in tvSorting.
    missingId: {
      missingName = "appBarLayout";
      // app_bar_layout is read as a LinearLayout; if the layout declares another type there, the
      // assignment fails with ClassCastException rather than returning null.
      LinearLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingName = "ivPriceTag";
      ImageView ivPriceTag = rootView.findViewById(R.id.iv_price_tag);
      if (ivPriceTag == null) {
        break missingId;
      }

      missingName = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingName = "tvNewVolume";
      TextView tvNewVolume = rootView.findViewById(R.id.tv_new_volume);
      if (tvNewVolume == null) {
        break missingId;
      }

      missingName = "tvPriceTitle";
      TextView tvPriceTitle = rootView.findViewById(R.id.tv_price_title);
      if (tvPriceTitle == null) {
        break missingId;
      }

      missingName = "tvSalesVolume";
      TextView tvSalesVolume = rootView.findViewById(R.id.tv_sales_volume);
      if (tvSalesVolume == null) {
        break missingId;
      }

      missingName = "tvSorting";
      TextView tvSorting = rootView.findViewById(R.id.tv_sorting);
      if (tvSorting == null) {
        break missingId;
      }

      missingName = "viewContent";
      // view_content is a LinearLayout here, while the cart binding reads the same id name as a
      // SmartRefreshLayout; each class resolves it within its own layout.
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must itself be a LinearLayout for the
      // cast.
      return new ActivityNCategoryGoodsBinding((LinearLayout) rootView, appBarLayout, ivPriceTag,
          llPrice, recyclerView, smartRefreshLayout, tvNewVolume, tvPriceTitle, tvSalesVolume,
          tvSorting, viewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
