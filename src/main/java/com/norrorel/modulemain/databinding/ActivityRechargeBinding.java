/*
 * Binds the nine child views of the activity_recharge layout, whose root must be a LinearLayout,
 * to public final fields. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds each child by ID in declaration order and constructs the binding only when all are
 * present; otherwise it throws, naming the first absent view.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

/**
 * 充值页面
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvBalance;

  /**
   * Only stores references; bind is its only caller, so no field can end up null.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull EditText etMoney, @NonNull ImageView ivAlipay, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddBankCard,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.etMoney = etMoney;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.recyclerView = recyclerView;
    this.tvAddBankCard = tvAddBankCard;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is: the parent only supplies layout parameters, and
    // attaching happens through addView just below, which needs a non-null parent when it is
    // requested.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets missingId first, so a break from any check leaves the name of the view that
    // failed; reaching the end of the block returns, so the throw runs only after a break.
    missingId: {
      missingId = "btnRecharge";
      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      missingId = "etMoney";
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      missingId = "ivAlipay";
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      missingId = "ivWechat";
      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "llAlipay";
      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      missingId = "llWechat";
      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      missingId = "recyclerView";
      id = R.id.recyclerView;
      // The RecyclerView is only located here; this class gives it no adapter or layout manager.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAddBankCard";
      id = R.id.tv_add_bank_card;
      TextView tvAddBankCard = rootView.findViewById(id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      missingId = "tvBalance";
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind gets a tree whose root is not a
      // LinearLayout, even when all children were found.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge, etMoney, ivAlipay,
          ivWechat, llAlipay, llWechat, recyclerView, tvAddBankCard, tvBalance);
    }
    // Example: a layout that has btn_recharge but lacks et_money produces "Missing required view
    // with ID: etMoney".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
