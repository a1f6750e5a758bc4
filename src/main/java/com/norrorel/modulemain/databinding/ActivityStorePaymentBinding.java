/*
 * Binds the nine child views of the activity_store_payment layout, under a LinearLayout root, to
 * public final fields. These are a recharge button, a UrlDecodeEditText for the amount, the shop
 * cover image, a ScrollView, two more LinearLayouts and three text views. inflate creates the view
 * tree and hands it to bind. bind resolves each id in field order and throws a
 * NullPointerException naming the first absent field, so a returned instance never holds a null
 * view.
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

public final class ActivityStorePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final UrlDecodeEditText etMoney;

  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final LinearLayout llKeyBoardParentView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private; its only caller is bind, which passes the views in the same order as these
   * parameters.
   */
  private ActivityStorePaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull UrlDecodeEditText etMoney, @NonNull ImageView ivShopCover,
      @NonNull LinearLayout llKeyBoardParentView, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddBankCard, @NonNull TextView tvRemarks, @NonNull TextView tvShopName,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.etMoney = etMoney;
    this.ivShopCover = ivShopCover;
    this.llKeyBoardParentView = llKeyBoardParentView;
    this.scrollView = scrollView;
    this.tvAddBankCard = tvAddBankCard;
    this.tvRemarks = tvRemarks;
    this.tvShopName = tvShopName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which leaves the root without container layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens just below and only when
    // requested, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_store_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePaymentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw. If scrollView is
    // absent, for instance, the first four views are found and the message reads 'Missing required
    // view with ID: scrollView'. The remaining four ids are not searched.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        missingId = "btnRecharge";
        break missingId;
      }

      id = R.id.et_money;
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

      id = R.id.view_content;
      LinearLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        missingId = "viewContent";
        break missingId;
      }

      // Runs only after every lookup has passed. The root is cast here, so binding a tree whose
      // root is not a LinearLayout throws ClassCastException even though all children exist.
      return new ActivityStorePaymentBinding((LinearLayout) rootView, btnRecharge, etMoney,
          ivShopCover, llKeyBoardParentView, scrollView, tvAddBankCard, tvRemarks, tvShopName,
          viewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
