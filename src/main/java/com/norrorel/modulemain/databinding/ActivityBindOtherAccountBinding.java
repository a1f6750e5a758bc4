/*
 * Binds R.layout.activity_bind_other_account to two LinearLayout fields and two TextView fields
 * under a LinearLayout root. Both inflate overloads end in bind, which looks the four views up in
 * field order and either passes them to the private constructor or throws for the first one not
 * found. The binding only holds references and changes nothing on the views.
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

import com.norrorel.modulemain.R;

public final class ActivityBindOtherAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  private ActivityBindOtherAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat, @NonNull TextView tvQq,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and its layout attributes that depend
    // on a parent produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; attaching is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_bind_other_account, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindOtherAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "llQq";
      // A view with id ll_qq that is not a LinearLayout throws ClassCastException at this
      // assignment rather than being reported as missing.
      LinearLayout llQq = rootView.findViewById(R.id.ll_qq);
      if (llQq == null) {
        break missingId;
      }

      missingId = "llWechat";
      LinearLayout llWechat = rootView.findViewById(R.id.ll_wechat);
      if (llWechat == null) {
        break missingId;
      }

      missingId = "tvQq";
      TextView tvQq = rootView.findViewById(R.id.tv_qq);
      if (tvQq == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityBindOtherAccountBinding((LinearLayout) rootView, llQq, llWechat, tvQq,
          tvWechat);
    }
    // Example: a layout lacking tv_wechat passes the llQq, llWechat and tvQq lookups and fails
    // with Missing required view with ID: tvWechat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
