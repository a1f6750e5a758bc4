/*
 * Binds the eleven views of the activity_meal_pay_money layout, among them two RecyclerViews and a
 * status bar view, to final fields. Callers inflate through either overload, both of which end in
 * bind, or call bind on a root they already have. bind looks the views up in field order and stops
 * at the first one missing, throwing with that field's name, so a returned object never holds a
 * null field. getRoot gives back the LinearLayout root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityMealPayMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcyPay;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtTopRemake;

  /**
   * Declared as plain View, so any view class with the view_status_bar ID satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private; bind is its only caller and supplies views already checked for null.
   */
  private ActivityMealPayMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcy, @NonNull RecyclerView rcyPay,
      @NonNull TextView txtCount, @NonNull TextView txtMoney, @NonNull TextView txtPay,
      @NonNull TextView txtPayMoney, @NonNull TextView txtTop, @NonNull TextView txtTopRemake,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.img = img;
    this.ivBack = ivBack;
    this.rcy = rcy;
    this.rcyPay = rcyPay;
    this.txtCount = txtCount;
    this.txtMoney = txtMoney;
    this.txtPay = txtPay;
    this.txtPayMoney = txtPayMoney;
    this.txtTop = txtTop;
    this.txtTopRemake = txtTopRemake;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are built from the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, with parent only supplying
    // its LayoutParams; attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_meal_pay_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView and all its descendants are searched; rootView itself must be a LinearLayout for the
   * cast at the end.
   */
  @NonNull
  public static ActivityMealPayMoneyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      // If img is absent the block exits on this first check, no other lookup runs, and the error
      // ends in img.
      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingId = "rcyPay";
      RecyclerView rcyPay = rootView.findViewById(R.id.rcy_pay);
      if (rcyPay == null) {
        break missingId;
      }

      missingId = "txtCount";
      TextView txtCount = rootView.findViewById(R.id.txt_count);
      if (txtCount == null) {
        break missingId;
      }

      missingId = "txtMoney";
      TextView txtMoney = rootView.findViewById(R.id.txt_money);
      if (txtMoney == null) {
        break missingId;
      }

      missingId = "txtPay";
      TextView txtPay = rootView.findViewById(R.id.txt_pay);
      if (txtPay == null) {
        break missingId;
      }

      missingId = "txtPayMoney";
      TextView txtPayMoney = rootView.findViewById(R.id.txt_pay_money);
      if (txtPayMoney == null) {
        break missingId;
      }

      missingId = "txtTop";
      TextView txtTop = rootView.findViewById(R.id.txt_top);
      if (txtTop == null) {
        break missingId;
      }

      missingId = "txtTopRemake";
      TextView txtTopRemake = rootView.findViewById(R.id.txt_top_remake);
      if (txtTopRemake == null) {
        break missingId;
      }

      // The last check: reaching the return below means all eleven views were found.
      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast happens only after every lookup passed, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new ActivityMealPayMoneyBinding((LinearLayout) rootView, img, ivBack, rcy, rcyPay,
          txtCount, txtMoney, txtPay, txtPayMoney, txtTop, txtTopRemake, viewStatusBar);
    }
    // Reached only through a break; missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
