/*
 * Inflates or wraps layout view_home_head and puts five required views, among them a
 * RelativeLayout, a NoTouchEventRecyclerView, a TextView and a SuperTextView, into public final
 * fields. inflate produces the root and hands it to bind. bind looks each view up by id within the
 * root in a fixed order and builds the holder only when all five are present; otherwise it throws,
 * naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.NoTouchEventRecyclerView;
import com.norrorel.modulemain.R;

public final class ViewHomeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlSeckill;

  @NonNull
  public final NoTouchEventRecyclerView rvSkGoods;

  @NonNull
  public final TextView tvSkCountDown;

  @NonNull
  public final SuperTextView tvSkTime;

  private ViewHomeHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlSeckill, @NonNull NoTouchEventRecyclerView rvSkGoods,
      @NonNull TextView tvSkCountDown, @NonNull SuperTextView tvSkTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlSeckill = rlSeckill;
    this.rvSkGoods = rvSkGoods;
    this.tvSkCountDown = tvSkCountDown;
    this.tvSkTime = tvSkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind; any attach to parent happens after,
    // via addView.
    View root = inflater.inflate(R.layout.view_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Every check sets missingId before its lookup, so a break exits the block with the name of
    // the failed view and reaches the throw; the order of lookups decides which name is reported
    // when several are absent.
    missingId: {
      missingId = "iv";
      ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "rlSeckill";
      // Field names differ from resource ids: a missing rl_seckill is reported as rlSeckill,
      // giving "Missing required view with ID: rlSeckill".
      RelativeLayout rlSeckill = (RelativeLayout) rootView.findViewById(R.id.rl_seckill);
      if (rlSeckill == null) {
        break missingId;
      }

      missingId = "rvSkGoods";
      NoTouchEventRecyclerView rvSkGoods =
          (NoTouchEventRecyclerView) rootView.findViewById(R.id.rv_sk_goods);
      if (rvSkGoods == null) {
        break missingId;
      }

      missingId = "tvSkCountDown";
      TextView tvSkCountDown = (TextView) rootView.findViewById(R.id.tv_sk_count_down);
      if (tvSkCountDown == null) {
        break missingId;
      }

      missingId = "tvSkTime";
      SuperTextView tvSkTime = (SuperTextView) rootView.findViewById(R.id.tv_sk_time);
      if (tvSkTime == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views; the root must be a LinearLayout
      // or this cast fails.
      return new ViewHomeHeadBinding((LinearLayout) rootView, iv, rlSeckill, rvSkGoods,
          tvSkCountDown, tvSkTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
