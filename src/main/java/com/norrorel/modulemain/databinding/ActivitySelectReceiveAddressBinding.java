/*
 * Binds seven child views of the activity_select_receive_address layout to public final fields on
 * a LinearLayout root; they include an AMap MapView, two RecyclerViews and a UrlDecodeEditText.
 * Inflation goes through inflate into bind, which resolves every view by ID in order and
 * constructs the binding only when none is missing. The binding only holds references; it does not
 * forward lifecycle calls to the MapView or configure the lists.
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

import com.amap.api.maps.MapView;
import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivitySelectReceiveAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlDecodeEditText edtSearch;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final RecyclerView rvKeywordSearch;

  @NonNull
  public final TextView tvAddss;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stores the views that were found; only bind calls it, passing them in lookup order.
   */
  private ActivitySelectReceiveAddressBinding(@NonNull LinearLayout rootView,
      @NonNull UrlDecodeEditText edtSearch, @NonNull ImageView ivLocation, @NonNull MapView mapview,
      @NonNull RecyclerView rvAddressList, @NonNull RecyclerView rvKeywordSearch,
      @NonNull TextView tvAddss, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivLocation = ivLocation;
    this.mapview = mapview;
    this.rvAddressList = rvAddressList;
    this.rvKeywordSearch = rvKeywordSearch;
    this.tvAddss = tvAddss;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned and bound; when attaching
    // is requested, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_select_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReceiveAddressBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      missingId = "edtSearch";
      id = R.id.edt_search;
      UrlDecodeEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      missingId = "ivLocation";
      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      missingId = "mapview";
      id = R.id.mapview;
      // findViewById searches the root and its descendants; a view of another class under this ID
      // fails the assignment with ClassCastException rather than returning null.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      missingId = "rvAddressList";
      id = R.id.rv_address_list;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      missingId = "rvKeywordSearch";
      id = R.id.rv_keyword_search;
      RecyclerView rvKeywordSearch = rootView.findViewById(id);
      if (rvKeywordSearch == null) {
        break missingId;
      }

      missingId = "tvAddss";
      id = R.id.tv_addss;
      TextView tvAddss = rootView.findViewById(id);
      if (tvAddss == null) {
        break missingId;
      }

      missingId = "tvCancel";
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // even after all seven lookups succeed.
      return new ActivitySelectReceiveAddressBinding((LinearLayout) rootView, edtSearch, ivLocation,
          mapview, rvAddressList, rvKeywordSearch, tvAddss, tvCancel);
    }
    // Example: if rv_keyword_search is absent, lookups stop there and the message reads "Missing
    // required view with ID: rvKeywordSearch", without tv_addss or tv_cancel being checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
