/*
 * Binds the activity_balance layout to nineteen typed view fields plus its LinearLayout root.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind fetches
 * each view by resource id in the order the fields are declared, and builds the binding only once
 * every lookup has succeeded. Because the constructor is private and every field is final, a
 * caller holding an instance can use any field without a null check. A missing view instead
 * surfaces as an exception from bind.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button in the layout. bind casts the view found at btn_withdrawal to Button, so a
   * differently typed view under that id throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final Button btnWithdrawal;

  /**
   * Both FrameLayout fields are looked up under ids spelled exactly like the field, unlike the
   * snake_case ids used for most of the text views.
   */
  @NonNull
  public final FrameLayout flBalance;

  @NonNull
  public final FrameLayout flDou;

  @NonNull
  public final RelativeLayout layoutHxb;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDetail;

  @NonNull
  public final TextView tvBalanceWithdrawal;

  @NonNull
  public final TextView tvDouBanlance;

  @NonNull
  public final TextView tvDouDetail;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLqBalance;

  @NonNull
  public final TextView tvLqBalanceDetail;

  @NonNull
  public final TextView tvLqTip;

  @NonNull
  public final TextView tvLqTx;

  @NonNull
  public final TextView tvQrCodeBalanceWithdrawal;

  @NonNull
  public final TextView tvReceivingBalance;

  @NonNull
  public final TextView tvReceivingBalanceDetail;

  @NonNull
  public final TextView tvReceivingTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after every lookup has returned non-null. Its twenty arguments must stay
   * in the same order as the fields they fill.
   */
  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdrawal,
      @NonNull FrameLayout flBalance, @NonNull FrameLayout flDou,
      @NonNull RelativeLayout layoutHxb, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceDetail, @NonNull TextView tvBalanceWithdrawal,
      @NonNull TextView tvDouBanlance, @NonNull TextView tvDouDetail, @NonNull TextView tvGift,
      @NonNull TextView tvLqBalance, @NonNull TextView tvLqBalanceDetail,
      @NonNull TextView tvLqTip, @NonNull TextView tvLqTx,
      @NonNull TextView tvQrCodeBalanceWithdrawal, @NonNull TextView tvReceivingBalance,
      @NonNull TextView tvReceivingBalanceDetail, @NonNull TextView tvReceivingTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnWithdrawal = btnWithdrawal;
    this.flBalance = flBalance;
    this.flDou = flDou;
    this.layoutHxb = layoutHxb;
    this.tvBalance = tvBalance;
    this.tvBalanceDetail = tvBalanceDetail;
    this.tvBalanceWithdrawal = tvBalanceWithdrawal;
    this.tvDouBanlance = tvDouBanlance;
    this.tvDouDetail = tvDouDetail;
    this.tvGift = tvGift;
    this.tvLqBalance = tvLqBalance;
    this.tvLqBalanceDetail = tvLqBalanceDetail;
    this.tvLqTip = tvLqTip;
    this.tvLqTx = tvLqTx;
    this.tvQrCodeBalanceWithdrawal = tvQrCodeBalanceWithdrawal;
    this.tvReceivingBalance = tvReceivingBalance;
    this.tvReceivingBalanceDetail = tvReceivingBalanceDetail;
    this.tvReceivingTip = tvReceivingTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater still uses parent to create layout params for
    // the root, while the attach step stays in this method. When attachToParent is true, parent
    // must be non-null since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name that is reported if the view is missing.
    String missingId;
    // The labeled block is the only route to the throw. Each failed check breaks out of it, so
    // missingId holds the name of the first view in lookup order that could not be found, and
    // later views are never looked up.
    missingId: {
      missingId = "btnWithdrawal";
      Button btnWithdrawal = (Button) rootView.findViewById(R.id.btn_withdrawal);
      if (btnWithdrawal == null) {
        break missingId;
      }

      missingId = "flBalance";
      FrameLayout flBalance = (FrameLayout) rootView.findViewById(R.id.flBalance);
      if (flBalance == null) {
        break missingId;
      }

      missingId = "flDou";
      FrameLayout flDou = (FrameLayout) rootView.findViewById(R.id.flDou);
      if (flDou == null) {
        break missingId;
      }

      missingId = "layoutHxb";
      RelativeLayout layoutHxb = (RelativeLayout) rootView.findViewById(R.id.layout_hxb);
      if (layoutHxb == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = (TextView) rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvBalanceDetail";
      TextView tvBalanceDetail = (TextView) rootView.findViewById(R.id.tv_balance_detail);
      if (tvBalanceDetail == null) {
        break missingId;
      }

      missingId = "tvBalanceWithdrawal";
      TextView tvBalanceWithdrawal = (TextView) rootView.findViewById(R.id.tv_balance_withdrawal);
      if (tvBalanceWithdrawal == null) {
        break missingId;
      }

      // The reported name follows the field, not the resource id. If tvDou_banlance is absent, the
      // exception reads "Missing required view with ID: tvDouBanlance", so search the layout for
      // the id, not the reported name.
      missingId = "tvDouBanlance";
      TextView tvDouBanlance = (TextView) rootView.findViewById(R.id.tvDou_banlance);
      if (tvDouBanlance == null) {
        break missingId;
      }

      missingId = "tvDouDetail";
      TextView tvDouDetail = (TextView) rootView.findViewById(R.id.tvDouDetail);
      if (tvDouDetail == null) {
        break missingId;
      }

      missingId = "tvGift";
      TextView tvGift = (TextView) rootView.findViewById(R.id.tvGift);
      if (tvGift == null) {
        break missingId;
      }

      missingId = "tvLqBalance";
      TextView tvLqBalance = (TextView) rootView.findViewById(R.id.tv_lq_balance);
      if (tvLqBalance == null) {
        break missingId;
      }

      missingId = "tvLqBalanceDetail";
      TextView tvLqBalanceDetail = (TextView) rootView.findViewById(R.id.tv_lq_balance_detail);
      if (tvLqBalanceDetail == null) {
        break missingId;
      }

      missingId = "tvLqTip";
      TextView tvLqTip = (TextView) rootView.findViewById(R.id.tv_lq_tip);
      if (tvLqTip == null) {
        break missingId;
      }

      missingId = "tvLqTx";
      TextView tvLqTx = (TextView) rootView.findViewById(R.id.tv_lq_tx);
      if (tvLqTx == null) {
        break missingId;
      }

      missingId = "tvQrCodeBalanceWithdrawal";
      TextView tvQrCodeBalanceWithdrawal =
          (TextView) rootView.findViewById(R.id.tvQrCodeBalanceWithdrawal);
      if (tvQrCodeBalanceWithdrawal == null) {
        break missingId;
      }

      missingId = "tvReceivingBalance";
      TextView tvReceivingBalance = (TextView) rootView.findViewById(R.id.tv_receiving_balance);
      if (tvReceivingBalance == null) {
        break missingId;
      }

      missingId = "tvReceivingBalanceDetail";
      TextView tvReceivingBalanceDetail =
          (TextView) rootView.findViewById(R.id.tv_receiving_balance_detail);
      if (tvReceivingBalanceDetail == null) {
        break missingId;
      }

      missingId = "tvReceivingTip";
      TextView tvReceivingTip = (TextView) rootView.findViewById(R.id.tv_receiving_tip);
      if (tvReceivingTip == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast only after all nineteen lookups. A root that is not a LinearLayout
      // therefore fails here with ClassCastException even when every child view exists.
      return new ActivityBalanceBinding((LinearLayout) rootView, btnWithdrawal, flBalance, flDou,
          layoutHxb, tvBalance, tvBalanceDetail, tvBalanceWithdrawal, tvDouBanlance, tvDouDetail,
          tvGift, tvLqBalance, tvLqBalanceDetail, tvLqTip, tvLqTx, tvQrCodeBalanceWithdrawal,
          tvReceivingBalance, tvReceivingBalanceDetail, tvReceivingTip, tvTip);
    }
    // Reached only through a break. concat appends the recorded field name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
