/*
 * Binds R.layout.activity_choose_city: two TextViews, a plain View, a UrlDecodeEditText, an
 * ImageView, a RecyclerView and a SideIndexBar under a LinearLayout root. The inflate overloads
 * build the tree and hand the root to bind. bind runs seven lookups in field order, passes all of
 * them to the private constructor when every one succeeds, and otherwise throws a
 * NullPointerException naming the first field whose view was not found. getRoot returns the root
 * given to bind.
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
import com.norrorel.modulemain.city.view.SideIndexBar;

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpOverlay;

  /**
   * Declared as plain View, so whatever view class the layout puts under empty_view is accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final UrlDecodeEditText etCitySearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; only bind creates instances, after checking every argument for null, so the
   * assignments below need no checks of their own.
   */
  private ActivityChooseCityBinding(@NonNull LinearLayout rootView, @NonNull TextView cpOverlay,
      @NonNull View emptyView, @NonNull UrlDecodeEditText etCitySearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SideIndexBar sideIndexBar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cpOverlay = cpOverlay;
    this.emptyView = emptyView;
    this.etCitySearch = etCitySearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sideIndexBar = sideIndexBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached, and its layout attributes that need a parent
    // produce no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than parent, so bind gets this layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    // parent must be non-null when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "cpOverlay";
      TextView cpOverlay = rootView.findViewById(R.id.cp_overlay);
      if (cpOverlay == null) {
        break missingId;
      }

      missingId = "emptyView";
      // Because the target type is plain View, this lookup can only fail by the id being absent,
      // never with ClassCastException.
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "etCitySearch";
      UrlDecodeEditText etCitySearch = rootView.findViewById(R.id.et_city_search);
      if (etCitySearch == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The ids recyclerView and sideIndexBar are written in camelCase, unlike the snake_case ids
      // of the other lookups, so they match the field names exactly.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sideIndexBar";
      SideIndexBar sideIndexBar = rootView.findViewById(R.id.sideIndexBar);
      if (sideIndexBar == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseCityBinding((LinearLayout) rootView, cpOverlay, emptyView,
          etCitySearch, ivBack, recyclerView, sideIndexBar, tvSearch);
    }
    // Example: if tv_search is the only absent id, six lookups succeed first and the message is
    // Missing required view with ID: tvSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
