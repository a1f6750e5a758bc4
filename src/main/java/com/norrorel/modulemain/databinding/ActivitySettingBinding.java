/*
 * Keeps direct references to the eighteen views of the activity_setting layout, so callers can use
 * them without searching the tree again. inflate builds the tree from that layout and passes its
 * root to bind, which may also be called on an existing tree. bind looks up every view by ID in a
 * fixed order and returns an instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first absent field. The class holds references only and performs
 * no setup on any view.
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

public final class ActivitySettingBinding implements ViewBinding {

  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, not a Button. Only TextView methods are available without a further cast.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Nine LinearLayout fields follow. Each must be a LinearLayout under its ID, because
   * findViewById casts to the assignment's type, and a view of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBindAccount;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPayPwd;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * The only RelativeLayout field. A change of container type in the layout must be matched here
   * and in bind.
   */
  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvLoginPwdStatus;

  @NonNull
  public final TextView tvPayPwdStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * Nine LinearLayouts and six TextViews share types here. The order in bind's constructor call
   * must match this list exactly, because swapping two arguments of the same type compiles but
   * binds the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull ImageView iv1, @NonNull ImageView ivAvatar, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llBindAccount, @NonNull LinearLayout llLoginPwd,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPayPwd,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llUserAgreement,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvLoginPwdStatus,
      @NonNull TextView tvPayPwdStatus, @NonNull TextView tvPhone, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.llAbout = llAbout;
    this.llBindAccount = llBindAccount;
    this.llLoginPwd = llLoginPwd;
    this.llLogout = llLogout;
    this.llPayPwd = llPayPwd;
    this.llPhone = llPhone;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llUpdate = llUpdate;
    this.llUserAgreement = llUserAgreement;
    this.rlUserInfo = rlUserInfo;
    this.tvLoginPwdStatus = tvLoginPwdStatus;
    this.tvPayPwdStatus = tvPayPwdStatus;
    this.tvPhone = tvPhone;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent and without attaching it. The caller places the returned
   * root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create layout params suited to it. attachToRoot is
    // false so the return value is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup break out with missingId already naming the view,
    // and skip the remaining lookups. Lookups follow field-name order, so when several IDs are
    // missing only the first is reported. For example, if both ll_phone and tv_update are absent,
    // the message is "Missing required view with ID: llPhone".
    missingId: {
      id = R.id.btn_logout;
      missingId = "btnLogout";
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // iv1 is looked up like every other field and is equally required.
      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_about;
      missingId = "llAbout";
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_bind_account;
      missingId = "llBindAccount";
      LinearLayout llBindAccount = rootView.findViewById(id);
      if (llBindAccount == null) {
        break missingId;
      }

      id = R.id.ll_login_pwd;
      missingId = "llLoginPwd";
      LinearLayout llLoginPwd = rootView.findViewById(id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      missingId = "llLogout";
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_pay_pwd;
      missingId = "llPayPwd";
      LinearLayout llPayPwd = rootView.findViewById(id);
      if (llPayPwd == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      missingId = "llPrivacyAgreement";
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_update;
      missingId = "llUpdate";
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      missingId = "llUserAgreement";
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      missingId = "rlUserInfo";
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_status;
      missingId = "tvLoginPwdStatus";
      TextView tvLoginPwdStatus = rootView.findViewById(id);
      if (tvLoginPwdStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_pwd_status;
      missingId = "tvPayPwdStatus";
      TextView tvPayPwdStatus = rootView.findViewById(id);
      if (tvPayPwdStatus == null) {
        // Each step sets id and missingId first. Without that, the exception would report a stale
        // name from the previous step.
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_update;
      missingId = "tvUpdate";
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      missingId = "tvUpdateTip";
      TextView tvUpdateTip = rootView.findViewById(id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views. The arguments are passed in
      // the constructor's parameter order.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, iv1, ivAvatar, llAbout,
          llBindAccount, llLoginPwd, llLogout, llPayPwd, llPhone, llPrivacyAgreement, llUpdate,
          llUserAgreement, rlUserInfo, tvLoginPwdStatus, tvPayPwdStatus, tvPhone, tvUpdate,
          tvUpdateTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
