/*
 * Wraps the views of the activity_top_center layout in one object, so callers reach each view
 * through a final field instead of looking it up again. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind finds every required child by its R.id
 * value and passes the results to the private constructor. bind can also be called directly on a
 * root that was inflated elsewhere. The object keeps no other state: its fields are set once and
 * never change, and getRoot returns the LinearLayout that every lookup searched under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityTopCenterBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout and stores it here,
     * so the layout's top-level element must be a LinearLayout or a subclass of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final RelativeLayout layoutBill;

    @NonNull
    public final LinearLayout layoutPayInfo;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutTopSelect;

    @NonNull
    public final TextView txtBill;

    @NonNull
    public final TextView txtBillNumber;

    @NonNull
    public final TextView txtBillRemkae;

    @NonNull
    public final TextView txtBillState;

    @NonNull
    public final TextView txtBillTime;

    /**
     * Typed as plain View rather than TextView, so bind accepts any kind of view that carries
     * R.id.txt_bill_view. Code that needs text methods on it has to cast it.
     */
    @NonNull
    public final View txtBillView;

    @NonNull
    public final TextView txtDetails;

    @NonNull
    public final TextView txtManagerMoney;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtMoneyTab;

    @NonNull
    public final TextView txtPay;

    @NonNull
    public final TextView txtTeamworkAgreement;

    @NonNull
    public final TextView txtTop;

    @NonNull
    public final TextView txtTopAgreement;

    /**
     * Also a plain View, found by R.id.txt_top_view, so TextView methods on this field need a
     * cast.
     */
    @NonNull
    public final View txtTopView;

    /**
     * Both RecyclerView fields are only located here. Neither gets an adapter or layout manager in
     * this class, so whoever uses the binding must set both before any items can appear.
     */
    @NonNull
    public final RecyclerView vipTopRcy;

    @NonNull
    public final RecyclerView vipTopRcyBg;

    private ActivityTopCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
            @NonNull RelativeLayout layoutBill, @NonNull LinearLayout layoutPayInfo,
            @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout layoutTopSelect,
            @NonNull TextView txtBill, @NonNull TextView txtBillNumber,
            @NonNull TextView txtBillRemkae, @NonNull TextView txtBillState,
            @NonNull TextView txtBillTime, @NonNull View txtBillView, @NonNull TextView txtDetails,
            @NonNull TextView txtManagerMoney, @NonNull TextView txtMoney,
            @NonNull TextView txtMoneyTab, @NonNull TextView txtPay,
            @NonNull TextView txtTeamworkAgreement, @NonNull TextView txtTop,
            @NonNull TextView txtTopAgreement, @NonNull View txtTopView,
            @NonNull RecyclerView vipTopRcy, @NonNull RecyclerView vipTopRcyBg) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.layoutBill = layoutBill;
        this.layoutPayInfo = layoutPayInfo;
        this.layoutTop = layoutTop;
        this.layoutTopSelect = layoutTopSelect;
        this.txtBill = txtBill;
        this.txtBillNumber = txtBillNumber;
        this.txtBillRemkae = txtBillRemkae;
        this.txtBillState = txtBillState;
        this.txtBillTime = txtBillTime;
        this.txtBillView = txtBillView;
        this.txtDetails = txtDetails;
        this.txtManagerMoney = txtManagerMoney;
        this.txtMoney = txtMoney;
        this.txtMoneyTab = txtMoneyTab;
        this.txtPay = txtPay;
        this.txtTeamworkAgreement = txtTeamworkAgreement;
        this.txtTop = txtTop;
        this.txtTopAgreement = txtTopAgreement;
        this.txtTopView = txtTopView;
        this.vipTopRcy = vipTopRcy;
        this.vipTopRcyBg = vipTopRcyBg;
    }

    /**
     * Returns the same LinearLayout object that bind received, with the return type narrowed from
     * View to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the tree starts detached. The root element's layout attributes
     * produce no LayoutParams, because there is no container to build them from.
     */
    @NonNull
    public static ActivityTopCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls the inflater with attachToRoot fixed to false and attaches afterwards. This way the
     * inflater returns the layout's own root rather than the parent, which is the view bind
     * expects to search and cast.
     */
    @NonNull
    public static ActivityTopCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even without attaching, lets the inflater build LayoutParams of the
        // parent's type from the root element's layout attributes.
        View root = inflater.inflate(R.layout.activity_top_center, parent, false);
        // When requested, the view is added as the parent's last child, after inflation has
        // finished.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    /**
     * Searches the given root and its descendants for each id in the fixed order below.
     * findViewById returns the first match, so if two views share an id, only one of them is
     * bound.
     */
    @NonNull
    public static ActivityTopCenterBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one is reported by field name.
        int id;
        String missingName;
        // Any break out of this labelled block skips the constructor call and falls through to the
        // throw after it. Reaching the return means all 22 child lookups succeeded.
        missingId: {
            id = R.id.img_bg;
            missingName = "imgBg";
            // findViewById infers its return type from the variable, so a view with this id whose
            // class is not ImageView causes a ClassCastException here rather than a null result.
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.layout_bill;
            missingName = "layoutBill";
            RelativeLayout layoutBill = rootView.findViewById(id);
            if (layoutBill == null) {
                break missingId;
            }

            id = R.id.layout_pay_info;
            missingName = "layoutPayInfo";
            LinearLayout layoutPayInfo = rootView.findViewById(id);
            if (layoutPayInfo == null) {
                break missingId;
            }

            id = R.id.layout_top;
            missingName = "layoutTop";
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layout_top_select;
            missingName = "layoutTopSelect";
            RelativeLayout layoutTopSelect = rootView.findViewById(id);
            if (layoutTopSelect == null) {
                break missingId;
            }

            id = R.id.txt_bill;
            missingName = "txtBill";
            TextView txtBill = rootView.findViewById(id);
            if (txtBill == null) {
                break missingId;
            }

            id = R.id.txt_bill_number;
            missingName = "txtBillNumber";
            TextView txtBillNumber = rootView.findViewById(id);
            if (txtBillNumber == null) {
                break missingId;
            }

            id = R.id.txt_bill_remkae;
            missingName = "txtBillRemkae";
            TextView txtBillRemkae = rootView.findViewById(id);
            if (txtBillRemkae == null) {
                break missingId;
            }

            id = R.id.txt_bill_state;
            missingName = "txtBillState";
            TextView txtBillState = rootView.findViewById(id);
            if (txtBillState == null) {
                break missingId;
            }

            id = R.id.txt_bill_time;
            missingName = "txtBillTime";
            TextView txtBillTime = rootView.findViewById(id);
            if (txtBillTime == null) {
                break missingId;
            }

            id = R.id.txt_bill_view;
            missingName = "txtBillView";
            View txtBillView = rootView.findViewById(id);
            if (txtBillView == null) {
                break missingId;
            }

            id = R.id.txt_details;
            missingName = "txtDetails";
            TextView txtDetails = rootView.findViewById(id);
            if (txtDetails == null) {
                break missingId;
            }

            id = R.id.txt_manager_money;
            missingName = "txtManagerMoney";
            TextView txtManagerMoney = rootView.findViewById(id);
            if (txtManagerMoney == null) {
                break missingId;
            }

            id = R.id.txt_money;
            missingName = "txtMoney";
            TextView txtMoney = rootView.findViewById(id);
            if (txtMoney == null) {
                break missingId;
            }

            id = R.id.txt_money_tab;
            missingName = "txtMoneyTab";
            TextView txtMoneyTab = rootView.findViewById(id);
            if (txtMoneyTab == null) {
                break missingId;
            }

            // Example: if the layout holds the first fifteen views but nothing with R.id.txt_pay,
            // missingName becomes txtPay just before this lookup. The null check then breaks out,
            // and bind throws with a message ending in txtPay.
            id = R.id.txt_pay;
            missingName = "txtPay";
            TextView txtPay = rootView.findViewById(id);
            if (txtPay == null) {
                break missingId;
            }

            id = R.id.txt_teamwork_agreement;
            missingName = "txtTeamworkAgreement";
            TextView txtTeamworkAgreement = rootView.findViewById(id);
            if (txtTeamworkAgreement == null) {
                break missingId;
            }

            id = R.id.txt_top;
            missingName = "txtTop";
            TextView txtTop = rootView.findViewById(id);
            if (txtTop == null) {
                break missingId;
            }

            id = R.id.txt_top_agreement;
            missingName = "txtTopAgreement";
            TextView txtTopAgreement = rootView.findViewById(id);
            if (txtTopAgreement == null) {
                break missingId;
            }

            id = R.id.txt_top_view;
            missingName = "txtTopView";
            View txtTopView = rootView.findViewById(id);
            if (txtTopView == null) {
                break missingId;
            }

            id = R.id.vip_top_rcy;
            missingName = "vipTopRcy";
            RecyclerView vipTopRcy = rootView.findViewById(id);
            if (vipTopRcy == null) {
                break missingId;
            }

            id = R.id.vip_top_rcy_bg;
            missingName = "vipTopRcyBg";
            RecyclerView vipTopRcyBg = rootView.findViewById(id);
            if (vipTopRcyBg == null) {
                break missingId;
            }

            // The cast to LinearLayout happens last, so a root of another type fails with
            // ClassCastException only after all child lookups have passed.
            return new ActivityTopCenterBinding((LinearLayout) rootView, imgBg, layoutBill,
                    layoutPayInfo, layoutTop, layoutTopSelect, txtBill, txtBillNumber, txtBillRemkae,
                    txtBillState, txtBillTime, txtBillView, txtDetails, txtManagerMoney, txtMoney,
                    txtMoneyTab, txtPay, txtTeamworkAgreement, txtTop, txtTopAgreement, txtTopView,
                    vipTopRcy, vipTopRcyBg);
        }
        // Reached only through a break. missingName then holds the field name of the lookup that
        // returned null, because it is assigned on the line before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
