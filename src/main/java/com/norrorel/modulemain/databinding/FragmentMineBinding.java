/*
 * Holds typed references to the views of the fragment_mine layout, whose root bind casts to
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated tree straight to bind. bind looks up thirty-five
 * child views by ID in a fixed order and builds the binding through the private constructor only
 * when every one is found; otherwise it throws a NullPointerException naming the first field whose
 * view was absent. The fields are final, so one instance stays tied to one view tree.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout because bind casts it; getRoot hands it back
   * so callers can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHxb;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMemberPay;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout layoutHxb;

  /**
   * Typed as ImageView, so the view under ll_inv_friend2 has to be an ImageView or a subclass,
   * otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView llInvFriend2;

  /**
   * Found with findViewById like the others, which also checks the view it is called on, so if the
   * root itself carried ll_root this would be the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvCooperation;

  /**
   * tvCopy and tvInvFriend are the only SuperTextView fields; their views in the layout must be of
   * that class for the cast during lookup to succeed.
   */
  @NonNull
  public final SuperTextView tvCopy;

  @NonNull
  public final TextView tvCreditScore;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvHuxi;

  @NonNull
  public final TextView tvHxb;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final SuperTextView tvInvFriend;

  @NonNull
  public final TextView tvKaquan;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvMoneyMaybe;

  @NonNull
  public final TextView tvMoneyMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoxy;

  @NonNull
  public final TextView tvRepast;

  @NonNull
  public final TextView tvRiderPoxy;

  @NonNull
  public final TextView tvServerCenter;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvXiaogedou;

  /**
   * Declared as plain View, so any view class under view_status_bar passes bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked to be non-null, in the same order as the fields.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHxb,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMemberPay, @NonNull ImageView ivSet,
      @NonNull LinearLayout layoutHxb, @NonNull ImageView llInvFriend2,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAds, @NonNull TextView tvBalance,
      @NonNull TextView tvBankCard, @NonNull TextView tvCollect, @NonNull TextView tvConsumption,
      @NonNull TextView tvCooperation, @NonNull SuperTextView tvCopy,
      @NonNull TextView tvCreditScore, @NonNull TextView tvEarnings, @NonNull TextView tvFaq,
      @NonNull TextView tvHuxi, @NonNull TextView tvHxb, @NonNull TextView tvInvCode,
      @NonNull SuperTextView tvInvFriend, @NonNull TextView tvKaquan, @NonNull TextView tvLevel,
      @NonNull TextView tvMoneyAll, @NonNull TextView tvMoneyMaybe, @NonNull TextView tvMoneyMonth,
      @NonNull TextView tvName, @NonNull TextView tvPoxy, @NonNull TextView tvRepast,
      @NonNull TextView tvRiderPoxy, @NonNull TextView tvServerCenter, @NonNull TextView tvTeam,
      @NonNull TextView tvVip, @NonNull TextView tvXiaogedou, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgHxb = imgHxb;
    this.ivAvatar = ivAvatar;
    this.ivMemberPay = ivMemberPay;
    this.ivSet = ivSet;
    this.layoutHxb = layoutHxb;
    this.llInvFriend2 = llInvFriend2;
    this.llRoot = llRoot;
    this.tvAds = tvAds;
    this.tvBalance = tvBalance;
    this.tvBankCard = tvBankCard;
    this.tvCollect = tvCollect;
    this.tvConsumption = tvConsumption;
    this.tvCooperation = tvCooperation;
    this.tvCopy = tvCopy;
    this.tvCreditScore = tvCreditScore;
    this.tvEarnings = tvEarnings;
    this.tvFaq = tvFaq;
    this.tvHuxi = tvHuxi;
    this.tvHxb = tvHxb;
    this.tvInvCode = tvInvCode;
    this.tvInvFriend = tvInvFriend;
    this.tvKaquan = tvKaquan;
    this.tvLevel = tvLevel;
    this.tvMoneyAll = tvMoneyAll;
    this.tvMoneyMaybe = tvMoneyMaybe;
    this.tvMoneyMonth = tvMoneyMonth;
    this.tvName = tvName;
    this.tvPoxy = tvPoxy;
    this.tvRepast = tvRepast;
    this.tvRiderPoxy = tvRiderPoxy;
    this.tvServerCenter = tvServerCenter;
    this.tvTeam = tvTeam;
    this.tvVip = tvVip;
    this.tvXiaogedou = tvXiaogedou;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's LayoutParams even though it is
   * not asked to attach; attaching, when requested, is done here by addView instead.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching makes the inflater return the layout's own root rather than the
    // parent, which bind needs both to find the views and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, as long as it holds every ID looked up below and its root
   * is a LinearLayout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    // The labeled block lets each failed lookup leave with break and fall to the single throw
    // below, so the return inside is reached only when all thirty-five views were found.
    missingId: {
      missingId = "imgHxb";
      // findViewById is generic, so its result is cast to the declared type here; a view of
      // another class under this ID throws ClassCastException instead of returning null. The whole
      // subtree is searched, and with duplicate IDs the first match is kept.
      ImageView imgHxb = rootView.findViewById(R.id.img_hxb);
      if (imgHxb == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivMemberPay";
      ImageView ivMemberPay = rootView.findViewById(R.id.iv_member_pay);
      if (ivMemberPay == null) {
        break missingId;
      }

      missingId = "ivSet";
      ImageView ivSet = rootView.findViewById(R.id.iv_set);
      if (ivSet == null) {
        break missingId;
      }

      missingId = "layoutHxb";
      LinearLayout layoutHxb = rootView.findViewById(R.id.layout_hxb);
      if (layoutHxb == null) {
        break missingId;
      }

      missingId = "llInvFriend2";
      ImageView llInvFriend2 = rootView.findViewById(R.id.ll_inv_friend2);
      if (llInvFriend2 == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvAds";
      TextView tvAds = rootView.findViewById(R.id.tv_ads);
      if (tvAds == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvBankCard";
      TextView tvBankCard = rootView.findViewById(R.id.tv_bank_card);
      if (tvBankCard == null) {
        break missingId;
      }

      missingId = "tvCollect";
      TextView tvCollect = rootView.findViewById(R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      missingId = "tvConsumption";
      TextView tvConsumption = rootView.findViewById(R.id.tv_consumption);
      if (tvConsumption == null) {
        break missingId;
      }

      missingId = "tvCooperation";
      TextView tvCooperation = rootView.findViewById(R.id.tv_cooperation);
      if (tvCooperation == null) {
        break missingId;
      }

      missingId = "tvCopy";
      SuperTextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      missingId = "tvCreditScore";
      TextView tvCreditScore = rootView.findViewById(R.id.tv_credit_score);
      if (tvCreditScore == null) {
        break missingId;
      }

      missingId = "tvEarnings";
      TextView tvEarnings = rootView.findViewById(R.id.tv_earnings);
      if (tvEarnings == null) {
        break missingId;
      }

      missingId = "tvFaq";
      TextView tvFaq = rootView.findViewById(R.id.tv_faq);
      if (tvFaq == null) {
        break missingId;
      }

      missingId = "tvHuxi";
      TextView tvHuxi = rootView.findViewById(R.id.tv_huxi);
      if (tvHuxi == null) {
        break missingId;
      }

      missingId = "tvHxb";
      TextView tvHxb = rootView.findViewById(R.id.tv_hxb);
      if (tvHxb == null) {
        break missingId;
      }

      missingId = "tvInvCode";
      TextView tvInvCode = rootView.findViewById(R.id.tv_inv_code);
      if (tvInvCode == null) {
        break missingId;
      }

      missingId = "tvInvFriend";
      SuperTextView tvInvFriend = rootView.findViewById(R.id.tv_inv_friend);
      if (tvInvFriend == null) {
        break missingId;
      }

      missingId = "tvKaquan";
      TextView tvKaquan = rootView.findViewById(R.id.tv_kaquan);
      if (tvKaquan == null) {
        break missingId;
      }

      missingId = "tvLevel";
      // This resource ID is camel case, unlike the snake case IDs around it, so the layout's ID
      // must stay exactly tvLevel for the lookup to compile and match.
      TextView tvLevel = rootView.findViewById(R.id.tvLevel);
      if (tvLevel == null) {
        break missingId;
      }

      missingId = "tvMoneyAll";
      TextView tvMoneyAll = rootView.findViewById(R.id.tv_money_all);
      if (tvMoneyAll == null) {
        break missingId;
      }

      missingId = "tvMoneyMaybe";
      TextView tvMoneyMaybe = rootView.findViewById(R.id.tv_money_maybe);
      if (tvMoneyMaybe == null) {
        break missingId;
      }

      missingId = "tvMoneyMonth";
      TextView tvMoneyMonth = rootView.findViewById(R.id.tv_money_month);
      if (tvMoneyMonth == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPoxy";
      TextView tvPoxy = rootView.findViewById(R.id.tv_poxy);
      if (tvPoxy == null) {
        break missingId;
      }

      missingId = "tvRepast";
      TextView tvRepast = rootView.findViewById(R.id.tv_repast);
      if (tvRepast == null) {
        break missingId;
      }

      missingId = "tvRiderPoxy";
      TextView tvRiderPoxy = rootView.findViewById(R.id.tv_rider_poxy);
      if (tvRiderPoxy == null) {
        break missingId;
      }

      missingId = "tvServerCenter";
      TextView tvServerCenter = rootView.findViewById(R.id.tv_server_center);
      if (tvServerCenter == null) {
        break missingId;
      }

      missingId = "tvTeam";
      TextView tvTeam = rootView.findViewById(R.id.tv_team);
      if (tvTeam == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "tvXiaogedou";
      TextView tvXiaogedou = rootView.findViewById(R.id.tv_xiaogedou);
      if (tvXiaogedou == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a tree with all IDs under a root
      // that is not a LinearLayout fails here with ClassCastException rather than the missing-view
      // message.
      return new FragmentMineBinding((LinearLayout) rootView, imgHxb, ivAvatar, ivMemberPay, ivSet,
          layoutHxb, llInvFriend2, llRoot, tvAds, tvBalance, tvBankCard, tvCollect, tvConsumption,
          tvCooperation, tvCopy, tvCreditScore, tvEarnings, tvFaq, tvHuxi, tvHxb, tvInvCode,
          tvInvFriend, tvKaquan, tvLevel, tvMoneyAll, tvMoneyMaybe, tvMoneyMonth, tvName, tvPoxy,
          tvRepast, tvRiderPoxy, tvServerCenter, tvTeam, tvVip, tvXiaogedou, viewStatusBar);
    }
    // Reached only by break; the message carries the field name, not the resource name, e.g. a
    // tree lacking tv_bank_card gives "Missing required view with ID: tvBankCard". Later views are
    // not looked up, so only the first missing one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
