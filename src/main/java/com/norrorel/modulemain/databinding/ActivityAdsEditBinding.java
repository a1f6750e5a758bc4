/*
 * Gathers the fifteen child views of the activity_ads_edit layout under its LinearLayout root into
 * final fields. These include five UrlDecodeEditText inputs, two ImageViews, a ToolBarView, two
 * SuperTextViews and a NestedScrollView. Both inflate methods build the tree and finish in bind.
 * bind checks the children one by one in a fixed order and either returns a complete binding or
 * throws for the first one absent. The fields never change after that.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.ToolBarView;
import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

/**
 * The private constructor leaves bind, directly or through inflate, as the only way to get an
 * instance, so every field has passed its null check.
 */
public final class ActivityAdsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlDecodeEditText etAdsDetail;

  /**
   * Looked up by R.id.etIdCartName, an id spelled the same as this field, unlike the snake_case
   * ids of most other fields here.
   */
  @NonNull
  public final UrlDecodeEditText etIdCartName;

  @NonNull
  public final UrlDecodeEditText etIdCartNumber;

  @NonNull
  public final UrlDecodeEditText etName;

  @NonNull
  public final UrlDecodeEditText etPhone;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardPositive;

  /**
   * Looked up by R.id.llAds, a camelCase id. A layout that renames it to snake_case must also
   * change the constant used in bind, or the lookup will not compile.
   */
  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llOtherInfo;

  /**
   * Typed as ToolBarView, so the element with id toolbar must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvAdsLabel;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final SuperTextView tvType;

  @NonNull
  public final NestedScrollView viewContent;

  /**
   * Stores the references in the same order bind checked them; no checks happen here.
   */
  private ActivityAdsEditBinding(@NonNull LinearLayout rootView,
      @NonNull UrlDecodeEditText etAdsDetail, @NonNull UrlDecodeEditText etIdCartName,
      @NonNull UrlDecodeEditText etIdCartNumber, @NonNull UrlDecodeEditText etName,
      @NonNull UrlDecodeEditText etPhone, @NonNull ImageView ivIdCardBack,
      @NonNull ImageView ivIdCardPositive, @NonNull LinearLayout llAds,
      @NonNull LinearLayout llOtherInfo, @NonNull ToolBarView toolbar, @NonNull TextView tvAds,
      @NonNull TextView tvAdsLabel, @NonNull SuperTextView tvSave, @NonNull SuperTextView tvType,
      @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.etAdsDetail = etAdsDetail;
    this.etIdCartName = etIdCartName;
    this.etIdCartNumber = etIdCartNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardPositive = ivIdCardPositive;
    this.llAds = llAds;
    this.llOtherInfo = llOtherInfo;
    this.toolbar = toolbar;
    this.tvAds = tvAds;
    this.tvAdsLabel = tvAdsLabel;
    this.tvSave = tvSave;
    this.tvType = tvType;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back rather than the parent; the parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_ads_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsEditBinding bind(@NonNull View rootView) {
    // The field name of each lookup is kept so a missing view can be reported by name.
    String missingName;
    // Reads the ids in a fixed order and stops at the first null, leaving missingName set to that
    // field. For example, if ivIdCardBack is absent, the five inputs before it succeed, and the
    // error names ivIdCardBack.
    missingId: {
      missingName = "etAdsDetail";
      UrlDecodeEditText etAdsDetail = rootView.findViewById(R.id.et_ads_detail);
      if (etAdsDetail == null) {
        break missingId;
      }

      missingName = "etIdCartName";
      // The assignment casts the generic result, so a view of another class under this id throws
      // ClassCastException before the null check.
      UrlDecodeEditText etIdCartName = rootView.findViewById(R.id.etIdCartName);
      if (etIdCartName == null) {
        break missingId;
      }

      missingName = "etIdCartNumber";
      UrlDecodeEditText etIdCartNumber = rootView.findViewById(R.id.etIdCartNumber);
      if (etIdCartNumber == null) {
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

      missingName = "ivIdCardBack";
      ImageView ivIdCardBack = rootView.findViewById(R.id.ivIdCardBack);
      if (ivIdCardBack == null) {
        break missingId;
      }

      missingName = "ivIdCardPositive";
      ImageView ivIdCardPositive = rootView.findViewById(R.id.ivIdCardPositive);
      if (ivIdCardPositive == null) {
        break missingId;
      }

      missingName = "llAds";
      LinearLayout llAds = rootView.findViewById(R.id.llAds);
      if (llAds == null) {
        break missingId;
      }

      missingName = "llOtherInfo";
      LinearLayout llOtherInfo = rootView.findViewById(R.id.ll_other_info);
      if (llOtherInfo == null) {
        break missingId;
      }

      missingName = "toolbar";
      ToolBarView toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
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

      missingName = "tvSave";
      SuperTextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      missingName = "tvType";
      // SuperTextView lookups rely on the same assignment cast as the other fields.
      SuperTextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingName = "viewContent";
      NestedScrollView viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have returned a view; the root must itself be a
      // LinearLayout for this cast.
      return new ActivityAdsEditBinding((LinearLayout) rootView, etAdsDetail, etIdCartName,
          etIdCartNumber, etName, etPhone, ivIdCardBack, ivIdCardPositive, llAds, llOtherInfo,
          toolbar, tvAds, tvAdsLabel, tvSave, tvType, viewContent);
    }
    // Throws with the name recorded before the failed lookup, which is the field name, such as
    // tvSave for a missing R.id.tvSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
