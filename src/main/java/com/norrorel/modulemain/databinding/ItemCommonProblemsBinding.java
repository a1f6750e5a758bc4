/*
 * Binds the common-problems item layout to two typed child views: a LinearLayout container and a
 * title TextView. Inflation hands its root to bind, which either returns the binding or throws on
 * the first absent id.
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

public final class ItemCommonProblemsBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It is distinct from llProblemRoot, which bind looks up
   * separately by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProblemRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonProblemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProblemRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llProblemRoot = llProblemRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind must search.
    View root = inflater.inflate(R.layout.item_common_problems, parent, false);
    // parent must be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // If ll_problem_root is missing, tv_title is never looked up and the message names
    // "llProblemRoot".
    missingId: {
      missingId = "llProblemRoot";
      LinearLayout llProblemRoot = rootView.findViewById(R.id.ll_problem_root);
      if (llProblemRoot == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is private, so this line and the two inflate overloads, through bind, are
      // the only ways to build an instance.
      return new ItemCommonProblemsBinding((LinearLayout) rootView, llProblemRoot, tvTitle);
    }
    // The message carries the field name, such as "tvTitle", rather than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
