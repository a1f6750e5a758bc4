/*
 * Binds the activity_n_group_pay layout to three typed views. inflate creates the tree from that
 * resource, and bind looks up llQq, tvDownTime and viewContent in that order. bind throws a
 * NullPointerException naming the first one that is absent, so a binding is built only when all
 * three exist and the root is a LinearLayout.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ActivityNGroupPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityNGroupPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQq,
      @NonNull TextView tvDownTime, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.tvDownTime = tvDownTime;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNGroupPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNGroupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step so that the root,
    // not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_n_group_pay, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNGroupPayBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // missingId is set before each lookup, so the break names the view that failed. For example, a
    // tree without tv_down_time gives "Missing required view with ID: tvDownTime".
    missing: {
      missingId = "llQq";
      LinearLayout llQq = rootView.findViewById(R.id.ll_qq);
      if (llQq == null) {
        break missing;
      }

      missingId = "tvDownTime";
      TextView tvDownTime = rootView.findViewById(R.id.tv_down_time);
      if (tvDownTime == null) {
        break missing;
      }

      missingId = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missing;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all three
      // views were found.
      return new ActivityNGroupPayBinding((LinearLayout) rootView, llQq, tvDownTime, viewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
