/*
 * Binds the eight named views of the activity_meal_top_centre_activity layout, including a
 * HintLayout, a RelativeLayout and two RecyclerViews, to final fields. Either inflate overload
 * inflates the layout detached and ends in bind; bind can also be called on an existing root. bind
 * checks each ID in field order and builds the object only when all are present, otherwise
 * throwing with the first missing field name, so no field of a returned instance is null. getRoot
 * returns the LinearLayout root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityMealTopCentreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The hint_layout element must be a HintLayout or subclass, otherwise bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RelativeLayout layoutTopSelect;

  /**
   * Typed as LinearLayout, not TextView, so the txt_agreement element must be a LinearLayout or
   * subclass.
   */
  @NonNull
  public final LinearLayout txtAgreement;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final RecyclerView vipTopRcy;

  @NonNull
  public final RecyclerView vipTopRcyBg;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityMealTopCentreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull RelativeLayout layoutTopSelect,
      @NonNull LinearLayout txtAgreement, @NonNull TextView txtNo, @NonNull TextView txtPay,
      @NonNull TextView txtPrice, @NonNull RecyclerView vipTopRcy,
      @NonNull RecyclerView vipTopRcyBg) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.layoutTopSelect = layoutTopSelect;
    this.txtAgreement = txtAgreement;
    this.txtNo = txtNo;
    this.txtPay = txtPay;
    this.txtPrice = txtPrice;
    this.vipTopRcy = vipTopRcy;
    this.vipTopRcyBg = vipTopRcyBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealTopCentreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealTopCentreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_meal_top_centre_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks in rootView and all its descendants; rootView itself must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ActivityMealTopCentreActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      missingId = "hintLayout";
      // Example: if hint_layout and txt_no are both absent, this first check breaks, the remaining
      // lookups are skipped, and the error ends in hintLayout.
      HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "layoutTopSelect";
      RelativeLayout layoutTopSelect = rootView.findViewById(R.id.layout_top_select);
      if (layoutTopSelect == null) {
        break missingId;
      }

      missingId = "txtAgreement";
      LinearLayout txtAgreement = rootView.findViewById(R.id.txt_agreement);
      if (txtAgreement == null) {
        break missingId;
      }

      missingId = "txtNo";
      TextView txtNo = rootView.findViewById(R.id.txt_no);
      if (txtNo == null) {
        break missingId;
      }

      missingId = "txtPay";
      TextView txtPay = rootView.findViewById(R.id.txt_pay);
      if (txtPay == null) {
        break missingId;
      }

      missingId = "txtPrice";
      TextView txtPrice = rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      missingId = "vipTopRcy";
      RecyclerView vipTopRcy = rootView.findViewById(R.id.vip_top_rcy);
      if (vipTopRcy == null) {
        break missingId;
      }

      missingId = "vipTopRcyBg";
      RecyclerView vipTopRcyBg = rootView.findViewById(R.id.vip_top_rcy_bg);
      if (vipTopRcyBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast of rootView happens here last.
      return new ActivityMealTopCentreActivityBinding((LinearLayout) rootView, hintLayout,
          layoutTopSelect, txtAgreement, txtNo, txtPay, txtPrice, vipTopRcy, vipTopRcyBg);
    }
    // Runs only after a break; missingId holds the name assigned just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
