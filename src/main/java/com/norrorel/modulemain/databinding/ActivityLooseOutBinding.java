/*
 * Keeps typed references to the sixteen views of the activity_loose_out layout, whose root is a
 * LinearLayout. Both inflate overloads produce the view tree and pass it to bind. bind checks each
 * id in field order and builds the binding only when every lookup succeeds. The first missing view
 * stops the lookups and raises a NullPointerException naming its field. The views include an
 * AppCompatEditText and an AppCompatButton, so ids bound to those fields must resolve to those
 * classes, or the assignment fails with a ClassCastException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityLooseOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtMoney;

  @NonNull
  public final RelativeLayout layoutBill;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txtBalanceTop1;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtLeftAgreement;

  @NonNull
  public final TextView txtRightAgreement;

  @NonNull
  public final AppCompatButton txtSubmit;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtWithMoney;

  /**
   * Private and reached only from bind, so an instance never carries a null field, and the final
   * fields cannot be replaced afterwards.
   */
  private ActivityLooseOutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtMoney, @NonNull RelativeLayout layoutBill,
      @NonNull RelativeLayout layoutTop, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txtBalanceTop1, @NonNull TextView txtBill, @NonNull TextView txtLeftAgreement,
      @NonNull TextView txtRightAgreement, @NonNull AppCompatButton txtSubmit,
      @NonNull TextView txtTop, @NonNull TextView txtWithMoney) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.layoutBill = layoutBill;
    this.layoutTop = layoutTop;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtBalanceTop1 = txtBalanceTop1;
    this.txtBill = txtBill;
    this.txtLeftAgreement = txtLeftAgreement;
    this.txtRightAgreement = txtRightAgreement;
    this.txtSubmit = txtSubmit;
    this.txtTop = txtTop;
    this.txtWithMoney = txtWithMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLooseOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLooseOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent only supplies layout
    // params. The addView below does the attaching, and it needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loose_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLooseOutBinding bind(@NonNull View rootView) {
    // Looks up each required view; fails with the field name of the first one missing.
    String missingId;
    // A failed lookup breaks out to the throw below carrying the name set just before it, and the
    // remaining lookups are skipped. If txt_3 and txt_top are both absent, the message names txt3,
    // because it is checked first.
    missingId: {
      missingId = "edtMoney";
      // The result is assigned to AppCompatEditText, so the view with this id must be that class
      // or a subclass.
      AppCompatEditText edtMoney = rootView.findViewById(R.id.edt_money);
      if (edtMoney == null) {
        break missingId;
      }

      missingId = "layoutBill";
      RelativeLayout layoutBill = rootView.findViewById(R.id.layout_bill);
      if (layoutBill == null) {
        break missingId;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "txt1";
      TextView txt1 = rootView.findViewById(R.id.txt_1);
      if (txt1 == null) {
        break missingId;
      }

      missingId = "txt2";
      TextView txt2 = rootView.findViewById(R.id.txt_2);
      if (txt2 == null) {
        break missingId;
      }

      missingId = "txt3";
      TextView txt3 = rootView.findViewById(R.id.txt_3);
      if (txt3 == null) {
        break missingId;
      }

      missingId = "txt4";
      TextView txt4 = rootView.findViewById(R.id.txt_4);
      if (txt4 == null) {
        break missingId;
      }

      missingId = "txt5";
      TextView txt5 = rootView.findViewById(R.id.txt_5);
      if (txt5 == null) {
        break missingId;
      }

      missingId = "txt6";
      TextView txt6 = rootView.findViewById(R.id.txt_6);
      if (txt6 == null) {
        break missingId;
      }

      missingId = "txtBalanceTop1";
      TextView txtBalanceTop1 = rootView.findViewById(R.id.txt_balance_top1);
      if (txtBalanceTop1 == null) {
        break missingId;
      }

      missingId = "txtBill";
      TextView txtBill = rootView.findViewById(R.id.txt_bill);
      if (txtBill == null) {
        break missingId;
      }

      missingId = "txtLeftAgreement";
      TextView txtLeftAgreement = rootView.findViewById(R.id.txt_left_agreement);
      if (txtLeftAgreement == null) {
        break missingId;
      }

      missingId = "txtRightAgreement";
      TextView txtRightAgreement = rootView.findViewById(R.id.txt_right_agreement);
      if (txtRightAgreement == null) {
        break missingId;
      }

      missingId = "txtSubmit";
      // Although the field name starts with txt, it is typed AppCompatButton, so the view with
      // this id must be a button of that class.
      AppCompatButton txtSubmit = rootView.findViewById(R.id.txt_submit);
      if (txtSubmit == null) {
        break missingId;
      }

      missingId = "txtTop";
      TextView txtTop = rootView.findViewById(R.id.txt_top);
      if (txtTop == null) {
        break missingId;
      }

      missingId = "txtWithMoney";
      TextView txtWithMoney = rootView.findViewById(R.id.txt_with_money);
      if (txtWithMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLooseOutBinding((LinearLayout) rootView, edtMoney, layoutBill, layoutTop,
          txt1, txt2, txt3, txt4, txt5, txt6, txtBalanceTop1, txtBill, txtLeftAgreement,
          txtRightAgreement, txtSubmit, txtTop, txtWithMoney);
    }
    // The text reports the field name, for example "Missing required view with ID: edtMoney", not
    // the resource id edt_money.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
