/*
 * Holds typed references to the fourteen child views of the activity_store_payment1 layout. These
 * are a recharge button, the UrlDecodeEditText amount field, the shop cover image, a ScrollView,
 * three LinearLayout containers and seven text views. inflate builds the layout and passes its
 * root to bind. bind looks each view up by id in field order and constructs the object only when
 * all fourteen are found, so callers can use every public field without null checks. Compared with
 * ActivityStorePaymentBinding, it also binds llContent, tvCoupon, tvCouponTag, tvTitle and
 * tvWarning.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivityStorePayment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final UrlDecodeEditText etMoney;

  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llKeyBoardParentView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Takes the root plus one argument per public field, in the order bind resolves them. Reordering
   * parameters of the same type, such as the seven TextViews, would silently swap fields, because
   * the compiler cannot tell them apart.
   */
  private ActivityStorePayment1Binding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull UrlDecodeEditText etMoney, @NonNull ImageView ivShopCover,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llKeyBoardParentView,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddBankCard, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponTag, @NonNull TextView tvRemarks, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.etMoney = etMoney;
    this.ivShopCover = ivShopCover;
    this.llContent = llContent;
    this.llKeyBoardParentView = llKeyBoardParentView;
    this.scrollView = scrollView;
    this.tvAddBankCard = tvAddBankCard;
    this.tvCoupon = tvCoupon;
    this.tvCouponTag = tvCouponTag;
    this.tvRemarks = tvRemarks;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePayment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePayment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if asked for, is a separate addView call,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_store_payment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePayment1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run top to bottom and stop at the first null. For example, if the layout lacks
    // tv_coupon_tag, the first eight views are found and the ninth fails. The thrown message is
    // then 'Missing required view with ID: tvCouponTag', and tvRemarks and the later views are
    // never searched for.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        missingId = "btnRecharge";
        break missingId;
      }

      id = R.id.et_money;
      // findViewById is generic, so a view with this id that is not a UrlDecodeEditText raises
      // ClassCastException at this assignment rather than the missing-view exception.
      UrlDecodeEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        missingId = "etMoney";
        break missingId;
      }

      id = R.id.iv_shop_cover;
      ImageView ivShopCover = rootView.findViewById(id);
      if (ivShopCover == null) {
        missingId = "ivShopCover";
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      id = R.id.llKeyBoardParentView;
      LinearLayout llKeyBoardParentView = rootView.findViewById(id);
      if (llKeyBoardParentView == null) {
        missingId = "llKeyBoardParentView";
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      id = R.id.tv_add_bank_card;
      TextView tvAddBankCard = rootView.findViewById(id);
      if (tvAddBankCard == null) {
        missingId = "tvAddBankCard";
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        missingId = "tvCoupon";
        break missingId;
      }

      id = R.id.tv_coupon_tag;
      TextView tvCouponTag = rootView.findViewById(id);
      if (tvCouponTag == null) {
        missingId = "tvCouponTag";
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        missingId = "tvRemarks";
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        missingId = "tvShopName";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        missingId = "tvWarning";
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        missingId = "viewContent";
        break missingId;
      }

      // Reached only when all fourteen lookups produced views. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new ActivityStorePayment1Binding((LinearLayout) rootView, btnRecharge, etMoney,
          ivShopCover, llContent, llKeyBoardParentView, scrollView, tvAddBankCard, tvCoupon,
          tvCouponTag, tvRemarks, tvShopName, tvTitle, tvWarning, viewContent);
    }
    // Only reached through a break, so missingId is always set at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
