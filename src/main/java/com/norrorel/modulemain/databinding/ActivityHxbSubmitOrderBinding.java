/*
 * Gives typed access to the views of the activity_hxb_submit_order layout. Callers either use one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up 19 views by their R.id constants in a fixed order. On the first
 * one that is absent it throws a NullPointerException naming that view's field; otherwise it hands
 * all of them to the private constructor. The resulting object keeps only final references, so
 * every field is non-null and none changes after construction.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ActivityHxbSubmitOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRemake;

  @NonNull
  public final TextView goodsFreightMoney;

  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RecyclerView rcyHxb;

  @NonNull
  public final TextView txtAddressInfo;

  @NonNull
  public final TextView txtAddressTip;

  @NonNull
  public final TextView txtDist;

  @NonNull
  public final TextView txtGoodsCount;

  @NonNull
  public final TextView txtGoodsCountTotal;

  @NonNull
  public final TextView txtGoodsMoney;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsPrice;

  @NonNull
  public final TextView txtGoodsSpec;

  @NonNull
  public final TextView txtInsertAddress;

  @NonNull
  public final TextView txtOrderMoney;

  @NonNull
  public final TextView txtPriceTip;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtUserInfo;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee on every field rests on bind having finished all its lookups first.
   */
  private ActivityHxbSubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRemake,
      @NonNull TextView goodsFreightMoney, @NonNull YLCircleImageView imgGoods,
      @NonNull RelativeLayout layoutAddress, @NonNull RecyclerView rcyHxb,
      @NonNull TextView txtAddressInfo, @NonNull TextView txtAddressTip, @NonNull TextView txtDist,
      @NonNull TextView txtGoodsCount, @NonNull TextView txtGoodsCountTotal,
      @NonNull TextView txtGoodsMoney, @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsPrice,
      @NonNull TextView txtGoodsSpec, @NonNull TextView txtInsertAddress,
      @NonNull TextView txtOrderMoney, @NonNull TextView txtPriceTip, @NonNull TextView txtSubmit,
      @NonNull TextView txtUserInfo) {
    this.rootView = rootView;
    this.edtRemake = edtRemake;
    this.goodsFreightMoney = goodsFreightMoney;
    this.imgGoods = imgGoods;
    this.layoutAddress = layoutAddress;
    this.rcyHxb = rcyHxb;
    this.txtAddressInfo = txtAddressInfo;
    this.txtAddressTip = txtAddressTip;
    this.txtDist = txtDist;
    this.txtGoodsCount = txtGoodsCount;
    this.txtGoodsCountTotal = txtGoodsCountTotal;
    this.txtGoodsMoney = txtGoodsMoney;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtGoodsSpec = txtGoodsSpec;
    this.txtInsertAddress = txtInsertAddress;
    this.txtOrderMoney = txtOrderMoney;
    this.txtPriceTip = txtPriceTip;
    this.txtSubmit = txtSubmit;
    this.txtUserInfo = txtUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching: the root gets no layout
   * params from a parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityHxbSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the layout root when it attaches. Passing parent still lets the
    // inflater build layout params from it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_hxb_submit_order, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbSubmitOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view that is reported if it is missing.
    int id;
    String missingId;
    // The labeled block lets every failed lookup jump straight to the throw below; only a run in
    // which all 19 lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.edt_remake;
      missingId = "edtRemake";
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead of the missing-view error.
      EditText edtRemake = rootView.findViewById(id);
      if (edtRemake == null) {
        break missingId;
      }

      id = R.id.goods_freight_money;
      missingId = "goodsFreightMoney";
      TextView goodsFreightMoney = rootView.findViewById(id);
      if (goodsFreightMoney == null) {
        break missingId;
      }

      id = R.id.img_goods;
      missingId = "imgGoods";
      YLCircleImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.layout_address;
      missingId = "layoutAddress";
      RelativeLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.rcy_hxb;
      missingId = "rcyHxb";
      RecyclerView rcyHxb = rootView.findViewById(id);
      if (rcyHxb == null) {
        break missingId;
      }

      id = R.id.txt_address_info;
      missingId = "txtAddressInfo";
      TextView txtAddressInfo = rootView.findViewById(id);
      if (txtAddressInfo == null) {
        break missingId;
      }

      id = R.id.txt_address_tip;
      missingId = "txtAddressTip";
      TextView txtAddressTip = rootView.findViewById(id);
      if (txtAddressTip == null) {
        break missingId;
      }

      // Example: if the layout lacks txt_dist, the seven lookups above succeed and this one
      // returns null. missingId is then "txtDist" and the message reads "Missing required view
      // with ID: txtDist"; later views are not checked, so only the first absent view is reported.
      id = R.id.txt_dist;
      missingId = "txtDist";
      TextView txtDist = rootView.findViewById(id);
      if (txtDist == null) {
        break missingId;
      }

      id = R.id.txt_goods_count;
      missingId = "txtGoodsCount";
      TextView txtGoodsCount = rootView.findViewById(id);
      if (txtGoodsCount == null) {
        break missingId;
      }

      id = R.id.txt_goods_count_total;
      missingId = "txtGoodsCountTotal";
      TextView txtGoodsCountTotal = rootView.findViewById(id);
      if (txtGoodsCountTotal == null) {
        break missingId;
      }

      id = R.id.txt_goods_money;
      missingId = "txtGoodsMoney";
      TextView txtGoodsMoney = rootView.findViewById(id);
      if (txtGoodsMoney == null) {
        break missingId;
      }

      id = R.id.txt_goods_name;
      missingId = "txtGoodsName";
      TextView txtGoodsName = rootView.findViewById(id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txt_goods_price;
      missingId = "txtGoodsPrice";
      TextView txtGoodsPrice = rootView.findViewById(id);
      if (txtGoodsPrice == null) {
        break missingId;
      }

      id = R.id.txt_goods_spec;
      missingId = "txtGoodsSpec";
      TextView txtGoodsSpec = rootView.findViewById(id);
      if (txtGoodsSpec == null) {
        break missingId;
      }

      id = R.id.txt_insert_address;
      missingId = "txtInsertAddress";
      TextView txtInsertAddress = rootView.findViewById(id);
      if (txtInsertAddress == null) {
        break missingId;
      }

      id = R.id.txt_order_money;
      missingId = "txtOrderMoney";
      TextView txtOrderMoney = rootView.findViewById(id);
      if (txtOrderMoney == null) {
        break missingId;
      }

      id = R.id.txt_price_tip;
      missingId = "txtPriceTip";
      TextView txtPriceTip = rootView.findViewById(id);
      if (txtPriceTip == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      missingId = "txtSubmit";
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_user_info;
      missingId = "txtUserInfo";
      TextView txtUserInfo = rootView.findViewById(id);
      if (txtUserInfo == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root class fails with
      // ClassCastException even when all 19 views were found.
      return new ActivityHxbSubmitOrderBinding((LinearLayout) rootView, edtRemake, goodsFreightMoney,
          imgGoods, layoutAddress, rcyHxb, txtAddressInfo, txtAddressTip, txtDist, txtGoodsCount,
          txtGoodsCountTotal, txtGoodsMoney, txtGoodsName, txtGoodsPrice, txtGoodsSpec,
          txtInsertAddress, txtOrderMoney, txtPriceTip, txtSubmit, txtUserInfo);
    }
    // Reached only through a break, so missingId always holds the field name set just before the
    // failed lookup; the message carries that name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
