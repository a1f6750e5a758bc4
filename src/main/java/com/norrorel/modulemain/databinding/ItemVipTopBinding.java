/*
 * Wraps the item_vip_top layout: two TextViews and one EditText under a RelativeLayout root.
 * inflate creates the views, and bind resolves each child in declaration order, stopping at the
 * first that is absent. The finished instance gives direct, non-null access to all three views and
 * to the root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemVipTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipTopGive;

  @NonNull
  public final EditText vipTopMore;

  @NonNull
  public final TextView vipTopTop;

  private ItemVipTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView vipTopGive,
      @NonNull EditText vipTopMore, @NonNull TextView vipTopTop) {
    this.rootView = rootView;
    this.vipTopGive = vipTopGive;
    this.vipTopMore = vipTopMore;
    this.vipTopTop = vipTopTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. A caller that adds it to a
    // list or layout later must accept the default params it receives then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopBinding bind(@NonNull View rootView) {
    // Each required view's field name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "vipTopGive";
      TextView vipTopGive = rootView.findViewById(R.id.vip_top_give);
      if (vipTopGive == null) {
        break missingId;
      }

      missingId = "vipTopMore";
      // The lookup is assigned to an EditText, so if the view found under this ID is some other
      // widget type, a ClassCastException is thrown instead of the missing-view exception.
      EditText vipTopMore = rootView.findViewById(R.id.vip_top_more);
      if (vipTopMore == null) {
        break missingId;
      }

      missingId = "vipTopTop";
      TextView vipTopTop = rootView.findViewById(R.id.vip_top_top);
      if (vipTopTop == null) {
        break missingId;
      }

      return new ItemVipTopBinding((RelativeLayout) rootView, vipTopGive, vipTopMore, vipTopTop);
    }
    // Only the first absent view is reported. If both vip_top_more and vip_top_top are missing,
    // the message names vipTopMore alone, because the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
