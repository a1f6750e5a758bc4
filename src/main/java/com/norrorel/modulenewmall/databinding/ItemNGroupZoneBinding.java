/*
 * Gives typed access to the views of the item_n_group_zone layout, so callers can reach them
 * without looking them up again. Both inflate paths turn that layout resource into a view tree and
 * hand its root to bind. bind finds fourteen child views by id, casts each one to its declared
 * type and passes them, with the root, to the private constructor. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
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

/**
 * Implementing ViewBinding lets generic code hold this object and call getRoot without knowing
 * which layout it wraps.
 */
public final class ItemNGroupZoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as View, so bind applies no cast to it, and any view class carrying this id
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
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvOldFlag;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvShareMoney;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null before it gets here.
   */
  private ItemNGroupZoneBinding(@NonNull LinearLayout rootView,
      @NonNull View cashCouponViewLineRed1111, @NonNull ImageView ivGoodsCover,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTagLeft, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGroupNum, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvLeftText, @NonNull TextView tvOldFlag, @NonNull TextView tvPriceFlag,
      @NonNull TextView tvRightText, @NonNull TextView tvScale, @NonNull TextView tvShareMoney) {
    this.rootView = rootView;
    this.cashCouponViewLineRed1111 = cashCouponViewLineRed1111;
    this.ivGoodsCover = ivGoodsCover;
    this.llTag = llTag;
    this.llTagLeft = llTagLeft;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupPrice = tvGroupPrice;
    this.tvLeftText = tvLeftText;
    this.tvOldFlag = tvOldFlag;
    this.tvPriceFlag = tvPriceFlag;
    this.tvRightText = tvRightText;
    this.tvScale = tvScale;
    this.tvShareMoney = tvShareMoney;
  }

  /**
   * Narrows the View return type that ViewBinding declares to the LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout parameters are not resolved against
   * any parent container.
   */
  @NonNull
  public static ItemNGroupZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemNGroupZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root, but
    // attachToRoot stays false. With true, inflate would return the parent, and bind would then
    // search and cast the wrong view, so attaching is done separately below.
    View root = inflater.inflate(R.layout.item_n_group_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, for example one handed over by a list
   * adapter. The root must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemNGroupZoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      // findViewById searches the root and all its descendants, so each of these views may sit at
      // any depth. id changes step by step together with missingView, but only missingView appears
      // in the message.
      id = R.id.cash_coupon_view_line_red1111;
      missingView = "cashCouponViewLineRed1111";
      View cashCouponViewLineRed1111 = rootView.findViewById(id);
      if (cashCouponViewLineRed1111 == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      missingView = "ivGoodsCover";
      // If the view under this id is of another class, this line throws ClassCastException rather
      // than the NullPointerException below.
      ImageView ivGoodsCover = (ImageView) rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      missingView = "llTag";
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_left;
      missingView = "llTagLeft";
      LinearLayout llTagLeft = (LinearLayout) rootView.findViewById(id);
      if (llTagLeft == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      missingView = "tvFlag";
      TextView tvFlag = (TextView) rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      missingView = "tvGoodsName";
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      missingView = "tvGroupNum";
      TextView tvGroupNum = (TextView) rootView.findViewById(id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      missingView = "tvGroupPrice";
      TextView tvGroupPrice = (TextView) rootView.findViewById(id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      missingView = "tvLeftText";
      TextView tvLeftText = (TextView) rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_old_flag;
      missingView = "tvOldFlag";
      TextView tvOldFlag = (TextView) rootView.findViewById(id);
      if (tvOldFlag == null) {
        break missingId;
      }

      id = R.id.tv_price_flag;
      missingView = "tvPriceFlag";
      TextView tvPriceFlag = (TextView) rootView.findViewById(id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      missingView = "tvRightText";
      TextView tvRightText = (TextView) rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      missingView = "tvScale";
      TextView tvScale = (TextView) rootView.findViewById(id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_share_money;
      missingView = "tvShareMoney";
      TextView tvShareMoney = (TextView) rootView.findViewById(id);
      if (tvShareMoney == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast only here, so a
      // missing child is reported before a wrong root type.
      return new ItemNGroupZoneBinding((LinearLayout) rootView, cashCouponViewLineRed1111,
          ivGoodsCover, llTag, llTagLeft, tvFlag, tvGoodsName, tvGroupNum, tvGroupPrice, tvLeftText,
          tvOldFlag, tvPriceFlag, tvRightText, tvScale, tvShareMoney);
    }
    // Reached only through a break. For example, if iv_goods_cover is absent, missingView still
    // holds "ivGoodsCover", the message ends with that name, and the later views are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
