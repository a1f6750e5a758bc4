/*
 * Binds R.layout.activity_call_center: two LinearLayouts, two RecyclerViews, a TextView and a
 * NestedScrollView found under a LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind performs six ordered lookups, stopping at the first null with a
 * NullPointerException that names the field, and otherwise passes all six to the private
 * constructor. Every public field of a returned binding is final and non-null.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvProblemSort;

  /**
   * Distinct from rootView: the root is the LinearLayout, while this NestedScrollView is a view
   * found beneath it by id.
   */
  @NonNull
  public final NestedScrollView viewContent;

  private ActivityCallCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llPhone, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull TextView tvProblemSort,
      @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.llOnline = llOnline;
    this.llPhone = llPhone;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvProblemSort = tvProblemSort;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root's parent-dependent layout attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_call_center, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "llOnline";
      LinearLayout llOnline = rootView.findViewById(R.id.ll_online);
      if (llOnline == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(R.id.ll_phone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "rv1";
      // The ids rv1 and rv2 match their field names exactly, so an error naming either one points
      // straight at the id to look for.
      RecyclerView rv1 = rootView.findViewById(R.id.rv1);
      if (rv1 == null) {
        break missingId;
      }

      missingId = "rv2";
      RecyclerView rv2 = rootView.findViewById(R.id.rv2);
      if (rv2 == null) {
        break missingId;
      }

      missingId = "tvProblemSort";
      TextView tvProblemSort = rootView.findViewById(R.id.tv_problem_sort);
      if (tvProblemSort == null) {
        break missingId;
      }

      missingId = "viewContent";
      // Must be a NestedScrollView or a subclass; any other view class under view_content throws
      // ClassCastException here instead of reaching the missing-view path.
      NestedScrollView viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCallCenterBinding((LinearLayout) rootView, llOnline, llPhone, rv1, rv2,
          tvProblemSort, viewContent);
    }
    // Example: if only view_content is absent, the first five lookups pass and the message is
    // Missing required view with ID: viewContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
