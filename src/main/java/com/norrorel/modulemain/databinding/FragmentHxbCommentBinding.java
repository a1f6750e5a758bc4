/*
 * Binds the fragment_hxb_comment layout, a FrameLayout root holding a HintLayout, a RecyclerView
 * and a SmartRefreshLayout. inflate builds the tree and passes its root to bind, which looks up
 * the three children by ID and throws on the first one it cannot find. A returned instance
 * therefore always has all three fields set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

public final class FragmentHxbCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentHxbCommentBinding(@NonNull FrameLayout rootView, @NonNull HintLayout hintLayout,
      @NonNull RecyclerView rcy, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.rcy = rcy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHxbCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, addView does it, and
   * parent must not be null.
   */
  @NonNull
  public static FragmentHxbCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hxb_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHxbCommentBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A failed lookup breaks to the throw below; for example, a missing R.id.srl gives "Missing
    // required view with ID: srl" after hintLayout and rcy were found.
    missingId: {
      missingId = "hintLayout";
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

      // Requires the root to be a FrameLayout, otherwise the cast throws ClassCastException.
      return new FragmentHxbCommentBinding((FrameLayout) rootView, hintLayout, rcy, srl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
