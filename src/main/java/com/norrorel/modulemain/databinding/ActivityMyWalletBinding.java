/*
 * Binds the activity_my_wallet layout, exposing four LinearLayout rows and two TextViews as final
 * fields. The inflate overloads build the tree and defer to bind. bind resolves the six views by
 * ID in declaration order and throws at the first one it cannot find. Otherwise it wraps the root
 * LinearLayout together with the six views.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * 我的钱包
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ll fields are typed LinearLayout, so each matching ID in the layout must point at a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llKaquan;

  @NonNull
  public final LinearLayout llXiaogedou;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  /**
   * Private, so instances come only from bind. Four parameters share the LinearLayout type and two
   * share TextView, so the argument order in bind must match this list exactly.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llKaquan,
      @NonNull LinearLayout llXiaogedou, @NonNull TextView tvAmount, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.llBalance = llBalance;
    this.llBankCard = llBankCard;
    this.llKaquan = llKaquan;
    this.llXiaogedou = llXiaogedou;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Because attachToRoot is false, bind
    // gets the layout root, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    String missingId;
    // If ll_kaquan is missing, the lookups of llBalance and llBankCard succeed, then missingId
    // becomes "llKaquan". The break skips the remaining lookups, and the exception reads "Missing
    // required view with ID: llKaquan".
    missingId: {
      missingId = "llBalance";
      LinearLayout llBalance = rootView.findViewById(R.id.ll_balance);
      if (llBalance == null) {
        break missingId;
      }

      missingId = "llBankCard";
      LinearLayout llBankCard = rootView.findViewById(R.id.ll_bank_card);
      if (llBankCard == null) {
        break missingId;
      }

      missingId = "llKaquan";
      LinearLayout llKaquan = rootView.findViewById(R.id.ll_kaquan);
      if (llKaquan == null) {
        break missingId;
      }

      missingId = "llXiaogedou";
      LinearLayout llXiaogedou = rootView.findViewById(R.id.ll_xiaogedou);
      if (llXiaogedou == null) {
        break missingId;
      }

      missingId = "tvAmount";
      // This ID is camel case while the other five use underscores, so a layout naming it
      // tv_amount would not satisfy the lookup.
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException after all six
      // lookups have passed.
      return new ActivityMyWalletBinding((LinearLayout) rootView, llBalance, llBankCard, llKaquan,
          llXiaogedou, tvAmount, tvBalance);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
