/*
 * Binds the item_expenditures layout, a ConstraintLayout root holding an ImageView, seven
 * TextViews and one plain View. inflate creates the tree detached, adds it to the parent only when
 * asked, and hands the root to bind. bind resolves nine ids in field order, jumping to the throw
 * at the first missing one, and only then builds the immutable binding; getRoot returns the
 * ConstraintLayout for placement in a container.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemExpendituresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenditure;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleExpenditure;

  /**
   * Declared as plain View, so the lookup accepts whatever widget type carries this id.
   */
  @NonNull
  public final View viewLine;

  private ItemExpendituresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShopIcon, @NonNull TextView tvDate, @NonNull TextView tvExpenditure,
      @NonNull TextView tvGoodsType, @NonNull TextView tvPayMethod, @NonNull TextView tvPayee,
      @NonNull TextView tvTime, @NonNull TextView tvTitleExpenditure, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivShopIcon = ivShopIcon;
    this.tvDate = tvDate;
    this.tvExpenditure = tvExpenditure;
    this.tvGoodsType = tvGoodsType;
    this.tvPayMethod = tvPayMethod;
    this.tvPayee = tvPayee;
    this.tvTime = tvTime;
    this.tvTitleExpenditure = tvTitleExpenditure;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpendituresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpendituresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the item root itself; the parent, if present, only informs
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_expenditures, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpendituresBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // These ids are written exactly like the field names, so the name in the error text is also
    // the resource id name.
    missingId: {
      missingId = "ivShopIcon";
      // Each ImageView and TextView lookup throws ClassCastException if the id belongs to a view
      // of another type.
      ImageView ivShopIcon = rootView.findViewById(R.id.ivShopIcon);
      if (ivShopIcon == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvExpenditure";
      TextView tvExpenditure = rootView.findViewById(R.id.tvExpenditure);
      if (tvExpenditure == null) {
        break missingId;
      }

      missingId = "tvGoodsType";
      TextView tvGoodsType = rootView.findViewById(R.id.tvGoodsType);
      if (tvGoodsType == null) {
        break missingId;
      }

      missingId = "tvPayMethod";
      TextView tvPayMethod = rootView.findViewById(R.id.tvPayMethod);
      if (tvPayMethod == null) {
        break missingId;
      }

      missingId = "tvPayee";
      TextView tvPayee = rootView.findViewById(R.id.tvPayee);
      if (tvPayee == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitleExpenditure";
      TextView tvTitleExpenditure = rootView.findViewById(R.id.tvTitleExpenditure);
      if (tvTitleExpenditure == null) {
        break missingId;
      }

      missingId = "viewLine";
      // The lookup result is not cast to a narrower type, so only absence can fail here.
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemExpendituresBinding((ConstraintLayout) rootView, ivShopIcon, tvDate,
          tvExpenditure, tvGoodsType, tvPayMethod, tvPayee, tvTime, tvTitleExpenditure, viewLine);
    }
    // For example, a root lacking tvPayee but holding the earlier five views throws with the name
    // tvPayee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
