/*
 * Binds the activity_message layout, exposing a HintLayout, a RecyclerView and a
 * SmartRefreshLayout as final fields. The inflate overloads create the tree and hand it to bind.
 * bind finds each view by ID in a fixed order, and it either builds the instance or throws, naming
 * the first view it could not find.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull HintLayout hintLayout,
      @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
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
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Because attachToRoot is false, the
    // inflater returns the layout root itself, and attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "hintLayout";
      // The resource is hint_layout, but a failure is reported under the field name "hintLayout".
      // Searching the code for the exception text therefore finds the field, not the XML ID.
      HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingId = "srl";
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; changing the
      // layout's top element requires changing this type too.
      return new ActivityMessageBinding((LinearLayout) rootView, hintLayout, rcy, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
