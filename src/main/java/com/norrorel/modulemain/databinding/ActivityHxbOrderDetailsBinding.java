/*
 * Connects the activity_hxb_order_details layout to typed references for its 23 views: one
 * YLCircleImageView, one LinearLayout and 21 TextViews. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up every required id beneath that root and passes the
 * results to the private constructor, so a binding exists only when all 23 views were found. The
 * public fields are final and set once, and getRoot gives back the root the lookups were made
 * under.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

/**
 * Implementing ViewBinding lets code that handles bindings in general reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityHxbOrderDetailsBinding implements ViewBinding {
    /**
     * Private, so it is read through getRoot. It holds the very view bind received, cast to
     * LinearLayout. The layout's top element must therefore be a LinearLayout, or bind fails with
     * ClassCastException after all lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as YLCircleImageView, so the element with id img_goods must be that class or a
     * subclass. Any other view type makes the assignment in bind throw ClassCastException rather
     * than the missing-view NullPointerException.
     */
    @NonNull
    public final YLCircleImageView imgGoods;

    /**
     * A container inside the root, distinct from rootView even though both are LinearLayouts. bind
     * finds it by the id layout_wait_pay, not by its position in the tree.
     */
    @NonNull
    public final LinearLayout layoutWaitPay;

    @NonNull
    public final TextView txtAddressInfo;

    @NonNull
    public final TextView txtAddressName;

    @NonNull
    public final TextView txtAddressState;

    @NonNull
    public final TextView txtCopyOrder;

    @NonNull
    public final TextView txtGoTime;

    @NonNull
    public final TextView txtGoodsName;

    @NonNull
    public final TextView txtGoodsNum;

    @NonNull
    public final TextView txtGoodsPrice;

    @NonNull
    public final TextView txtGoodsSpec;

    @NonNull
    public final TextView txtLeft;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtMoneyAll;

    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final TextView txtOrderState;

    @NonNull
    public final TextView txtPayTime;

    @NonNull
    public final TextView txtPayType;

    @NonNull
    public final TextView txtPriceTip;

    @NonNull
    public final TextView txtRight;

    @NonNull
    public final TextView txtWl;

    @NonNull
    public final TextView txtWlMoney;

    @NonNull
    public final TextView txtWlType;

    /**
     * Takes the root and every view bind has already checked for null. The arguments follow field
     * order, and all 21 TextViews share one type, so swapping two of them here or at the call
     * would still compile but wire the wrong views.
     */
    private ActivityHxbOrderDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull YLCircleImageView imgGoods, @NonNull LinearLayout layoutWaitPay,
            @NonNull TextView txtAddressInfo, @NonNull TextView txtAddressName,
            @NonNull TextView txtAddressState, @NonNull TextView txtCopyOrder,
            @NonNull TextView txtGoTime, @NonNull TextView txtGoodsName,
            @NonNull TextView txtGoodsNum, @NonNull TextView txtGoodsPrice,
            @NonNull TextView txtGoodsSpec, @NonNull TextView txtLeft, @NonNull TextView txtMoney,
            @NonNull TextView txtMoneyAll, @NonNull TextView txtNumber,
            @NonNull TextView txtOrderState, @NonNull TextView txtPayTime,
            @NonNull TextView txtPayType, @NonNull TextView txtPriceTip, @NonNull TextView txtRight,
            @NonNull TextView txtWl, @NonNull TextView txtWlMoney, @NonNull TextView txtWlType) {
      // The constructor does no null checks of its own and relies on bind having rejected every
      // null before calling it.
      this.rootView = rootView;
      this.imgGoods = imgGoods;
      this.layoutWaitPay = layoutWaitPay;
      this.txtAddressInfo = txtAddressInfo;
      this.txtAddressName = txtAddressName;
      this.txtAddressState = txtAddressState;
      this.txtCopyOrder = txtCopyOrder;
      this.txtGoTime = txtGoTime;
      this.txtGoodsName = txtGoodsName;
      this.txtGoodsNum = txtGoodsNum;
      this.txtGoodsPrice = txtGoodsPrice;
      this.txtGoodsSpec = txtGoodsSpec;
      this.txtLeft = txtLeft;
      this.txtMoney = txtMoney;
      this.txtMoneyAll = txtMoneyAll;
      this.txtNumber = txtNumber;
      this.txtOrderState = txtOrderState;
      this.txtPayTime = txtPayTime;
      this.txtPayType = txtPayType;
      this.txtPriceTip = txtPriceTip;
      this.txtRight = txtRight;
      this.txtWl = txtWl;
      this.txtWlMoney = txtWlMoney;
      this.txtWlType = txtWlType;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers can
     * use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHxbOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so LayoutInflater ignores the layout attributes of the XML root
      // until the view is added to some container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is passed as false on purpose. With true, LayoutInflater.inflate returns
      // the parent instead of the layout's own root, and bind would then search and cast the wrong
      // view. A non-null parent still supplies layout parameters for the root.
      View root = inflater.inflate(R.layout.activity_hxb_order_details, parent, false);
      if (attachToParent) {
        // Attaches the root by hand after inflation. A null parent with attachToParent true throws
        // NullPointerException here, so callers that give no parent must pass false.
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the needed ids, not only one made by inflate.
     * findViewById also checks the view itself. Ids in R are shared by all layouts, so searching
     * only beneath rootView keeps the lookups to this layout.
     */
    @NonNull
    public static ActivityHxbOrderDetailsBinding bind(@NonNull View rootView) {
      // Each lookup records the field name used in the error message if the view is missing.
      int id;
      String missingName;
      // Each lookup breaks out of this labelled block at its first null, so no view after the
      // missing one is searched, and the return is reached only when all 23 were found. Example:
      // if txt_money is absent, the eleven lookups before it succeed, and txtMoneyAll through
      // txtWlType are skipped.
      missingId: {
        id = R.id.img_goods;
        missingName = "imgGoods";
        YLCircleImageView imgGoods = rootView.findViewById(id);
        if (imgGoods == null) {
          break missingId;
        }

        id = R.id.layout_wait_pay;
        missingName = "layoutWaitPay";
        LinearLayout layoutWaitPay = rootView.findViewById(id);
        if (layoutWaitPay == null) {
          break missingId;
        }

        id = R.id.txt_address_info;
        missingName = "txtAddressInfo";
        TextView txtAddressInfo = rootView.findViewById(id);
        if (txtAddressInfo == null) {
          break missingId;
        }

        id = R.id.txt_address_name;
        missingName = "txtAddressName";
        TextView txtAddressName = rootView.findViewById(id);
        if (txtAddressName == null) {
          break missingId;
        }

        id = R.id.txt_address_state;
        missingName = "txtAddressState";
        TextView txtAddressState = rootView.findViewById(id);
        if (txtAddressState == null) {
          break missingId;
        }

        id = R.id.txt_copy_order;
        missingName = "txtCopyOrder";
        TextView txtCopyOrder = rootView.findViewById(id);
        if (txtCopyOrder == null) {
          break missingId;
        }

        id = R.id.txt_go_time;
        missingName = "txtGoTime";
        TextView txtGoTime = rootView.findViewById(id);
        if (txtGoTime == null) {
          break missingId;
        }

        id = R.id.txt_goods_name;
        missingName = "txtGoodsName";
        TextView txtGoodsName = rootView.findViewById(id);
        if (txtGoodsName == null) {
          break missingId;
        }

        id = R.id.txt_goods_num;
        missingName = "txtGoodsNum";
        TextView txtGoodsNum = rootView.findViewById(id);
        if (txtGoodsNum == null) {
          break missingId;
        }

        id = R.id.txt_goods_price;
        missingName = "txtGoodsPrice";
        TextView txtGoodsPrice = rootView.findViewById(id);
        if (txtGoodsPrice == null) {
          break missingId;
        }

        id = R.id.txt_goods_spec;
        missingName = "txtGoodsSpec";
        TextView txtGoodsSpec = rootView.findViewById(id);
        if (txtGoodsSpec == null) {
          break missingId;
        }

        id = R.id.txt_left;
        missingName = "txtLeft";
        TextView txtLeft = rootView.findViewById(id);
        if (txtLeft == null) {
          break missingId;
        }

        id = R.id.txt_money;
        missingName = "txtMoney";
        TextView txtMoney = rootView.findViewById(id);
        if (txtMoney == null) {
          break missingId;
        }

        id = R.id.txt_money_all;
        missingName = "txtMoneyAll";
        TextView txtMoneyAll = rootView.findViewById(id);
        if (txtMoneyAll == null) {
          break missingId;
        }

        id = R.id.txt_number;
        missingName = "txtNumber";
        TextView txtNumber = rootView.findViewById(id);
        if (txtNumber == null) {
          break missingId;
        }

        id = R.id.txt_order_state;
        missingName = "txtOrderState";
        TextView txtOrderState = rootView.findViewById(id);
        if (txtOrderState == null) {
          break missingId;
        }

        id = R.id.txt_pay_time;
        missingName = "txtPayTime";
        TextView txtPayTime = rootView.findViewById(id);
        if (txtPayTime == null) {
          break missingId;
        }

        id = R.id.txt_pay_type;
        missingName = "txtPayType";
        TextView txtPayType = rootView.findViewById(id);
        if (txtPayType == null) {
          break missingId;
        }

        id = R.id.txt_price_tip;
        missingName = "txtPriceTip";
        TextView txtPriceTip = rootView.findViewById(id);
        if (txtPriceTip == null) {
          break missingId;
        }

        id = R.id.txt_right;
        missingName = "txtRight";
        TextView txtRight = rootView.findViewById(id);
        if (txtRight == null) {
          break missingId;
        }

        id = R.id.txt_wl;
        missingName = "txtWl";
        TextView txtWl = rootView.findViewById(id);
        if (txtWl == null) {
          break missingId;
        }

        id = R.id.txt_wl_money;
        missingName = "txtWlMoney";
        TextView txtWlMoney = rootView.findViewById(id);
        if (txtWlMoney == null) {
          break missingId;
        }

        id = R.id.txt_wl_type;
        missingName = "txtWlType";
        TextView txtWlType = rootView.findViewById(id);
        if (txtWlType == null) {
          break missingId;
        }

        // The cast runs only after every lookup has succeeded, so a root that is not a
        // LinearLayout shows up as ClassCastException, not as a missing-view error.
        return new ActivityHxbOrderDetailsBinding((LinearLayout) rootView, imgGoods,
            layoutWaitPay, txtAddressInfo, txtAddressName, txtAddressState, txtCopyOrder, txtGoTime,
            txtGoodsName, txtGoodsNum, txtGoodsPrice, txtGoodsSpec, txtLeft, txtMoney, txtMoneyAll,
            txtNumber, txtOrderState, txtPayTime, txtPayType, txtPriceTip, txtRight, txtWl,
            txtWlMoney, txtWlType);
      }
      // Reached only through a break, when missingName holds the field name of the first absent
      // view. For example, a layout without txt_wl_type yields a message ending in txtWlType.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
