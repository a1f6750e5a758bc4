/*
 * Binds the four named views of the activity_meal_pay_success layout to final fields. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each ID in field order
 * and builds the object only if all four exist, otherwise throwing with the first missing field
 * name. getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityMealPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView txtSelectOrder;

  @NonNull
  public final TextView txtSkipMain;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private; only bind creates instances, after every view is confirmed non-null.
   */
  private ActivityMealPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView txtSelectOrder, @NonNull TextView txtSkipMain,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.txtSelectOrder = txtSelectOrder;
    this.txtSkipMain = txtSkipMain;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_meal_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants; rootView must be a LinearLayout for the cast in the
   * return.
   */
  @NonNull
  public static ActivityMealPaySuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "txtSelectOrder";
      TextView txtSelectOrder = rootView.findViewById(R.id.txt_select_order);
      if (txtSelectOrder == null) {
        break missingId;
      }

      missingId = "txtSkipMain";
      TextView txtSkipMain = rootView.findViewById(R.id.txt_skip_main);
      if (txtSkipMain == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this ID passes; if only this view is
      // missing, three lookups succeed and the error ends in viewStatusBar.
      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityMealPaySuccessBinding((LinearLayout) rootView, ivBack, txtSelectOrder,
          txtSkipMain, viewStatusBar);
    }
    // Runs only after a break, since the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
