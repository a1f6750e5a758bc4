/*
 * Binds the item_explain_level layout, a LinearLayout root with an ImageView, a TextView and a
 * LinearLayout carrying the id ll_root. inflate creates the tree, adds it to the parent only when
 * asked, and passes the root to bind, which checks the three ids in order and returns an immutable
 * binding or throws naming the first absent field.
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

import com.norrorel.modulemain.R;

public final class ItemExplainLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvText;

  private ItemExplainLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplainLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached; no parent means no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplainLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explain_level, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplainLevelBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw with missingId already
    // set.
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      return new ItemExplainLevelBinding((LinearLayout) rootView, ivIcon, llRoot, tvText);
    }
    // A layout that has ivIcon but lacks ll_root produces a message ending in llRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
