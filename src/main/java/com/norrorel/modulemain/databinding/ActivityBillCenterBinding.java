/*
 * Binds the activity_bill_center layout to twenty typed views plus its LinearLayout root. inflate
 * expands the layout resource and passes the root to bind. bind resolves each view by resource id
 * in the order the fields are declared, casting each to its field's type. The binding is built
 * only when every lookup succeeds; the first id not found aborts with an exception naming its
 * field. The fields mix LinearLayout and RelativeLayout containers, TextViews, a RecyclerView, a
 * SmartRefreshLayout and three fields typed only as View.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityBillCenterBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.content. findViewById also checks the view it is called on, so if the root
   * carried that id, this field would be the same object as getRoot().
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RelativeLayout layoutShopOrder;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RelativeLayout layoutTeamworkOrder;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final RelativeLayout layoutUserOrder;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView txtMoneyDetails;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtShopOrder;

  @NonNull
  public final TextView txtTeamworkOrder;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUserOrder;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * The three View fields get no cast in bind. Whatever widget class the layout places at these
   * ids is accepted, and only a missing id makes bind fail.
   */
  @NonNull
  public final View viewShopOrder;

  @NonNull
  public final View viewTeamworkOrder;

  @NonNull
  public final View viewUserOrder;

  /**
   * Invoked only from bind once all twenty lookups are non-null, so each final field is assigned
   * exactly once with a non-null view. The argument order must match the field list.
   */
  private ActivityBillCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout layoutSelect, @NonNull RelativeLayout layoutShopOrder,
      @NonNull LinearLayout layoutTab, @NonNull RelativeLayout layoutTeamworkOrder,
      @NonNull RelativeLayout layoutTime, @NonNull RelativeLayout layoutType,
      @NonNull RelativeLayout layoutUserOrder, @NonNull RecyclerView rcy,
      @NonNull SmartRefreshLayout srl, @NonNull TextView txtMoneyDetails,
      @NonNull TextView txtMonth, @NonNull TextView txtShopOrder,
      @NonNull TextView txtTeamworkOrder, @NonNull TextView txtType,
      @NonNull TextView txtUserOrder, @NonNull LinearLayout viewLoading,
      @NonNull View viewShopOrder, @NonNull View viewTeamworkOrder, @NonNull View viewUserOrder) {
    this.rootView = rootView;
    this.content = content;
    this.layoutSelect = layoutSelect;
    this.layoutShopOrder = layoutShopOrder;
    this.layoutTab = layoutTab;
    this.layoutTeamworkOrder = layoutTeamworkOrder;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.layoutUserOrder = layoutUserOrder;
    this.rcy = rcy;
    this.srl = srl;
    this.txtMoneyDetails = txtMoneyDetails;
    this.txtMonth = txtMonth;
    this.txtShopOrder = txtShopOrder;
    this.txtTeamworkOrder = txtTeamworkOrder;
    this.txtType = txtType;
    this.txtUserOrder = txtUserOrder;
    this.viewLoading = viewLoading;
    this.viewShopOrder = viewShopOrder;
    this.viewTeamworkOrder = viewTeamworkOrder;
    this.viewUserOrder = viewUserOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params, and the attach is
    // done here by hand. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_bill_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillCenterBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name that is reported if the view is missing.
    String missingId;
    // Each failed check breaks to the throw with missingId naming that view. For example, if
    // layout_teamwork_order is absent, the four lookups before it succeed, the message names
    // layoutTeamworkOrder, and the remaining views are never looked up.
    missingId: {
      missingId = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "layoutSelect";
      LinearLayout layoutSelect = (LinearLayout) rootView.findViewById(R.id.layout_select);
      if (layoutSelect == null) {
        break missingId;
      }

      // Ids use snake_case while missingId uses the field's camelCase name. An error naming
      // layoutShopOrder therefore means layout_shop_order is missing from the layout.
      missingId = "layoutShopOrder";
      RelativeLayout layoutShopOrder =
          (RelativeLayout) rootView.findViewById(R.id.layout_shop_order);
      if (layoutShopOrder == null) {
        break missingId;
      }

      missingId = "layoutTab";
      LinearLayout layoutTab = (LinearLayout) rootView.findViewById(R.id.layout_tab);
      if (layoutTab == null) {
        break missingId;
      }

      missingId = "layoutTeamworkOrder";
      RelativeLayout layoutTeamworkOrder =
          (RelativeLayout) rootView.findViewById(R.id.layout_teamwork_order);
      if (layoutTeamworkOrder == null) {
        break missingId;
      }

      missingId = "layoutTime";
      RelativeLayout layoutTime = (RelativeLayout) rootView.findViewById(R.id.layout_time);
      if (layoutTime == null) {
        break missingId;
      }

      missingId = "layoutType";
      RelativeLayout layoutType = (RelativeLayout) rootView.findViewById(R.id.layout_type);
      if (layoutType == null) {
        break missingId;
      }

      missingId = "layoutUserOrder";
      RelativeLayout layoutUserOrder =
          (RelativeLayout) rootView.findViewById(R.id.layout_user_order);
      if (layoutUserOrder == null) {
        break missingId;
      }

      missingId = "rcy";
      RecyclerView rcy = (RecyclerView) rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingId = "srl";
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "txtMoneyDetails";
      TextView txtMoneyDetails = (TextView) rootView.findViewById(R.id.txt_money_details);
      if (txtMoneyDetails == null) {
        break missingId;
      }

      missingId = "txtMonth";
      TextView txtMonth = (TextView) rootView.findViewById(R.id.txt_month);
      if (txtMonth == null) {
        break missingId;
      }

      missingId = "txtShopOrder";
      TextView txtShopOrder = (TextView) rootView.findViewById(R.id.txt_shop_order);
      if (txtShopOrder == null) {
        break missingId;
      }

      missingId = "txtTeamworkOrder";
      TextView txtTeamworkOrder = (TextView) rootView.findViewById(R.id.txt_teamwork_order);
      if (txtTeamworkOrder == null) {
        break missingId;
      }

      missingId = "txtType";
      TextView txtType = (TextView) rootView.findViewById(R.id.txt_type);
      if (txtType == null) {
        break missingId;
      }

      missingId = "txtUserOrder";
      TextView txtUserOrder = (TextView) rootView.findViewById(R.id.txt_user_order);
      if (txtUserOrder == null) {
        break missingId;
      }

      missingId = "viewLoading";
      LinearLayout viewLoading = (LinearLayout) rootView.findViewById(R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      missingId = "viewShopOrder";
      // findViewById already returns View, so this lookup cannot throw ClassCastException; only a
      // null result stops bind.
      View viewShopOrder = rootView.findViewById(R.id.view_shop_order);
      if (viewShopOrder == null) {
        break missingId;
      }

      missingId = "viewTeamworkOrder";
      View viewTeamworkOrder = rootView.findViewById(R.id.view_teamwork_order);
      if (viewTeamworkOrder == null) {
        break missingId;
      }

      missingId = "viewUserOrder";
      View viewUserOrder = rootView.findViewById(R.id.view_user_order);
      if (viewUserOrder == null) {
        break missingId;
      }

      // rootView is cast only after all twenty lookups. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, even though every child was found.
      return new ActivityBillCenterBinding((LinearLayout) rootView, content, layoutSelect,
          layoutShopOrder, layoutTab, layoutTeamworkOrder, layoutTime, layoutType, layoutUserOrder,
          rcy, srl, txtMoneyDetails, txtMonth, txtShopOrder, txtTeamworkOrder, txtType,
          txtUserOrder, viewLoading, viewShopOrder, viewTeamworkOrder, viewUserOrder);
    }
    // Reached only through a break. concat appends the recorded field name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
