/*
 * Holds typed references to the eight child views of the item_team_level2 layout under a
 * LinearLayout root: a SuperTextView, an image, a nested LinearLayout and five text views. Callers
 * either inflate the layout through one of the two inflate methods or wrap an already inflated
 * tree with bind. bind checks the children one by one and either returns a complete binding or
 * throws, so no field of a returned binding is null.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemTeamLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llViewDetailRoot;

  @NonNull
  public final SuperTextView stvCopy;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final TextView tvTeamIncomeTotal;

  private ItemTeamLevel2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llViewDetailRoot, @NonNull SuperTextView stvCopy,
      @NonNull TextView tvCount2, @NonNull TextView tvInvCode, @NonNull TextView tvLevel2,
      @NonNull TextView tvRegisterDate, @NonNull TextView tvTeamIncomeTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llViewDetailRoot = llViewDetailRoot;
    this.stvCopy = stvCopy;
    this.tvCount2 = tvCount2;
    this.tvInvCode = tvInvCode;
    this.tvLevel2 = tvLevel2;
    this.tvRegisterDate = tvRegisterDate;
    this.tvTeamIncomeTotal = tvTeamIncomeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_level2, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLevel2Binding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llViewDetailRoot";
      LinearLayout llViewDetailRoot = rootView.findViewById(R.id.ll_view_detail_root);
      if (llViewDetailRoot == null) {
        break missingId;
      }

      missingId = "stvCopy";
      // The lookup result is assigned to a SuperTextView variable. A view with this ID but of
      // another class therefore fails with ClassCastException rather than the missing-view error.
      SuperTextView stvCopy = rootView.findViewById(R.id.stv_copy);
      if (stvCopy == null) {
        break missingId;
      }

      missingId = "tvCount2";
      TextView tvCount2 = rootView.findViewById(R.id.tv_count_2);
      if (tvCount2 == null) {
        break missingId;
      }

      missingId = "tvInvCode";
      TextView tvInvCode = rootView.findViewById(R.id.tv_inv_code);
      if (tvInvCode == null) {
        break missingId;
      }

      missingId = "tvLevel2";
      TextView tvLevel2 = rootView.findViewById(R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      missingId = "tvRegisterDate";
      TextView tvRegisterDate = rootView.findViewById(R.id.tv_register_date);
      if (tvRegisterDate == null) {
        break missingId;
      }

      missingId = "tvTeamIncomeTotal";
      TextView tvTeamIncomeTotal = rootView.findViewById(R.id.tv_team_income_total);
      if (tvTeamIncomeTotal == null) {
        // A break from any check skips the return and lands on the throw after the block, carrying
        // the name set just before the failed lookup.
        break missingId;
      }

      return new ItemTeamLevel2Binding((LinearLayout) rootView, ivClose, llViewDetailRoot, stvCopy,
          tvCount2, tvInvCode, tvLevel2, tvRegisterDate, tvTeamIncomeTotal);
    }
    // Example: a tree with the first seven views but no tv_team_income_total ID ends here with the
    // message "Missing required view with ID: tvTeamIncomeTotal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
