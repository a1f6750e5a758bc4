/*
 * Gives typed access to the views of the item_n_sec_kill_goods_begin layout, so callers reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and passes
 * its root to bind, or calls bind on a view already inflated from that layout. bind looks up
 * fifteen child views by ID in a fixed order. It builds the object only when all fifteen are
 * found; otherwise it throws, naming the first view that is absent. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.SekillBuyProgressView;
import com.norrorel.modulenewmall.R;

public final class ItemNSecKillGoodsBeginBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it, and every public field
   * below is a view found by ID within its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SekillBuyProgressView buyProgressView;

  /**
   * Declared as plain View, so any view class carrying the cash_coupon_view_line_red1111 ID
   * satisfies the lookup.
   */
  @NonNull
  public final View cashCouponViewLineRed1111;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTagLeft;

  @NonNull
  public final SuperTextView tvBuy;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvOldFlag;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSecShareMoney;

  /**
   * Private so that instances come only from bind, which passes arguments only after checking each
   * for null.
   */
  private ItemNSecKillGoodsBeginBinding(@NonNull LinearLayout rootView,
      @NonNull SekillBuyProgressView buyProgressView, @NonNull View cashCouponViewLineRed1111,
      @NonNull ImageView ivGoodsCover, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTagLeft, @NonNull SuperTextView tvBuy, @NonNull TextView tvDescribe,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvLeftText,
      @NonNull TextView tvNumText, @NonNull TextView tvOldFlag, @NonNull TextView tvPriceFlag,
      @NonNull TextView tvRightText, @NonNull TextView tvSecShareMoney) {
    this.rootView = rootView;
    this.buyProgressView = buyProgressView;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.ivGoodsCover = ivGoodsCover;
    this.llTag = llTag;
    this.llTagLeft = llTagLeft;
    this.tvBuy = tvBuy;
    this.tvDescribe = tvDescribe;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLeftText = tvLeftText;
    this.tvNumText = tvNumText;
    this.tvOldFlag = tvOldFlag;
    this.tvPriceFlag = tvPriceFlag;
    this.tvRightText = tvRightText;
    this.tvSecShareMoney = tvSecShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout params from a parent and is attached
   * nowhere; the caller has to add it to a container.
   */
  @NonNull
  public static ItemNSecKillGoodsBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so the view handed to bind is
   * the layout's own root and not the parent; parent still supplies layout params during
   * inflation. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemNSecKillGoodsBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_sec_kill_goods_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the labelled block, and the throw after the block
   * runs. Only the first absent view is reported: if tvBuy and tvDescribe were both missing, the
   * message would read "Missing required view with ID: tvBuy". The cast to LinearLayout throws
   * ClassCastException if rootView is of another type.
   */
  @NonNull
  public static ItemNSecKillGoodsBeginBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "buyProgressView";
      SekillBuyProgressView buyProgressView = rootView.findViewById(R.id.buyProgressView);
      if (buyProgressView == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name cash_coupon_view_line_red1111,
      // so search the layout for the underscored form when this one appears in an error.
      missingId = "cashCouponViewLineRed1111";
      View cashCouponViewLineRed1111 = rootView.findViewById(R.id.cash_coupon_view_line_red1111);
      if (cashCouponViewLineRed1111 == null) {
        break missingId;
      }

      missingId = "ivGoodsCover";
      ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
      if (ivGoodsCover == null) {
        break missingId;
      }

      missingId = "llTag";
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
        break missingId;
      }

      missingId = "llTagLeft";
      LinearLayout llTagLeft = rootView.findViewById(R.id.ll_tag_left);
      if (llTagLeft == null) {
        break missingId;
      }

      missingId = "tvBuy";
      SuperTextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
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

      missingId = "tvLeftText";
      TextView tvLeftText = rootView.findViewById(R.id.tv_left_text);
      if (tvLeftText == null) {
        break missingId;
      }

      missingId = "tvNumText";
      TextView tvNumText = rootView.findViewById(R.id.tv_num_text);
      if (tvNumText == null) {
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

      missingId = "tvRightText";
      TextView tvRightText = rootView.findViewById(R.id.tv_right_text);
      if (tvRightText == null) {
        break missingId;
      }

      missingId = "tvSecShareMoney";
      TextView tvSecShareMoney = rootView.findViewById(R.id.tv_sec_share_money);
      if (tvSecShareMoney == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no field of the new binding is
      // null.
      return new ItemNSecKillGoodsBeginBinding((LinearLayout) rootView, buyProgressView,
          cashCouponViewLineRed1111, ivGoodsCover, llTag, llTagLeft, tvBuy, tvDescribe, tvGoodsName,
          tvGoodsPrice, tvLeftText, tvNumText, tvOldFlag, tvPriceFlag, tvRightText, tvSecShareMoney);
    }
    // Reached only through a break, with missingId holding the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
