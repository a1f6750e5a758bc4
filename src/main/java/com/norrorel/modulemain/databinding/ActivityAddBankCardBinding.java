/*
 * Holds direct references to the views of the activity_add_bank_card layout under a LinearLayout
 * root. These are six UrlDecodeEditText inputs, three LinearLayout rows, and five TextViews, one
 * of them btnAdd. The two inflate methods build the tree and always finish through bind, which
 * checks each of the fourteen children in a fixed order. The binding is built only if every one of
 * them is present; otherwise it throws, naming the first one missing.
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

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

/**
 * The only way in is bind, directly or through inflate, so a held instance never has a null field.
 */
public final class ActivityAddBankCardBinding implements ViewBinding {
  /**
   * bind casts the view it binds to LinearLayout, so the layout's outermost element must stay a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the element with id btn_add may be a TextView or any subclass of it, and
   * callers get only the TextView API through this field.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final UrlDecodeEditText etCardNum;

  @NonNull
  public final UrlDecodeEditText etCode;

  @NonNull
  public final UrlDecodeEditText etCvv2;

  @NonNull
  public final UrlDecodeEditText etIdNum;

  @NonNull
  public final UrlDecodeEditText etName;

  @NonNull
  public final UrlDecodeEditText etPhone;

  @NonNull
  public final LinearLayout llChooseCardType;

  @NonNull
  public final LinearLayout llValiddate;

  @NonNull
  public final LinearLayout llXyConfig;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvValiddate;

  /**
   * Only assigns; null checks happen in bind before this runs, in the same order as the
   * parameters.
   */
  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull UrlDecodeEditText etCardNum, @NonNull UrlDecodeEditText etCode,
      @NonNull UrlDecodeEditText etCvv2, @NonNull UrlDecodeEditText etIdNum,
      @NonNull UrlDecodeEditText etName, @NonNull UrlDecodeEditText etPhone,
      @NonNull LinearLayout llChooseCardType, @NonNull LinearLayout llValiddate,
      @NonNull LinearLayout llXyConfig, @NonNull TextView tvAgreement, @NonNull TextView tvCardType,
      @NonNull TextView tvGetCode, @NonNull TextView tvValiddate) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etCardNum = etCardNum;
    this.etCode = etCode;
    this.etCvv2 = etCvv2;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llChooseCardType = llChooseCardType;
    this.llValiddate = llValiddate;
    this.llXyConfig = llXyConfig;
    this.tvAgreement = tvAgreement;
    this.tvCardType = tvCardType;
    this.tvGetCode = tvGetCode;
    this.tvValiddate = tvValiddate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the layout's own root, never the parent; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // The field name of each lookup is kept so a missing view can be reported by name.
    String missingName;
    // Leaving this block by break skips the constructor call and falls through to the throw, with
    // missingName holding whichever name was set last. For example, a layout lacking et_cvv2 exits
    // after btnAdd, etCardNum and etCode succeed, and reports etCvv2.
    missingId: {
      missingName = "btnAdd";
      TextView btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      missingName = "etCardNum";
      // The declared type fixes the cast: if et_card_num names a plain EditText in the layout,
      // this assignment throws ClassCastException before the null check is reached.
      UrlDecodeEditText etCardNum = rootView.findViewById(R.id.et_card_num);
      if (etCardNum == null) {
        break missingId;
      }

      missingName = "etCode";
      UrlDecodeEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingName = "etCvv2";
      UrlDecodeEditText etCvv2 = rootView.findViewById(R.id.et_cvv2);
      if (etCvv2 == null) {
        break missingId;
      }

      missingName = "etIdNum";
      UrlDecodeEditText etIdNum = rootView.findViewById(R.id.et_id_num);
      if (etIdNum == null) {
        break missingId;
      }

      missingName = "etName";
      UrlDecodeEditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingName = "etPhone";
      UrlDecodeEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingName = "llChooseCardType";
      // findViewById also checks rootView itself, so the root must not carry this id, or the root
      // would be returned here instead of the nested row.
      LinearLayout llChooseCardType = rootView.findViewById(R.id.ll_choose_card_type);
      if (llChooseCardType == null) {
        break missingId;
      }

      missingName = "llValiddate";
      LinearLayout llValiddate = rootView.findViewById(R.id.ll_validdate);
      if (llValiddate == null) {
        break missingId;
      }

      missingName = "llXyConfig";
      LinearLayout llXyConfig = rootView.findViewById(R.id.ll_xy_config);
      if (llXyConfig == null) {
        break missingId;
      }

      missingName = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingName = "tvCardType";
      TextView tvCardType = rootView.findViewById(R.id.tv_card_type);
      if (tvCardType == null) {
        break missingId;
      }

      missingName = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingName = "tvValiddate";
      TextView tvValiddate = rootView.findViewById(R.id.tv_validdate);
      if (tvValiddate == null) {
        break missingId;
      }

      // All fourteen lookups succeeded at this point, so every constructor argument is non-null.
      return new ActivityAddBankCardBinding((LinearLayout) rootView, btnAdd, etCardNum, etCode,
          etCvv2, etIdNum, etName, etPhone, llChooseCardType, llValiddate, llXyConfig, tvAgreement,
          tvCardType, tvGetCode, tvValiddate);
    }
    // The text says ID but holds the field name set before the failing lookup, such as tvValiddate
    // for a missing R.id.tv_validdate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
