/*
 * Binds the fragment_hxb_goods layout, whose root is itself a SmartRefreshLayout, to a
 * RecyclerView and a SmartRefreshLayout found by ID. inflate builds the tree and passes its root
 * to bind; bind throws on the first child it cannot find, so an instance always has both fields
 * set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class FragmentHxbGoodsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  /**
   * findViewById also checks the view it is called on, so if the root carries R.id.srl, this field
   * and the root are the same object.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentHxbGoodsBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rcy,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHxbGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; a true attachToParent needs a non-null parent for
   * the addView below.
   */
  @NonNull
  public static FragmentHxbGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hxb_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHxbGoodsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Example: when R.id.rcy is absent, the block breaks right away and the message names "rcy",
    // without srl being looked up.
    missingId: {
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

      // The cast requires the root to be a SmartRefreshLayout; any other root type throws
      // ClassCastException.
      return new FragmentHxbGoodsBinding((SmartRefreshLayout) rootView, rcy, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
