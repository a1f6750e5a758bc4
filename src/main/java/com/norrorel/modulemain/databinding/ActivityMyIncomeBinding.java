/*
 * Gives an income screen direct, typed access to the 23 views of the activity_my_income layout:
 * one RelativeLayout, one ImageView, one plain View and twenty TextViews. The inflate overloads
 * produce the tree and delegate to bind. bind looks up every view in the order the fields are
 * declared and only then calls the private constructor, so a returned instance has no null field.
 * A layout change that removes one of these IDs makes bind throw instead of returning a partial
 * binding. So does changing a view to an incompatible type.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvActivity;

  /**
   * Declared as ImageView rather than TextView. The view with ID tv_back must be an ImageView or a
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvCollectionRerecord;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIncomeLastMonth;

  @NonNull
  public final TextView tvIncomeMaybe;

  @NonNull
  public final TextView tvIncomeMaybeLast;

  @NonNull
  public final TextView tvIncomeMaybeYesterday;

  @NonNull
  public final TextView tvIncomeMonth;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvIncomeYesterday;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRider;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalRecord;

  /**
   * Typed as plain View, so any widget with ID view_status_bar satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only caller and it passes no nulls. The argument order must match the
   * call in bind exactly: twenty parameters share the TextView type, so a swap would still compile
   * but bind text to the wrong views.
   */
  private ActivityMyIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDelBar, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvActivity, @NonNull ImageView tvBack,
      @NonNull TextView tvCollectionRerecord, @NonNull TextView tvDetail,
      @NonNull TextView tvIncomeLastMonth, @NonNull TextView tvIncomeMaybe,
      @NonNull TextView tvIncomeMaybeLast, @NonNull TextView tvIncomeMaybeYesterday,
      @NonNull TextView tvIncomeMonth, @NonNull TextView tvIncomeTotal,
      @NonNull TextView tvIncomeYesterday, @NonNull TextView tvOther, @NonNull TextView tvRider,
      @NonNull TextView tvRight, @NonNull TextView tvSelf, @NonNull TextView tvShop,
      @NonNull TextView tvTabTitle, @NonNull TextView tvTeam, @NonNull TextView tvWithdrawal,
      @NonNull TextView tvWithdrawalRecord, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.rlDelBar = rlDelBar;
    this.tvAccountBalance = tvAccountBalance;
    this.tvActivity = tvActivity;
    this.tvBack = tvBack;
    this.tvCollectionRerecord = tvCollectionRerecord;
    this.tvDetail = tvDetail;
    this.tvIncomeLastMonth = tvIncomeLastMonth;
    this.tvIncomeMaybe = tvIncomeMaybe;
    this.tvIncomeMaybeLast = tvIncomeMaybeLast;
    this.tvIncomeMaybeYesterday = tvIncomeMaybeYesterday;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvIncomeYesterday = tvIncomeYesterday;
    this.tvOther = tvOther;
    this.tvRider = tvRider;
    this.tvRight = tvRight;
    this.tvSelf = tvSelf;
    this.tvShop = tvShop;
    this.tvTabTitle = tvTabTitle;
    this.tvTeam = tvTeam;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalRecord = tvWithdrawalRecord;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned tree is detached. The caller must attach
    // getRoot itself, for example through an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it. attachToRoot
    // is false, so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    String missingId;
    // If tv_income_month is absent, the ten earlier lookups succeed and missingId is set to
    // "tvIncomeMonth". The break then skips every later lookup and the return, so the message
    // names only the first gap even when later views are missing too.
    missingId: {
      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        break missingId;
      }

      missingId = "tvAccountBalance";
      TextView tvAccountBalance = rootView.findViewById(R.id.tv_account_balance);
      if (tvAccountBalance == null) {
        break missingId;
      }

      missingId = "tvActivity";
      TextView tvActivity = rootView.findViewById(R.id.tv_activity);
      if (tvActivity == null) {
        break missingId;
      }

      missingId = "tvBack";
      ImageView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvCollectionRerecord";
      // Every other ID in this layout uses underscores. This one is camel case, so a layout that
      // spells it tv_collection_rerecord would not satisfy the lookup.
      TextView tvCollectionRerecord = rootView.findViewById(R.id.tvCollectionRerecord);
      if (tvCollectionRerecord == null) {
        break missingId;
      }

      missingId = "tvDetail";
      TextView tvDetail = rootView.findViewById(R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      missingId = "tvIncomeLastMonth";
      TextView tvIncomeLastMonth = rootView.findViewById(R.id.tv_income_last_month);
      if (tvIncomeLastMonth == null) {
        break missingId;
      }

      missingId = "tvIncomeMaybe";
      TextView tvIncomeMaybe = rootView.findViewById(R.id.tv_income_maybe);
      if (tvIncomeMaybe == null) {
        break missingId;
      }

      missingId = "tvIncomeMaybeLast";
      TextView tvIncomeMaybeLast = rootView.findViewById(R.id.tv_income_maybe_last);
      if (tvIncomeMaybeLast == null) {
        break missingId;
      }

      missingId = "tvIncomeMaybeYesterday";
      TextView tvIncomeMaybeYesterday = rootView.findViewById(R.id.tv_income_maybe_yesterday);
      if (tvIncomeMaybeYesterday == null) {
        break missingId;
      }

      missingId = "tvIncomeMonth";
      TextView tvIncomeMonth = rootView.findViewById(R.id.tv_income_month);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      missingId = "tvIncomeTotal";
      TextView tvIncomeTotal = rootView.findViewById(R.id.tv_income_total);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      missingId = "tvIncomeYesterday";
      TextView tvIncomeYesterday = rootView.findViewById(R.id.tv_income_yesterday);
      if (tvIncomeYesterday == null) {
        break missingId;
      }

      missingId = "tvOther";
      TextView tvOther = rootView.findViewById(R.id.tv_other);
      if (tvOther == null) {
        break missingId;
      }

      missingId = "tvRider";
      TextView tvRider = rootView.findViewById(R.id.tv_rider);
      if (tvRider == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvSelf";
      TextView tvSelf = rootView.findViewById(R.id.tv_self);
      if (tvSelf == null) {
        break missingId;
      }

      missingId = "tvShop";
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      missingId = "tvTeam";
      TextView tvTeam = rootView.findViewById(R.id.tv_team);
      if (tvTeam == null) {
        break missingId;
      }

      missingId = "tvWithdrawal";
      TextView tvWithdrawal = rootView.findViewById(R.id.tv_withdrawal);
      if (tvWithdrawal == null) {
        break missingId;
      }

      missingId = "tvWithdrawalRecord";
      TextView tvWithdrawalRecord = rootView.findViewById(R.id.tv_withdrawal_record);
      if (tvWithdrawalRecord == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // All 23 lookups have passed at this point. The cast still requires the root to be a
      // LinearLayout; anything else throws ClassCastException.
      return new ActivityMyIncomeBinding((LinearLayout) rootView, rlDelBar, tvAccountBalance,
          tvActivity, tvBack, tvCollectionRerecord, tvDetail, tvIncomeLastMonth, tvIncomeMaybe,
          tvIncomeMaybeLast, tvIncomeMaybeYesterday, tvIncomeMonth, tvIncomeTotal,
          tvIncomeYesterday, tvOther, tvRider, tvRight, tvSelf, tvShop, tvTabTitle, tvTeam,
          tvWithdrawal, tvWithdrawalRecord, viewStatusBar);
    }
    // Reached only through a break, because the block always ends in a return when every view is
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
