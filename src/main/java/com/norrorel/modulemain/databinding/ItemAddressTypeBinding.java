/*
 * Binds the item_address_type layout, a LinearLayout root with a single text view under tv_text.
 * Both inflate methods end in bind, which returns the binding when that view exists and throws
 * otherwise.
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

public final class ItemAddressTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ItemAddressTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root rather than parent; parent, if given,
    // only shapes LayoutParams and must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_address_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressTypeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when tv_text was found, and the root must be a LinearLayout for this cast to
      // succeed.
      return new ItemAddressTypeBinding((LinearLayout) rootView, tvText);
    }
    // A tree without tv_text ends here with "Missing required view with ID: tvText"; the message
    // uses the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
