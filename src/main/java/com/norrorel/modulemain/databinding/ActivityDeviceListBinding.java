/*
 * Binds the activity_device_list layout: a LinearLayout content, a HintLayout, a RecyclerView rcy
 * and a SmartRefreshLayout srl beneath a LinearLayout root. The inflate overloads inflate the
 * layout and pass it to bind, which resolves all four ids and builds the binding only when none is
 * missing; otherwise it throws NullPointerException naming the first absent field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Reachable only from bind, so all five references are non-null.
   */
  private ActivityDeviceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull HintLayout hintLayout, @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.content = content;
    this.hintLayout = hintLayout;
    this.rcy = rcy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root joins the parent only through
    // the addView below.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first null, so a missing content hides any
      // later gaps.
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

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityDeviceListBinding((LinearLayout) rootView, content, hintLayout, rcy, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
