/*
 * Wraps the views of R.layout.activity_bill_details in typed fields: a LinearLayout named
 * layoutPayInfo and thirteen TextViews under a LinearLayout root. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks the fourteen views up in a fixed order and hands
 * them with the root to the private constructor. The first lookup that returns null ends binding
 * with a NullPointerException, so a half-filled binding is never returned, and getRoot hands back
 * the root that bind received.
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

import com.norrorel.modulemain.R;

public final class ActivityBillDetailsBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and only bind calls the
   * constructor after every lookup has succeeded, so none of these fields is ever null on a
   * returned binding.
   */
  @NonNull
  public final LinearLayout layoutPayInfo;

  @NonNull
  public final TextView txtAllMoney;

  @NonNull
  public final TextView txtBillName;

  @NonNull
  public final TextView txtBillNumber;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtFMoney;

  @NonNull
  public final TextView txtMMoney;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTMoney;

  /**
   * Private, so bind is the only way to get an instance; arguments come in field declaration order
   * and are stored without checks, relying on bind having already rejected nulls.
   */
  private ActivityBillDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPayInfo, @NonNull TextView txtAllMoney,
      @NonNull TextView txtBillName, @NonNull TextView txtBillNumber, @NonNull TextView txtDetails,
      @NonNull TextView txtExplain, @NonNull TextView txtFMoney, @NonNull TextView txtMMoney,
      @NonNull TextView txtMoney, @NonNull TextView txtOrderState, @NonNull TextView txtOrderTime,
      @NonNull TextView txtPay, @NonNull TextView txtShopName, @NonNull TextView txtTMoney) {
    this.rootView = rootView;
    this.layoutPayInfo = layoutPayInfo;
    this.txtAllMoney = txtAllMoney;
    this.txtBillName = txtBillName;
    this.txtBillNumber = txtBillNumber;
    this.txtDetails = txtDetails;
    this.txtExplain = txtExplain;
    this.txtFMoney = txtFMoney;
    this.txtMMoney = txtMMoney;
    this.txtMoney = txtMoney;
    this.txtOrderState = txtOrderState;
    this.txtOrderTime = txtOrderTime;
    this.txtPay = txtPay;
    this.txtShopName = txtShopName;
    this.txtTMoney = txtTMoney;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and the inflater has no container to build
   * layout params from the root's layout attributes.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies layout params during inflation; attaching, if asked for, is
   * done separately after inflation.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the new root itself rather than parent, which
    // bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_bill_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout, not only one made by inflate; rootView itself
   * must be a LinearLayout or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The block is left only by break, since the success path returns from inside it, so reaching
    // the throw means missingId still holds the name of the lookup that failed.
    missingId: {
      missingId = "layoutPayInfo";
      // findViewById searches rootView and its descendants; its generic result is cast on
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of being reported as missing.
      LinearLayout layoutPayInfo = rootView.findViewById(R.id.layout_pay_info);
      if (layoutPayInfo == null) {
        break missingId;
      }

      missingId = "txtAllMoney";
      TextView txtAllMoney = rootView.findViewById(R.id.txt_all_money);
      if (txtAllMoney == null) {
        break missingId;
      }

      missingId = "txtBillName";
      TextView txtBillName = rootView.findViewById(R.id.txt_bill_name);
      if (txtBillName == null) {
        break missingId;
      }

      missingId = "txtBillNumber";
      TextView txtBillNumber = rootView.findViewById(R.id.txt_bill_number);
      if (txtBillNumber == null) {
        break missingId;
      }

      missingId = "txtDetails";
      TextView txtDetails = rootView.findViewById(R.id.txt_details);
      if (txtDetails == null) {
        break missingId;
      }

      missingId = "txtExplain";
      TextView txtExplain = rootView.findViewById(R.id.txt_explain);
      if (txtExplain == null) {
        break missingId;
      }

      // Example: if txt_f_money is absent, the six lookups above succeed, missingId has just
      // become txtFMoney, the break skips all later lookups, and the message reads Missing
      // required view with ID: txtFMoney.
      missingId = "txtFMoney";
      TextView txtFMoney = rootView.findViewById(R.id.txt_f_money);
      if (txtFMoney == null) {
        break missingId;
      }

      missingId = "txtMMoney";
      TextView txtMMoney = rootView.findViewById(R.id.txt_m_money);
      if (txtMMoney == null) {
        break missingId;
      }

      missingId = "txtMoney";
      TextView txtMoney = rootView.findViewById(R.id.txt_money);
      if (txtMoney == null) {
        break missingId;
      }

      missingId = "txtOrderState";
      TextView txtOrderState = rootView.findViewById(R.id.txt_order_state);
      if (txtOrderState == null) {
        break missingId;
      }

      missingId = "txtOrderTime";
      TextView txtOrderTime = rootView.findViewById(R.id.txt_order_time);
      if (txtOrderTime == null) {
        break missingId;
      }

      missingId = "txtPay";
      TextView txtPay = rootView.findViewById(R.id.txt_pay);
      if (txtPay == null) {
        break missingId;
      }

      missingId = "txtShopName";
      TextView txtShopName = rootView.findViewById(R.id.txt_shop_name);
      if (txtShopName == null) {
        break missingId;
      }

      missingId = "txtTMoney";
      TextView txtTMoney = rootView.findViewById(R.id.txt_t_money);
      if (txtTMoney == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ActivityBillDetailsBinding((LinearLayout) rootView, layoutPayInfo, txtAllMoney,
          txtBillName, txtBillNumber, txtDetails, txtExplain, txtFMoney, txtMMoney, txtMoney,
          txtOrderState, txtOrderTime, txtPay, txtShopName, txtTMoney);
    }
    // The message carries the field name, such as txtFMoney, not the resource id name txt_f_money.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
