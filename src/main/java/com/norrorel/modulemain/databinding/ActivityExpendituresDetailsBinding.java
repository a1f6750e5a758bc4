/*
 * Binds the activity_expenditures_details layout, whose fifteen required children are a
 * NestedScrollView, an ImageView, a RelativeLayout and twelve TextViews. The two inflate overloads
 * produce the tree, and bind checks every child in a fixed order. The private constructor then
 * stores the children, so a built instance never has a missing view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityExpendituresDetailsBinding implements ViewBinding {
  /**
   * The same object as the view handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views stored in these fields may sit at any depth under the root, since findViewById searches
   * all descendants.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutCodeName;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOrderBn;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPlatformPrice;

  @NonNull
  public final TextView tvShopConsumption;

  /**
   * Private so that every instance comes from bind, where all fifteen lookups have already
   * succeeded.
   */
  private ActivityExpendituresDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout layoutCodeName, @NonNull TextView tvAllPrice,
      @NonNull TextView tvCodeName, @NonNull TextView tvCustomer, @NonNull TextView tvOrderBn,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPay, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayName, @NonNull TextView tvPayTime, @NonNull TextView tvPayTitle,
      @NonNull TextView tvPlatformPrice, @NonNull TextView tvShopConsumption) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.layoutCodeName = layoutCodeName;
    this.tvAllPrice = tvAllPrice;
    this.tvCodeName = tvCodeName;
    this.tvCustomer = tvCustomer;
    this.tvOrderBn = tvOrderBn;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPay = tvPay;
    this.tvPayMethod = tvPayMethod;
    this.tvPayName = tvPayName;
    this.tvPayTime = tvPayTime;
    this.tvPayTitle = tvPayTitle;
    this.tvPlatformPrice = tvPlatformPrice;
    this.tvShopConsumption = tvShopConsumption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpendituresDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpendituresDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root itself rather than parent, which
    // is what bind must receive. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_expenditures_details, parent, false);
    // Attaching here, not in the inflater, keeps the return value the root; parent must not be
    // null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpendituresDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its field name.
    int id;
    String missingName;
    // The labelled block turns every failed lookup into a jump to the throw. missingName is
    // assigned before each break, which satisfies Java's definite-assignment rule.
    missingId: {
      id = R.id.contentView;
      missingName = "contentView";
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      missingName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as layout_code_name for layoutCodeName beside tvCodeName
      // for tvCodeName. The name in the message comes from the string literal, not from the id.
      id = R.id.layout_code_name;
      missingName = "layoutCodeName";
      RelativeLayout layoutCodeName = rootView.findViewById(id);
      if (layoutCodeName == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      missingName = "tvAllPrice";
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      missingName = "tvCodeName";
      TextView tvCodeName = rootView.findViewById(id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      missingName = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvOrderBn;
      missingName = "tvOrderBn";
      TextView tvOrderBn = rootView.findViewById(id);
      if (tvOrderBn == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      missingName = "tvOrderStatus";
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPay;
      missingName = "tvPay";
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      missingName = "tvPayMethod";
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      missingName = "tvPayName";
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      missingName = "tvPayTime";
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      missingName = "tvPayTitle";
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_price;
      missingName = "tvPlatformPrice";
      TextView tvPlatformPrice = rootView.findViewById(id);
      if (tvPlatformPrice == null) {
        break missingId;
      }

      id = R.id.tvShopConsumption;
      missingName = "tvShopConsumption";
      TextView tvShopConsumption = rootView.findViewById(id);
      if (tvShopConsumption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityExpendituresDetailsBinding((LinearLayout) rootView, contentView, ivAvatar,
          layoutCodeName, tvAllPrice, tvCodeName, tvCustomer, tvOrderBn, tvOrderStatus, tvPay,
          tvPayMethod, tvPayName, tvPayTime, tvPayTitle, tvPlatformPrice, tvShopConsumption);
    }
    // For instance, a tree lacking tv_platform_price fails after thirteen successful checks and
    // reports "tvPlatformPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
