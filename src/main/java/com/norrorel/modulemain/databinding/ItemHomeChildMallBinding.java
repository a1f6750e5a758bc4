/*
 * Binds the item_home_child_mall layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, which searches the inflated tree once for
 * twelve child IDs and passes them, with the RelativeLayout root, to the private constructor. If
 * any view is absent, bind throws before a binding exists, so every field of a returned binding is
 * set. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulemain.R;

public final class ItemHomeChildMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final NewCashCouponView tvCashCoupon;

  @NonNull
  public final TextView tvMonthlySale;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ItemHomeChildMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivBg, @NonNull ImageView ivMore, @NonNull RelativeLayout rlIv,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAdLabel,
      @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvMonthlySale,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.rlIv = rlIv;
    this.rlRoot = rlRoot;
    this.tvAdLabel = tvAdLabel;
    this.tvCashCoupon = tvCashCoupon;
    this.tvMonthlySale = tvMonthlySale;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, because attaching there
    // would make it return the parent instead of the new root. The addView below does the
    // attaching instead. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_child_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildMallBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, for the error message
    String missingId;
    // The return at the end of this block is its only normal exit, so the throw below runs only
    // after a break. For example, if ivAd and ivBg are found but ivMore is not, missingId is
    // "ivMore" when the break lands.
    missingId: {
      missingId = "ivAd";
      ImageView ivAd = rootView.findViewById(R.id.ivAd);
      if (ivAd == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "rlIv";
      RelativeLayout rlIv = rootView.findViewById(R.id.rlIv);
      if (rlIv == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvAdLabel";
      TextView tvAdLabel = rootView.findViewById(R.id.tvAdLabel);
      if (tvAdLabel == null) {
        break missingId;
      }

      missingId = "tvCashCoupon";
      // The lookup uses the resource ID tv_cash_coupon, but the error names the field
      // tvCashCoupon, so search the layout XML for the snake_case ID when this view is reported.
      NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
      if (tvCashCoupon == null) {
        break missingId;
      }

      missingId = "tvMonthlySale";
      TextView tvMonthlySale = rootView.findViewById(R.id.tvMonthlySale);
      if (tvMonthlySale == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
      if (tvOldPrice == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed root itself must be a RelativeLayout; any other root type fails here with
      // ClassCastException even after every child lookup passed.
      return new ItemHomeChildMallBinding((RelativeLayout) rootView, ivAd, ivBg, ivMore, rlIv,
          rlRoot, tvAdLabel, tvCashCoupon, tvMonthlySale, tvOldPrice, tvPrice, tvSubTitle,
          tvTitle);
    }
    // Lookups after the failing one are never tried, so only the first absent view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
