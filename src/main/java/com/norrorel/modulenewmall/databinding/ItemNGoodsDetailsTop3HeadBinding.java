/*
 * Binds the views of the item_n_goods_details_top3_head layout to typed final fields, so callers
 * can reach them without doing their own lookups. Callers get an instance in one of two ways. They
 * can call inflate, which builds the view tree from that layout and hands its root to bind. Or
 * they can call bind directly on a root that is already inflated. bind looks up each required
 * child by resource id in a fixed order and passes them all, with the root, to the private
 * constructor. The first id that finds no view aborts with a NullPointerException naming that
 * field.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.widget.NBuyProgressView;
import com.youth.banner.Banner;

/**
 * Holds one reference per required view, and every field is final and set once in the constructor,
 * so a binding keeps pointing at the tree it was built from and does not query it again.
 */
public final class ItemNGoodsDetailsTop3HeadBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the bound tree; it is private and reachable only through
   * getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below matches one lookup in bind, which refuses to build an instance if
   * any of them is null, so every field is non-null once a binding exists.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final NBuyProgressView buyProgressView;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id is accepted; only
   * its presence matters.
   */
  @NonNull
  public final View cashCouponViewLineRed1111;

  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOldPrice1;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llTagLeft;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBuyedNum;

  /**
   * Declared as SuperTextView rather than TextView, so the layout must put that class or a
   * subclass under this id for bind to succeed.
   */
  @NonNull
  public final SuperTextView tvCouponAfterPriceKill;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceFlag;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvKillShareMoney;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSeckillTitle;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to create an instance; the constructor checks nothing itself
   * and relies on bind having rejected every null beforehand.
   */
  private ItemNGoodsDetailsTop3HeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull NBuyProgressView buyProgressView, @NonNull View cashCouponViewLineRed1111,
      @NonNull CountdownView cdvTime, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llOldPrice1, @NonNull LinearLayout llParam,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSpec, @NonNull LinearLayout llTagLeft,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBuyedNum,
      @NonNull SuperTextView tvCouponAfterPriceKill, @NonNull TextView tvFreight,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceFlag, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvInStock, @NonNull TextView tvIndicator,
      @NonNull TextView tvKillShareMoney, @NonNull TextView tvLeftText,
      @NonNull TextView tvOldPrice, @NonNull TextView tvRightText, @NonNull TextView tvScale,
      @NonNull TextView tvSeckillTitle, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.banner = banner;
    this.buyProgressView = buyProgressView;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.cdvTime = cdvTime;
    this.ivIcon = ivIcon;
    this.llOldPrice1 = llOldPrice1;
    this.llParam = llParam;
    this.llPrice = llPrice;
    this.llSpec = llSpec;
    this.llTagLeft = llTagLeft;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBuyedNum = tvBuyedNum;
    this.tvCouponAfterPriceKill = tvCouponAfterPriceKill;
    this.tvFreight = tvFreight;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceFlag = tvGoodsPriceFlag;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvInStock = tvInStock;
    this.tvIndicator = tvIndicator;
    this.tvKillShareMoney = tvKillShareMoney;
    this.tvLeftText = tvLeftText;
    this.tvOldPrice = tvOldPrice;
    this.tvRightText = tvRightText;
    this.tvScale = tvScale;
    this.tvSeckillTitle = tvSeckillTitle;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact object passed to bind, so a caller that adds it to a container is moving
    // the bound tree itself.
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsTop3HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to build layout params from and
    // stays detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsTop3HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent; any attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_n_goods_details_top3_head, parent, false);
    // parent must be non-null when attachToParent is true, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a lookup fails the exception is thrown while the view
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsTop3HeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block can be left only by a break or by the return at its end, so the throw
    // after it runs only when a lookup failed, and that branch has already set missingId.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, a tree lacking both
      // tv_freight and tv_share reports tvFreight, and nothing after it is looked up.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.buyProgressView;
      NBuyProgressView buyProgressView = rootView.findViewById(id);
      if (buyProgressView == null) {
        missingId = "buyProgressView";
        break missingId;
      }

      // Stored as View, so only a missing view fails this step; the type of the view does not
      // matter.
      id = R.id.cash_coupon_view_line_red1111;
      View cashCouponViewLineRed1111 = rootView.findViewById(id);
      if (cashCouponViewLineRed1111 == null) {
        missingId = "cashCouponViewLineRed1111";
        break missingId;
      }

      id = R.id.cdv_time;
      CountdownView cdvTime = rootView.findViewById(id);
      if (cdvTime == null) {
        missingId = "cdvTime";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.ll_old_price_1;
      LinearLayout llOldPrice1 = rootView.findViewById(id);
      if (llOldPrice1 == null) {
        missingId = "llOldPrice1";
        break missingId;
      }

      id = R.id.ll_param;
      LinearLayout llParam = rootView.findViewById(id);
      if (llParam == null) {
        missingId = "llParam";
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        missingId = "llPrice";
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        missingId = "llSpec";
        break missingId;
      }

      id = R.id.ll_tag_left;
      LinearLayout llTagLeft = rootView.findViewById(id);
      if (llTagLeft == null) {
        missingId = "llTagLeft";
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        missingId = "rlAddress";
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        missingId = "tvAddress";
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        missingId = "tvAddressTitle";
        break missingId;
      }

      id = R.id.tv_buyed_num;
      TextView tvBuyedNum = rootView.findViewById(id);
      if (tvBuyedNum == null) {
        missingId = "tvBuyedNum";
        break missingId;
      }

      id = R.id.tv_coupon_after_price_kill;
      // findViewById is generic, so the cast to SuperTextView happens at this assignment; a plain
      // TextView under this id throws ClassCastException here instead of being reported as
      // missing.
      SuperTextView tvCouponAfterPriceKill = rootView.findViewById(id);
      if (tvCouponAfterPriceKill == null) {
        missingId = "tvCouponAfterPriceKill";
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        missingId = "tvFreight";
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      id = R.id.tv_goods_price_flag;
      TextView tvGoodsPriceFlag = rootView.findViewById(id);
      if (tvGoodsPriceFlag == null) {
        missingId = "tvGoodsPriceFlag";
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        missingId = "tvGoodsSpec";
        break missingId;
      }

      id = R.id.tv_in_stock;
      TextView tvInStock = rootView.findViewById(id);
      if (tvInStock == null) {
        missingId = "tvInStock";
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        missingId = "tvIndicator";
        break missingId;
      }

      id = R.id.tv_kill_share_money;
      TextView tvKillShareMoney = rootView.findViewById(id);
      if (tvKillShareMoney == null) {
        missingId = "tvKillShareMoney";
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        missingId = "tvLeftText";
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        missingId = "tvOldPrice";
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        missingId = "tvRightText";
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = rootView.findViewById(id);
      if (tvScale == null) {
        missingId = "tvScale";
        break missingId;
      }

      id = R.id.tv_seckill_title;
      TextView tvSeckillTitle = rootView.findViewById(id);
      if (tvSeckillTitle == null) {
        missingId = "tvSeckillTitle";
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        missingId = "tvShare";
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException even
      // when every child id was found.
      return new ItemNGoodsDetailsTop3HeadBinding((LinearLayout) rootView, banner, buyProgressView,
          cashCouponViewLineRed1111, cdvTime, ivIcon, llOldPrice1, llParam, llPrice, llSpec,
          llTagLeft, rlAddress, tvAddress, tvAddressTitle, tvBuyedNum, tvCouponAfterPriceKill,
          tvFreight, tvGoodsName, tvGoodsPrice, tvGoodsPriceFlag, tvGoodsSpec, tvInStock,
          tvIndicator, tvKillShareMoney, tvLeftText, tvOldPrice, tvRightText, tvScale,
          tvSeckillTitle, tvShare);
    }
    // The message names the field, not the numeric id or the layout. If the first lookup fails,
    // the text is "Missing required view with ID: banner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
