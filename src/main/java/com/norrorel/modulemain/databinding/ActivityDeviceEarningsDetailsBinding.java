/*
 * Wraps the activity_device_earnings_details layout, exposing its RecyclerView rcy and TextView
 * txtMoney beside the LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind, which finds both children by id and throws NullPointerException naming the first missing
 * one, so an instance only exists with both views present.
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

import com.norrorel.modulemain.R;

public final class ActivityDeviceEarningsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtMoney;

  private ActivityDeviceEarningsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcy, @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEarningsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEarningsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout params from that
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_earnings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEarningsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // rcy is checked before txtMoney, so a tree missing both reports "rcy".
      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        missingId = "rcy";
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        missingId = "txtMoney";
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new ActivityDeviceEarningsDetailsBinding((LinearLayout) rootView, rcy, txtMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
