/*
 * Gives typed access to the seven child views of the item_n_sec_kill_goods_not_begin layout. The
 * flow is the same as in the other bindings: inflate builds the layout and calls bind, or bind is
 * called on an existing root. bind looks up each view by ID and throws on the first one absent.
 * Compared with the begin variant, this layout has tvStartTime and no buy button, progress view or
 * tag rows.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNSecKillGoodsNotBeginBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOldFlag;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; only bind calls it, after confirming every view is non-null.
   */
  private ItemNSecKillGoodsNotBeginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull TextView tvDescribe,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvOldFlag,
      @NonNull TextView tvPriceFlag, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvDescribe = tvDescribe;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOldFlag = tvOldFlag;
    this.tvPriceFlag = tvPriceFlag;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNSecKillGoodsNotBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when asked, so bind always gets the
   * layout's own root. A true attachToParent with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ItemNSecKillGoodsNotBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_sec_kill_goods_not_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, a layout without
   * tv_describe fails with "Missing required view with ID: tvDescribe" before tvGoodsName is
   * checked. A root that is not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemNSecKillGoodsNotBeginBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "tvDescribe";
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      missingId = "tvOldFlag";
      TextView tvOldFlag = rootView.findViewById(R.id.tv_old_flag);
      if (tvOldFlag == null) {
        break missingId;
      }

      missingId = "tvPriceFlag";
      TextView tvPriceFlag = rootView.findViewById(R.id.tv_price_flag);
      if (tvPriceFlag == null) {
        break missingId;
      }

      missingId = "tvStartTime";
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemNSecKillGoodsNotBeginBinding((LinearLayout) rootView, ivGoodsCover,
          tvDescribe, tvGoodsName, tvGoodsPrice, tvOldFlag, tvPriceFlag, tvStartTime);
    }
    // Reached only by a break; missingId names the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
