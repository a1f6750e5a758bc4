/*
 * Binds the popup_window_income_screen layout, three TextViews under a LinearLayout root. Callers
 * get it from inflate, which inflates the resource and passes the root to bind, or from bind on a
 * view they already hold. bind finds tv_return, tv_settlement and tv_unsettlement in turn and
 * builds the object only when each is found.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class PopupWindowIncomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvUnsettlement;

  private PopupWindowIncomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReturn, @NonNull TextView tvSettlement,
      @NonNull TextView tvUnsettlement) {
    this.rootView = rootView;
    this.tvReturn = tvReturn;
    this.tvSettlement = tvSettlement;
    this.tvUnsettlement = tvUnsettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowIncomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() in a parent or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowIncomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root for bind. Attaching happens afterwards
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_income_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowIncomeScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        missingId = "tvReturn";
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = rootView.findViewById(id);
      if (tvSettlement == null) {
        missingId = "tvSettlement";
        break missingId;
      }

      id = R.id.tv_unsettlement;
      TextView tvUnsettlement = rootView.findViewById(id);
      // Reaching this check means the first two views were found; a missing tv_unsettlement yields
      // a message ending in "tvUnsettlement".
      if (tvUnsettlement == null) {
        missingId = "tvUnsettlement";
        break missingId;
      }

      return new PopupWindowIncomeScreenBinding((LinearLayout) rootView, tvReturn, tvSettlement,
          tvUnsettlement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
