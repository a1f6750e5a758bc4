/*
 * Binds the activity_system_message layout to typed fields: a LinearLayout root with a HintLayout,
 * a RecyclerView in the field rcy and a SmartRefreshLayout in srl. inflate builds the views and
 * passes the root to bind. bind resolves the three ids in order and either returns a fully
 * populated instance or throws NullPointerException naming the first field it could not find.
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

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivitySystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl) {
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
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's root as the returned view. The root joins the
    // parent only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null from any lookup breaks to the throw with that field's name. For example, a missing
    // srl gives 'Missing required view with ID: srl' after hintLayout and rcy were found.
    missingId: {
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

      // All three views were found when this line runs. The cast requires the inflated root to be
      // a LinearLayout.
      return new ActivitySystemMessageBinding((LinearLayout) rootView, hintLayout, rcy, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
