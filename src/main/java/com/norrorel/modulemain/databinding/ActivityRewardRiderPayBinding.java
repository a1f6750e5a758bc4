/*
 * Binds nineteen child views of the activity_reward_rider_pay layout to public final fields on a
 * LinearLayout root, mixing platform widgets with a CircleImageView, a ConstraintLayout and a
 * UrlDecodeEditText. The flow runs one way: an inflate overload builds the view tree, bind
 * searches it in a fixed order, and the private constructor stores what was found. No instance is
 * created unless all nineteen lookups succeed, so code using one can read any field without null
 * checks. Beyond holding these references and returning the root, the binding has no behaviour.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRewardRiderPayBinding implements ViewBinding {
  /**
   * Never null: bind calls findViewById on the view it is given before casting and storing it, so
   * a null argument fails first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final UrlDecodeEditText etMoney;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivXgd;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llFixedMoney;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llXgd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order matches the lookup order in bind, so a new view needs a field, a lookup
   * and a matching parameter in the same position.
   */
  private ActivityRewardRiderPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clInput,
      @NonNull UrlDecodeEditText etMoney, @NonNull ImageView ivAlipay, @NonNull ImageView ivBalance,
      @NonNull ImageView ivWechat, @NonNull ImageView ivXgd, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llFixedMoney,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llXgd, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddBankCard, @NonNull TextView tvLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.civAvatar = civAvatar;
    this.clInput = clInput;
    this.etMoney = etMoney;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivWechat = ivWechat;
    this.ivXgd = ivXgd;
    this.llAlipay = llAlipay;
    this.llBalance = llBalance;
    this.llFixedMoney = llFixedMoney;
    this.llWechat = llWechat;
    this.llXgd = llXgd;
    this.recyclerView = recyclerView;
    this.tvAddBankCard = tvAddBankCard;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRiderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned
    // binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRiderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; any attaching is done by addView below, so inflate
    // returns the inflated root rather than the parent, and bind sees the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_reward_rider_pay, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws before any
    // view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRiderPayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives failures a single exit: every null check breaks to the throw below,
    // and only the final return leaves the block normally.
    missingId: {
      missingId = "btnPay";
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "civAvatar";
      id = R.id.civ_avatar;
      // This typed lookup relies on the generic return of findViewById; a view of another class
      // under civ_avatar throws ClassCastException on assignment instead of being treated as
      // missing.
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "clInput";
      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      missingId = "etMoney";
      id = R.id.et_money;
      UrlDecodeEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      missingId = "ivAlipay";
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      missingId = "ivBalance";
      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      missingId = "ivWechat";
      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "ivXgd";
      id = R.id.iv_xgd;
      ImageView ivXgd = rootView.findViewById(id);
      if (ivXgd == null) {
        break missingId;
      }

      missingId = "llAlipay";
      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      missingId = "llBalance";
      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      missingId = "llFixedMoney";
      id = R.id.ll_fixed_money;
      LinearLayout llFixedMoney = rootView.findViewById(id);
      if (llFixedMoney == null) {
        break missingId;
      }

      missingId = "llWechat";
      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      missingId = "llXgd";
      id = R.id.ll_xgd;
      LinearLayout llXgd = rootView.findViewById(id);
      if (llXgd == null) {
        break missingId;
      }

      missingId = "recyclerView";
      id = R.id.recyclerView;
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

      missingId = "tvLabel";
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvMoney";
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      missingId = "viewLine";
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // With a root of another type, this cast fails with ClassCastException after all children
      // were found.
      return new ActivityRewardRiderPayBinding((LinearLayout) rootView, btnPay, civAvatar,
          clInput, etMoney, ivAlipay, ivBalance, ivWechat, ivXgd, llAlipay, llBalance, llFixedMoney,
          llWechat, llXgd, recyclerView, tvAddBankCard, tvLabel, tvMoney, tvName, viewLine);
    }
    // Only the first absent view in lookup order is named: with both iv_xgd and tv_name missing,
    // the text is "Missing required view with ID: ivXgd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
