/*
 * Binds the item_main_group_shop view tree: a RelativeLayout root holding a cover image, a
 * LinearLayout, a NewCashCouponView, a StarsView, a SuperTextView and four text views. inflate
 * creates the tree from that layout, optionally adds it to a parent, and passes it to bind. bind
 * fetches the nine children in declaration order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing field.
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

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.NewCashCouponView;
import com.en.libcommon.widget.StarsView;
import com.norrorel.modulemain.R;

public final class ItemMainGroupShopBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is a RelativeLayout, so getRoot and the cast in
   * bind both use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final LinearLayout llDescribe;

  @NonNull
  public final NewCashCouponView ncvMainGroupShop;

  @NonNull
  public final StarsView starBar;

  @NonNull
  public final SuperTextView tvEnterShop;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPersonMoney;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private; bind supplies the RelativeLayout root and nine children that have all passed their
   * null checks.
   */
  private ItemMainGroupShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShopCover,
      @NonNull LinearLayout llDescribe, @NonNull NewCashCouponView ncvMainGroupShop,
      @NonNull StarsView starBar, @NonNull SuperTextView tvEnterShop, @NonNull TextView tvGrade,
      @NonNull TextView tvPersonMoney, @NonNull TextView tvSaleAmount, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopCover = ivShopCover;
    this.llDescribe = llDescribe;
    this.ncvMainGroupShop = ncvMainGroupShop;
    this.starBar = starBar;
    this.tvEnterShop = tvEnterShop;
    this.tvGrade = tvGrade;
    this.tvPersonMoney = tvPersonMoney;
    this.tvSaleAmount = tvSaleAmount;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item: with a null parent, no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets fitting layout params; the
    // addView below performs any attachment.
    View root = inflater.inflate(R.layout.item_main_group_shop, parent, false);
    // The parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupShopBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // The string left at the break is the field name of the failed lookup. For example, a missing
    // tv_enter_shop produces "Missing required view with ID: tvEnterShop", regardless of any later
    // children.
    missingId: {
      missingId = "ivShopCover";
      ImageView ivShopCover = rootView.findViewById(R.id.iv_shop_cover);
      if (ivShopCover == null) {
        break missingId;
      }

      missingId = "llDescribe";
      // llDescribe, starBar and tvPersonMoney use camel-case IDs while the others use snake case.
      // Either way, the name reported on failure is the field name.
      LinearLayout llDescribe = rootView.findViewById(R.id.llDescribe);
      if (llDescribe == null) {
        break missingId;
      }

      missingId = "ncvMainGroupShop";
      NewCashCouponView ncvMainGroupShop = rootView.findViewById(R.id.ncv_main_group_shop);
      if (ncvMainGroupShop == null) {
        break missingId;
      }

      missingId = "starBar";
      StarsView starBar = rootView.findViewById(R.id.starBar);
      if (starBar == null) {
        break missingId;
      }

      missingId = "tvEnterShop";
      SuperTextView tvEnterShop = rootView.findViewById(R.id.tv_enter_shop);
      if (tvEnterShop == null) {
        break missingId;
      }

      missingId = "tvGrade";
      TextView tvGrade = rootView.findViewById(R.id.tv_grade);
      if (tvGrade == null) {
        break missingId;
      }

      missingId = "tvPersonMoney";
      TextView tvPersonMoney = rootView.findViewById(R.id.tvPersonMoney);
      if (tvPersonMoney == null) {
        break missingId;
      }

      missingId = "tvSaleAmount";
      TextView tvSaleAmount = rootView.findViewById(R.id.tv_sale_amount);
      if (tvSaleAmount == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new ItemMainGroupShopBinding((RelativeLayout) rootView, ivShopCover, llDescribe,
          ncvMainGroupShop, starBar, tvEnterShop, tvGrade, tvPersonMoney, tvSaleAmount, tvShopName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
