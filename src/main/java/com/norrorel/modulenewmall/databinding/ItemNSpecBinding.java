/*
 * Gives typed access to the one text view, tvSpec, in the item_n_spec layout. inflate builds the
 * layout and passes its root to bind. bind either returns the binding or throws when tv_spec is
 * not found.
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

public final class ItemNSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpec;

  private ItemNSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ItemNSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails in addView with NullPointerException.
   */
  @NonNull
  public static ItemNSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_n_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible error message is "Missing required view with ID:
   * tvSpec". A root that is not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemNSpecBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvSpec";
      TextView tvSpec = rootView.findViewById(R.id.tv_spec);
      if (tvSpec == null) {
        break missingId;
      }

      return new ItemNSpecBinding((LinearLayout) rootView, tvSpec);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
