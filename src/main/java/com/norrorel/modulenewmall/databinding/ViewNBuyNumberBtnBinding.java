/*
 * Binds R.layout.view_n_buy_number_btn, a LinearLayout root with three TextViews, to final fields.
 * Callers get an instance from either inflate overload, or by passing an already inflated root to
 * bind. The private constructor is reached only after bind has found all three children.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ViewNBuyNumberBtnBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNb;

  @NonNull
  public final TextView tvSub;

  private ViewNBuyNumberBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvNb, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvNb = tvNb;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNBuyNumberBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNBuyNumberBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attach stays false so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.view_n_buy_number_btn, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_add, then tv_nb, then tv_sub; the error message carries the field name, not the
   * resource id.
   */
  @NonNull
  public static ViewNBuyNumberBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        missingId = "tvAdd";
        break missingId;
      }

      id = R.id.tv_nb;
      TextView tvNb = rootView.findViewById(id);
      if (tvNb == null) {
        missingId = "tvNb";
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        missingId = "tvSub";
        break missingId;
      }

      return new ViewNBuyNumberBtnBinding((LinearLayout) rootView, tvAdd, tvNb, tvSub);
    }
    // Example: if tv_add is found and tv_nb is missing, the message ends in tvNb and tv_sub is
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
