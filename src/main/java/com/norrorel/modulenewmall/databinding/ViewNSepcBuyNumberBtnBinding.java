/*
 * Binds the view_n_sepc_buy_number_btn layout, a LinearLayout holding three TextViews, to final
 * fields. The inflate methods pass the layout root to bind, which looks up each child once and
 * throws on the first one that is absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ViewNSepcBuyNumberBtnBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAdd;

  public final TextView tvNb;

  public final TextView tvSub;

  private ViewNSepcBuyNumberBtnBinding(LinearLayout rootView, TextView tvAdd, TextView tvNb,
      TextView tvSub) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvNb = tvNb;
    this.tvSub = tvSub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNSepcBuyNumberBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNSepcBuyNumberBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned for bind. parent, when given,
    // only lends layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_n_sepc_buy_number_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNSepcBuyNumberBtnBinding bind(View rootView) {
    // Each lookup records the name of the view it expects; a missing view leaves the block.
    String missingId;
    // Lookups go tvAdd, tvNb, then tvSub, and the first null jumps past the return to the throw
    // with that field's name, so "tvNb" is reported when tv_nb and tv_sub are both absent.
    missingId: {
      missingId = "tvAdd";
      TextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      missingId = "tvNb";
      TextView tvNb = rootView.findViewById(R.id.tv_nb);
      if (tvNb == null) {
        break missingId;
      }

      missingId = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      return new ViewNSepcBuyNumberBtnBinding((LinearLayout) rootView, tvAdd, tvNb, tvSub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
