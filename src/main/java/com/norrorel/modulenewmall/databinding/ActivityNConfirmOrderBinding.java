/*
 * Binds the order confirmation layout: a LinearLayout root with a RecyclerView, a submit text
 * view, total count and total price labels, a price title label and a content container. inflate
 * builds the view tree and forwards it to bind. bind finds the six children by id in order and
 * either returns the binding or throws NullPointerException with the name of the first one absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ActivityNConfirmOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView tvSubmitOrder;

  public final TextView tvTotalNum;

  public final TextView tvTotalPrice;

  public final TextView tvTotalPriceTitle;

  public final LinearLayout viewContent;

  private ActivityNConfirmOrderBinding(LinearLayout rootView,
      RecyclerView recyclerView, TextView tvSubmitOrder,
      TextView tvTotalNum, TextView tvTotalPrice,
      TextView tvTotalPriceTitle, LinearLayout viewContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.viewContent = viewContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and stays
   * detached.
   */
  public static ActivityNConfirmOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNConfirmOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_n_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNConfirmOrderBinding bind(View rootView) {
    // name of the first required view that is missing
    String missingName;
    // On a null lookup the break skips the return and lands on the throw with missingName still
    // holding that view's name. For example, a missing tv_total_price passes three lookups and
    // reports "tvTotalPrice".
    missingId: {
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "tvSubmitOrder";
      TextView tvSubmitOrder = rootView.findViewById(R.id.tv_submit_order);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      missingName = "tvTotalNum";
      TextView tvTotalNum = rootView.findViewById(R.id.tv_total_num);
      if (tvTotalNum == null) {
        break missingId;
      }

      missingName = "tvTotalPrice";
      // tv_total_price is a different id from tv_total_price_title below; both must exist in the
      // layout.
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingName = "tvTotalPriceTitle";
      TextView tvTotalPriceTitle = rootView.findViewById(R.id.tv_total_price_title);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      missingName = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivityNConfirmOrderBinding((LinearLayout) rootView, recyclerView, tvSubmitOrder,
          tvTotalNum, tvTotalPrice, tvTotalPriceTitle, viewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
