/*
 * Gives typed access to the eleven child views of the activity_device_earnings layout, together
 * with its LinearLayout root. Either inflate overload inflates that layout and passes the root to
 * bind, while bind alone serves a tree inflated elsewhere. bind fetches each id in turn and builds
 * the binding only after all eleven lookups return a view, so every public field is non-null once
 * an instance exists. The fields are final, so an instance keeps the same views for its whole
 * life, and inflating again means building a new binding.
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

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityDeviceEarningsBinding implements ViewBinding {
  /**
   * Top-level view that was passed to bind; it is not looked up by id, only cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id content like any other child; it is a separate reference from rootView unless
   * the root itself carries that id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView txtMoneyDetails;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtTotalMoney;

  @NonNull
  public final TextView txtType;

  /**
   * Takes the views in the same order bind finds them; bind is the only caller, so none of these
   * arguments is null.
   */
  private ActivityDeviceEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull HintLayout hintLayout,
      @NonNull LinearLayout layoutSelect, @NonNull RelativeLayout layoutTime,
      @NonNull RelativeLayout layoutType, @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl,
      @NonNull TextView txtMoneyDetails, @NonNull TextView txtMonth, @NonNull TextView txtTotalMoney,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.content = content;
    this.hintLayout = hintLayout;
    this.layoutSelect = layoutSelect;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.rcy = rcy;
    this.srl = srl;
    this.txtMoneyDetails = txtMoneyDetails;
    this.txtMonth = txtMonth;
    this.txtTotalMoney = txtTotalMoney;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container-derived layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_device_earnings, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEarningsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    // Lookups stop at the first null, so one missing id hides any later ones; a tree lacking both
    // rcy and txt_type reports only "rcy".
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.hint_layout;
      HintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        missingId = "hintLayout";
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        missingId = "layoutSelect";
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        missingId = "layoutTime";
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        missingId = "layoutType";
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        missingId = "rcy";
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        missingId = "srl";
        break missingId;
      }

      id = R.id.txt_money_details;
      TextView txtMoneyDetails = rootView.findViewById(id);
      if (txtMoneyDetails == null) {
        missingId = "txtMoneyDetails";
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        missingId = "txtMonth";
        break missingId;
      }

      id = R.id.txt_total_money;
      TextView txtTotalMoney = rootView.findViewById(id);
      if (txtTotalMoney == null) {
        missingId = "txtTotalMoney";
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        missingId = "txtType";
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the passed root has a different
      // type, even though all eleven children matched.
      return new ActivityDeviceEarningsBinding((LinearLayout) rootView, content, hintLayout,
          layoutSelect, layoutTime, layoutType, rcy, srl, txtMoneyDetails, txtMonth, txtTotalMoney,
          txtType);
    }
    // missingId holds the field name, not the XML id: a missing txt_total_money is reported as
    // "txtTotalMoney".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
