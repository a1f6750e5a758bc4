/*
 * Holds direct references to the views of the activity_main_search layout, so callers need not
 * look them up by ID. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or hand an existing root straight to bind. bind resolves every view
 * once, in field order, and builds the object only when all of them are found, so every public
 * field is non-null for the object's lifetime; otherwise it throws, naming the first absent view.
 * getRoot returns the LinearLayout that bind was given, which is the view a caller places on
 * screen.
 */
package com.norrorel.modulemain.databinding;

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
import com.norrorel.modulemain.R;

public final class ActivityMainSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  /**
   * Typed as UrlDecodeEditText, so the ed_search element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException instead of the missing-view error.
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
  public final RecyclerView recGoods;

  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final RecyclerView recHot;

  @NonNull
  public final RecyclerView recSelectList;

  @NonNull
  public final RecyclerView recShop;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvSorting;

  /**
   * Declared as plain View, so bind accepts any view class carrying the view_status_bar ID.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to get an instance; it receives views already checked for
   * null and only stores them.
   */
  private ActivityMainSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull UrlDecodeEditText edSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llShop, @NonNull RecyclerView recGoods,
      @NonNull RecyclerView recHistory, @NonNull RecyclerView recHot,
      @NonNull RecyclerView recSelectList, @NonNull RecyclerView recShop,
      @NonNull TextView tvSalesVolume, @NonNull TextView tvSearch, @NonNull TextView tvShopTitle,
      @NonNull TextView tvSorting, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llShop = llShop;
    this.recGoods = recGoods;
    this.recHistory = recHistory;
    this.recHot = recHot;
    this.recSelectList = recSelectList;
    this.recShop = recShop;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSearch = tvSearch;
    this.tvShopTitle = tvShopTitle;
    this.tvSorting = tvSorting;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams from the layout_ attributes of the
   * layout's root element.
   */
  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams for it. attachToParent true
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants; rootView must also be a
   * LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static ActivityMainSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      missingId = "appBarLayout";
      LinearLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if ed_search and iv_back are both absent, the break here fires first with
      // missingId set to "edSearch", so the error ends in edSearch, the field name rather than the
      // resource name.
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

      missingId = "recShop";
      RecyclerView recShop = rootView.findViewById(R.id.rec_shop);
      if (recShop == null) {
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

      missingId = "tvShopTitle";
      TextView tvShopTitle = rootView.findViewById(R.id.tv_shop_title);
      if (tvShopTitle == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast runs last, so a root that is
      // not a LinearLayout fails only after every view was found.
      return new ActivityMainSearchBinding((LinearLayout) rootView, appBarLayout, edSearch, ivBack,
          ivClear, llHistory, llHot, llShop, recGoods, recHistory, recHot, recSelectList, recShop,
          tvSalesVolume, tvSearch, tvShopTitle, tvSorting, viewStatusBar);
    }
    // Reached only through a break, because the block's final statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
