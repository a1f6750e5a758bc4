/*
 * Keeps typed references to the eight child views of the activity_ads_add layout, whose root is a
 * LinearLayout. The inflate methods build the tree and hand it to bind. bind looks up each child
 * in a fixed order and returns a binding only when all are found. Otherwise it throws, naming the
 * first missing field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

/**
 * Created only by bind, through a private constructor, so all fields are non-null once an instance
 * exists.
 */
public final class ActivityAdsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the view under btn_save must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final UrlDecodeEditText etAdsDetail;

  @NonNull
  public final UrlDecodeEditText etName;

  @NonNull
  public final UrlDecodeEditText etPhone;

  /**
   * Typed as android.widget.Switch; a different switch class under switch_default fails the cast
   * in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final Switch switchDefault;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvAdsLabel;

  /**
   * Kept as a NestedScrollView field, so callers can reach that scroll container directly.
   */
  @NonNull
  public final NestedScrollView viewContent;

  private ActivityAdsAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull UrlDecodeEditText etAdsDetail, @NonNull UrlDecodeEditText etName,
      @NonNull UrlDecodeEditText etPhone, @NonNull Switch switchDefault, @NonNull TextView tvAds,
      @NonNull TextView tvAdsLabel, @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAdsDetail = etAdsDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.switchDefault = switchDefault;
    this.tvAds = tvAds;
    this.tvAdsLabel = tvAdsLabel;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so LayoutInflater returns the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_ads_add, parent, false);
    if (attachToParent) {
      // The caller must supply a parent when asking to attach, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsAddBinding bind(@NonNull View rootView) {
    // The field name of each lookup is kept so a missing view can be reported by name.
    String missingName;
    // Each lookup names itself in missingName before it runs; a null result breaks out at once, so
    // later lookups are skipped. For example, if et_phone is absent, btnSave, etAdsDetail and
    // etName succeed, and the throw reports etPhone.
    missingId: {
      missingName = "btnSave";
      AppCompatButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingName = "etAdsDetail";
      UrlDecodeEditText etAdsDetail = rootView.findViewById(R.id.et_ads_detail);
      if (etAdsDetail == null) {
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

      missingName = "switchDefault";
      // The generic findViewById result is cast to Switch at assignment.
      Switch switchDefault = rootView.findViewById(R.id.switch_default);
      if (switchDefault == null) {
        break missingId;
      }

      missingName = "tvAds";
      TextView tvAds = rootView.findViewById(R.id.tv_ads);
      if (tvAds == null) {
        break missingId;
      }

      missingName = "tvAdsLabel";
      TextView tvAdsLabel = rootView.findViewById(R.id.tv_ads_label);
      if (tvAdsLabel == null) {
        break missingId;
      }

      missingName = "viewContent";
      NestedScrollView viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the root view itself must be a LinearLayout
      // for this cast.
      return new ActivityAdsAddBinding((LinearLayout) rootView, btnSave, etAdsDetail, etName,
          etPhone, switchDefault, tvAds, tvAdsLabel, viewContent);
    }
    // The message carries the field name recorded before the failed lookup, such as viewContent
    // for a missing R.id.view_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
