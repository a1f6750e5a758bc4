/*
 * Holds typed references to the ten required children of the popup_pay layout, under a
 * ConstraintLayout root. These include a PayPassWordEditText, a LinearLayout, two RelativeLayouts,
 * five text views and a back icon. Both inflate overloads create the tree and delegate to bind,
 * which resolves each child in declaration order and stops at the first ID that is absent. An
 * instance exists only after every child has been found. Each field is final, so the binding never
 * changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.PayPassWordEditText;
import com.norrorel.modulemain.R;

public final class PopupPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPassWordKeyBoardParentView;

  @NonNull
  public final PayPassWordEditText payPassWordEditText;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after all ten lookups have returned views, which is what keeps every
   * public field non-null.
   */
  private PopupPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPassWordKeyBoardParentView,
      @NonNull PayPassWordEditText payPassWordEditText, @NonNull RelativeLayout rlDelBar,
      @NonNull RelativeLayout rlPayMethod, @NonNull TextView tvPay, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPassWordKeyBoardParentView = llPassWordKeyBoardParentView;
    this.payPassWordEditText = payPassWordEditText;
    this.rlDelBar = rlDelBar;
    this.rlPayMethod = rlPayMethod;
    this.tvPay = tvPay;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMoney = tvPayMoney;
    this.tvPayName = tvPayName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not the parent. A parent still
    // gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.popup_pay, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "ivBack";
      // findViewById looks through rootView and its whole subtree and returns null when no view
      // has the ID.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "llPassWordKeyBoardParentView";
      // The found view is cast to LinearLayout by the assignment, so a view of another class under
      // this ID throws ClassCastException.
      LinearLayout llPassWordKeyBoardParentView =
          rootView.findViewById(R.id.llPassWordKeyBoardParentView);
      if (llPassWordKeyBoardParentView == null) {
        break missingId;
      }

      missingView = "payPassWordEditText";
      // Cast to PayPassWordEditText on assignment, under the same rule as the other typed lookups.
      PayPassWordEditText payPassWordEditText = rootView.findViewById(R.id.payPassWordEditText);
      if (payPassWordEditText == null) {
        break missingId;
      }

      missingView = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        break missingId;
      }

      missingView = "rlPayMethod";
      // The IDs mix two naming styles, so each one must match the layout exactly as written here.
      RelativeLayout rlPayMethod = rootView.findViewById(R.id.rlPayMethod);
      if (rlPayMethod == null) {
        break missingId;
      }

      missingView = "tvPay";
      TextView tvPay = rootView.findViewById(R.id.tvPay);
      if (tvPay == null) {
        break missingId;
      }

      missingView = "tvPayMethod";
      TextView tvPayMethod = rootView.findViewById(R.id.tvPayMethod);
      if (tvPayMethod == null) {
        break missingId;
      }

      missingView = "tvPayMoney";
      TextView tvPayMoney = rootView.findViewById(R.id.tvPayMoney);
      if (tvPayMoney == null) {
        break missingId;
      }

      missingView = "tvPayName";
      TextView tvPayName = rootView.findViewById(R.id.tvPayName);
      if (tvPayName == null) {
        break missingId;
      }

      missingView = "tvTitle";
      // The last check; once it passes, all ten children are known to exist.
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must keep that type.
      return new PopupPayBinding((ConstraintLayout) rootView, ivBack, llPassWordKeyBoardParentView,
          payPassWordEditText, rlDelBar, rlPayMethod, tvPay, tvPayMethod, tvPayMoney, tvPayName,
          tvTitle);
    }
    // If every view up to tv_pay is found but tvPayMethod is not, the message ends in tvPayMethod
    // and the last three lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
