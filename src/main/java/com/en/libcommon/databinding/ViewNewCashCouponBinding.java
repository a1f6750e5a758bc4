/*
 * Binds the cash-coupon layout, a LinearLayout root with an inner LinearLayout and two
 * SuperTextView money labels. inflate creates the tree from R.layout.view_new_cash_coupon,
 * optionally adds it to a parent, and calls bind. bind finds each child by ID and returns the
 * binding, or throws naming the first missing view.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.R;

public final class ViewNewCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held apart from rootView; findViewById also checks the view it is called on, so R.id.ll_root
   * may be on the root itself or on a nested layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SuperTextView tvCashCouponMoney;

  @NonNull
  public final SuperTextView tvShareMoney;

  private ViewNewCashCouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SuperTextView tvCashCouponMoney, @NonNull SuperTextView tvShareMoney) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCashCouponMoney = tvCashCouponMoney;
    this.tvShareMoney = tvShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed attachToParent false so that bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.view_new_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCashCouponBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order is llRoot, tvCashCouponMoney, tvShareMoney; if R.id.tv_cash_coupon_money is absent the
    // message is "Missing required view with ID: tvCashCouponMoney", and tvShareMoney is never
    // looked up.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.tv_cash_coupon_money;
      SuperTextView tvCashCouponMoney = rootView.findViewById(id);
      if (tvCashCouponMoney == null) {
        missingId = "tvCashCouponMoney";
        break missingId;
      }

      id = R.id.tv_share_money;
      SuperTextView tvShareMoney = rootView.findViewById(id);
      if (tvShareMoney == null) {
        missingId = "tvShareMoney";
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ViewNewCashCouponBinding((LinearLayout) rootView, llRoot, tvCashCouponMoney,
          tvShareMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
