/*
 * Holds the views of the item_vip_record layout: a root RelativeLayout and three TextViews, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child once, in a fixed order, and either
 * returns a filled instance or throws. The fields are final and are set only through the private
 * constructor, so a returned binding never holds a null view.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemVipRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipRecordAdapterMoney;

  @NonNull
  public final TextView vipRecordAdapterTime;

  @NonNull
  public final TextView vipRecordAdapterTitle;

  private ItemVipRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vipRecordAdapterMoney, @NonNull TextView vipRecordAdapterTime,
      @NonNull TextView vipRecordAdapterTitle) {
    this.rootView = rootView;
    this.vipRecordAdapterMoney = vipRecordAdapterMoney;
    this.vipRecordAdapterTime = vipRecordAdapterTime;
    this.vipRecordAdapterTitle = vipRecordAdapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRecordBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "vipRecordAdapterMoney";
      TextView vipRecordAdapterMoney = rootView.findViewById(R.id.vip_record_adapter_money);
      if (vipRecordAdapterMoney == null) {
        break missingId;
      }

      missingId = "vipRecordAdapterTime";
      TextView vipRecordAdapterTime = rootView.findViewById(R.id.vip_record_adapter_time);
      if (vipRecordAdapterTime == null) {
        break missingId;
      }

      missingId = "vipRecordAdapterTitle";
      TextView vipRecordAdapterTitle = rootView.findViewById(R.id.vip_record_adapter_title);
      if (vipRecordAdapterTitle == null) {
        break missingId;
      }

      return new ItemVipRecordBinding((RelativeLayout) rootView, vipRecordAdapterMoney,
          vipRecordAdapterTime, vipRecordAdapterTitle);
    }
    // This line is reached only through a break, so missingId names the first view not found. For
    // example, if the money view is found but the time view is not, the message ends in
    // vipRecordAdapterTime, which is the field name and not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
