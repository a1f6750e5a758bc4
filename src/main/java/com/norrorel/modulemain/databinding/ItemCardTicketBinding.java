/*
 * Inflates item_card_ticket and bundles its LinearLayout root with an image, two inner
 * LinearLayouts and five text views as public final fields. Inflation, optional attachment to a
 * parent and binding run in that order. bind performs eight ID lookups in a fixed sequence and
 * builds the holder only if all of them return views. The first failed lookup aborts the rest and
 * is reported through a NullPointerException naming that field, so a partly bound holder never
 * exists.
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

public final class ItemCardTicketBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the inflated view itself, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionRang;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPriceTip;

  private ItemCardTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgState,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llUse, @NonNull TextView tvCondition,
      @NonNull TextView tvConditionRang, @NonNull TextView tvDate, @NonNull TextView tvDiscount,
      @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.llDiscount = llDiscount;
    this.llUse = llUse;
    this.tvCondition = tvCondition;
    this.tvConditionRang = tvConditionRang;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root that bind expects;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.item_card_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTicketBinding bind(@NonNull View rootView) {
    String missingId;
    // The block label and the variable share the name missingId. Java keeps labels and variables
    // in separate namespaces, so break missingId exits the block and does not touch the string.
    missingId: {
      missingId = "imgState";
      ImageView imgState = rootView.findViewById(R.id.img_state);
      if (imgState == null) {
        break missingId;
      }

      missingId = "llDiscount";
      LinearLayout llDiscount = rootView.findViewById(R.id.ll_discount);
      if (llDiscount == null) {
        break missingId;
      }

      missingId = "llUse";
      LinearLayout llUse = rootView.findViewById(R.id.ll_use);
      if (llUse == null) {
        break missingId;
      }

      missingId = "tvCondition";
      TextView tvCondition = rootView.findViewById(R.id.tv_condition);
      if (tvCondition == null) {
        break missingId;
      }

      missingId = "tvConditionRang";
      // tv_condition_rang is an ID distinct from tv_condition, and both must exist in the layout.
      TextView tvConditionRang = rootView.findViewById(R.id.tv_condition_rang);
      if (tvConditionRang == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      missingId = "tvPriceTip";
      TextView tvPriceTip = rootView.findViewById(R.id.tv_price_tip);
      if (tvPriceTip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; swapping two TextViews would
      // still compile and bind the wrong views.
      return new ItemCardTicketBinding((LinearLayout) rootView, imgState, llDiscount, llUse,
          tvCondition, tvConditionRang, tvDate, tvDiscount, tvPriceTip);
    }
    // For example, a layout missing only ll_use throws with llUse, after imgState and llDiscount
    // were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
