/*
 * Binds the view_cash_coupon layout: two plain Views, an inner LinearLayout and two TextViews
 * under a LinearLayout root. inflate creates the tree from the resource and passes its root to
 * bind. bind looks up the five ids in declared order, stops at the first absent one with a
 * NullPointerException naming the field, and otherwise returns an object whose fields are all
 * non-null.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ViewCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id cash_coupon_view_line_red_height is
   * accepted; the same holds for the next field.
   */
  @NonNull
  public final View cashCouponViewLineRedHeight;

  @NonNull
  public final View cashCouponViewLineRedWidth;

  /**
   * Looked up by R.id.ll_root. Because findViewById also matches the view it is called on, this is
   * the root itself only if the root carries that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private ViewCashCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View cashCouponViewLineRedHeight, @NonNull View cashCouponViewLineRedWidth,
      @NonNull LinearLayout llRoot, @NonNull TextView tvLeftText, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.cashCouponViewLineRedHeight = cashCouponViewLineRedHeight;
    this.cashCouponViewLineRedWidth = cashCouponViewLineRedWidth;
    this.llRoot = llRoot;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root for bind. When attachToParent is true, the
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashCouponBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cash_coupon_view_line_red_height;
      View cashCouponViewLineRedHeight = rootView.findViewById(id);
      if (cashCouponViewLineRedHeight == null) {
        missingId = "cashCouponViewLineRedHeight";
        break missingId;
      }

      id = R.id.cash_coupon_view_line_red_width;
      View cashCouponViewLineRedWidth = rootView.findViewById(id);
      if (cashCouponViewLineRedWidth == null) {
        missingId = "cashCouponViewLineRedWidth";
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        missingId = "tvLeftText";
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        missingId = "tvRightText";
        break missingId;
      }

      return new ViewCashCouponBinding((LinearLayout) rootView, cashCouponViewLineRedHeight,
          cashCouponViewLineRedWidth, llRoot, tvLeftText, tvRightText);
    }
    // For example, if ll_root is absent the message is "Missing required view with ID: llRoot",
    // and the two text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
