/*
 * Binds the activity_expenditures layout, whose ten required children include a RecyclerView, the
 * TextViews tvDate and tvPay, and a group of views named viewOtherState. inflate creates the tree
 * and hands it to bind. bind finds each child by id in a fixed sequence, throwing on the first
 * absent one, and passes the children to the private constructor. The resulting object holds only
 * final references and does no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityExpendituresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterDay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id rl_del_bar, while most other ids in this layout match the field name
   * exactly, such as ivBack.
   */
  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final LinearLayout viewOtherState;

  @NonNull
  public final TextView viewOtherStateButton;

  @NonNull
  public final ImageView viewOtherStateImage;

  @NonNull
  public final TextView viewOtherStateText;

  /**
   * Called from bind alone, once all ten views have been found.
   */
  private ActivityExpendituresBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilterDay, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDelBar, @NonNull TextView tvDate, @NonNull TextView tvPay,
      @NonNull LinearLayout viewOtherState, @NonNull TextView viewOtherStateButton,
      @NonNull ImageView viewOtherStateImage, @NonNull TextView viewOtherStateText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilterDay = ivFilterDay;
    this.recyclerView = recyclerView;
    this.rlDelBar = rlDelBar;
    this.tvDate = tvDate;
    this.tvPay = tvPay;
    this.viewOtherState = viewOtherState;
    this.viewOtherStateButton = viewOtherStateButton;
    this.viewOtherStateImage = viewOtherStateImage;
    this.viewOtherStateText = viewOtherStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpendituresBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpendituresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_expenditures, parent, false);
    // Manual attach, which requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpendituresBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its field name.
    int id;
    String missingName;
    // Any failed lookup breaks out of this block, skipping the return below and reaching the throw
    // with id and missingName both describing that lookup.
    missingId: {
      id = R.id.ivBack;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilterDay;
      missingName = "ivFilterDay";
      ImageView ivFilterDay = rootView.findViewById(id);
      if (ivFilterDay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_del_bar;
      missingName = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(id);
      if (rlDelBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPay;
      missingName = "tvPay";
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.viewOtherState;
      missingName = "viewOtherState";
      LinearLayout viewOtherState = rootView.findViewById(id);
      if (viewOtherState == null) {
        break missingId;
      }

      id = R.id.viewOtherStateButton;
      missingName = "viewOtherStateButton";
      TextView viewOtherStateButton = rootView.findViewById(id);
      if (viewOtherStateButton == null) {
        break missingId;
      }

      id = R.id.viewOtherStateImage;
      missingName = "viewOtherStateImage";
      ImageView viewOtherStateImage = rootView.findViewById(id);
      if (viewOtherStateImage == null) {
        break missingId;
      }

      id = R.id.viewOtherStateText;
      missingName = "viewOtherStateText";
      TextView viewOtherStateText = rootView.findViewById(id);
      if (viewOtherStateText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityExpendituresBinding((LinearLayout) rootView, ivBack, ivFilterDay,
          recyclerView, rlDelBar, tvDate, tvPay, viewOtherState, viewOtherStateButton,
          viewOtherStateImage, viewOtherStateText);
    }
    // For example, a tree missing only viewOtherStateText passes the first nine checks and then
    // throws with "viewOtherStateText" in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
