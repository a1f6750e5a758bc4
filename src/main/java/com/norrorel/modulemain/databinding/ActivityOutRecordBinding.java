/*
 * Binds the activity_out_record layout, exposing an amount TextView, a RecyclerView and a
 * SmartRefreshLayout as final fields. The inflate overloads build the tree and pass it to bind.
 * bind checks each of the three IDs in order and either returns a fully populated instance or
 * throws, naming the first missing view.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

/**
 * 提现明细
 */
public final class ActivityOutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outRecordMoney;

  @NonNull
  public final RecyclerView outRecordRcy;

  @NonNull
  public final SmartRefreshLayout outRecordSrl;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ActivityOutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView outRecordMoney, @NonNull RecyclerView outRecordRcy,
      @NonNull SmartRefreshLayout outRecordSrl) {
    this.rootView = rootView;
    this.outRecordMoney = outRecordMoney;
    this.outRecordRcy = outRecordRcy;
    this.outRecordSrl = outRecordSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. With attachToRoot false, the inflater
    // returns the layout root, and attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.activity_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    String missingId;
    // If out_record_rcy is missing, outRecordMoney is found first, then missingId is set to
    // "outRecordRcy". The break skips the out_record_srl lookup and the return, so the message
    // reads "Missing required view with ID: outRecordRcy".
    missingId: {
      missingId = "outRecordMoney";
      TextView outRecordMoney = rootView.findViewById(R.id.out_record_money);
      if (outRecordMoney == null) {
        break missingId;
      }

      missingId = "outRecordRcy";
      RecyclerView outRecordRcy = rootView.findViewById(R.id.out_record_rcy);
      if (outRecordRcy == null) {
        break missingId;
      }

      missingId = "outRecordSrl";
      SmartRefreshLayout outRecordSrl = rootView.findViewById(R.id.out_record_srl);
      if (outRecordSrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root element makes this cast throw
      // ClassCastException even though all lookups passed.
      return new ActivityOutRecordBinding((LinearLayout) rootView, outRecordMoney, outRecordRcy,
          outRecordSrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
