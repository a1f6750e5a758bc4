/*
 * Gives typed access to the sixteen required child views of the activity_edit_info layout, among
 * them a UrlDecodeEditText, several LinearLayout sections and a RelativeLayout. The inflate
 * overloads create the tree, and bind checks that every child exists. The constructor stores the
 * children in final fields, and the root is reached through getRoot.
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

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, which ViewBinding requires; it is the very view
   * given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlDecodeEditText etNickname;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull UrlDecodeEditText etNickname, @NonNull ImageView iv1, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llBar, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llUserAgreement,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvBack, @NonNull TextView tvBirthday,
      @NonNull TextView tvLevel, @NonNull TextView tvSave, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.llAds = llAds;
    this.llBar = llBar;
    this.llBirthday = llBirthday;
    this.llLevel = llLevel;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llSex = llSex;
    this.llUserAgreement = llUserAgreement;
    this.rlAvatar = rlAvatar;
    this.tvBack = tvBack;
    this.tvBirthday = tvBirthday;
    this.tvLevel = tvLevel;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind requires. A
    // parent, when given, is still used to create fitting layout params.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its field name.
    int id;
    String missingName;
    // A break from this labelled block skips the return and lands on the throw. Because
    // missingName is assigned before every break, Java's definite-assignment check passes without
    // an initial value.
    missingId: {
      id = R.id.et_nickname;
      missingName = "etNickname";
      // findViewById checks rootView and all its descendants, so a view nested inside one of the
      // sections still counts as found.
      UrlDecodeEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingName = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_ads;
      missingName = "llAds";
      LinearLayout llAds = rootView.findViewById(id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      missingName = "llBar";
      LinearLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      missingName = "llBirthday";
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_level;
      missingName = "llLevel";
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      missingName = "llPrivacyAgreement";
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      missingName = "llSex";
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      missingName = "llUserAgreement";
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      missingName = "rlAvatar";
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      missingName = "tvBack";
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      missingName = "tvBirthday";
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_level;
      missingName = "tvLevel";
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      missingName = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      missingName = "tvSex";
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // ClassCastException results if the root handed to bind is not a LinearLayout.
      return new ActivityEditInfoBinding((LinearLayout) rootView, etNickname, iv1, ivAvatar, llAds,
          llBar, llBirthday, llLevel, llPrivacyAgreement, llSex, llUserAgreement, rlAvatar, tvBack,
          tvBirthday, tvLevel, tvSave, tvSex);
    }
    // For example, a tree lacking both ll_sex and tv_save fails at llSex first, so the message
    // reads "Missing required view with ID: llSex".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
