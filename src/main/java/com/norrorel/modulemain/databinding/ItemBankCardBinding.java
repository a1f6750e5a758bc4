/*
 * Inflates the item_bank_card layout and keeps typed references to its CardView root, a background
 * image and three text views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks each child up by ID in a fixed order. It builds the holder
 * only when all four are found, and otherwise throws a NullPointerException naming the first
 * missing field. Fields are final and set once, so a holder always reflects the view tree it was
 * bound to.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemBankCardBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCardType;

  private ItemBankCardBinding(@NonNull CardView rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvBankName, @NonNull TextView tvCardNum, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvBankName = tvBankName;
    this.tvCardNum = tvCardNum;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_width and layout_height are not turned into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by hand below,
    // because inflate with attachToRoot true would return the parent, and bind would then search
    // the parent instead of this item's root.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of this block leaves it naming the
    // field whose view was not found.
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "tvBankName";
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }

      missingId = "tvCardNum";
      TextView tvCardNum = rootView.findViewById(R.id.tv_card_num);
      if (tvCardNum == null) {
        break missingId;
      }

      missingId = "tvCardType";
      TextView tvCardType = rootView.findViewById(R.id.tv_card_type);
      if (tvCardType == null) {
        break missingId;
      }

      return new ItemBankCardBinding((CardView) rootView, ivBg, tvBankName, tvCardNum, tvCardType);
    }
    // Reached only through a break. For example, a layout lacking tv_card_num throws with a
    // message ending in tvCardNum, and tv_card_type is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
