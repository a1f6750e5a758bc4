/*
 * Gives typed access to the views of the activity_n_search layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or calls bind directly on a view that is already
 * inflated. bind looks up seventeen child views in a fixed order and builds an instance only if
 * all of them are found. Otherwise it throws, naming the first one that is absent. getRoot then
 * returns the top LinearLayout.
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

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulenewmall.R;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to get an
 * instance, and an instance never points at a null view.
 */
public final class ActivityNSearchBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  /**
   * Typed as UrlDecodeEditText, so the ed_search element must be that class or a subclass;
   * otherwise the implicit cast on the findViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final UrlDecodeEditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout mallLayoutSelectTag;

  @NonNull
  public final RecyclerView recGoods;

  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final RecyclerView recHot;

  @NonNull
  public final RecyclerView recSelectList;

  @NonNull
  public final TextView tvNewVolume;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSorting;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, which is why it
   * stays private.
   */
  private ActivityNSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull UrlDecodeEditText edSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llShop,
      @NonNull LinearLayout mallLayoutSelectTag, @NonNull RecyclerView recGoods,
      @NonNull RecyclerView recHistory, @NonNull RecyclerView recHot,
      @NonNull RecyclerView recSelectList, @NonNull TextView tvNewVolume,
      @NonNull TextView tvSalesVolume, @NonNull TextView tvSearch, @NonNull TextView tvSorting,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llShop = llShop;
    this.mallLayoutSelectTag = mallLayoutSelectTag;
    this.recGoods = recGoods;
    this.recHistory = recHistory;
    this.recHot = recHot;
    this.recSelectList = recSelectList;
    this.tvNewVolume = tvNewVolume;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSearch = tvSearch;
    this.tvSorting = tvSorting;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityNSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view, and the explicit addView below adds it exactly once.
    View root = inflater.inflate(R.layout.activity_n_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and its whole subtree, so rootView may be any view that
   * holds these IDs, but it must itself be a LinearLayout or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityNSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    // Lookups run in the order written and the first null ends the search. If both iv_back and
    // tv_search are absent, only ivBack is reported.
    missingId: {
      missingId = "appBarLayout";
      LinearLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "edSearch";
      UrlDecodeEditText edSearch = rootView.findViewById(R.id.ed_search);
      if (edSearch == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivClear";
      ImageView ivClear = rootView.findViewById(R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      missingId = "llHistory";
      LinearLayout llHistory = rootView.findViewById(R.id.ll_history);
      if (llHistory == null) {
        break missingId;
      }

      missingId = "llHot";
      LinearLayout llHot = rootView.findViewById(R.id.ll_hot);
      if (llHot == null) {
        break missingId;
      }

      missingId = "llShop";
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      missingId = "mallLayoutSelectTag";
      LinearLayout mallLayoutSelectTag = rootView.findViewById(R.id.mall_layout_select_tag);
      if (mallLayoutSelectTag == null) {
        break missingId;
      }

      missingId = "recGoods";
      RecyclerView recGoods = rootView.findViewById(R.id.rec_goods);
      if (recGoods == null) {
        break missingId;
      }

      missingId = "recHistory";
      RecyclerView recHistory = rootView.findViewById(R.id.rec_history);
      if (recHistory == null) {
        break missingId;
      }

      missingId = "recHot";
      RecyclerView recHot = rootView.findViewById(R.id.rec_hot);
      if (recHot == null) {
        break missingId;
      }

      missingId = "recSelectList";
      RecyclerView recSelectList = rootView.findViewById(R.id.rec_select_list);
      if (recSelectList == null) {
        break missingId;
      }

      missingId = "tvNewVolume";
      TextView tvNewVolume = rootView.findViewById(R.id.tv_new_volume);
      if (tvNewVolume == null) {
        break missingId;
      }

      missingId = "tvSalesVolume";
      TextView tvSalesVolume = rootView.findViewById(R.id.tv_sales_volume);
      if (tvSalesVolume == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "tvSorting";
      TextView tvSorting = rootView.findViewById(R.id.tv_sorting);
      if (tvSorting == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityNSearchBinding((LinearLayout) rootView, appBarLayout, edSearch, ivBack,
          ivClear, llHistory, llHot, llShop, mallLayoutSelectTag, recGoods, recHistory, recHot,
          recSelectList, tvNewVolume, tvSalesVolume, tvSearch, tvSorting, viewStatusBar);
    }
    // Reached only through a break, with missingId holding the field name rather than the resource
    // name. For example, a missing rec_goods gives "Missing required view with ID: recGoods".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
