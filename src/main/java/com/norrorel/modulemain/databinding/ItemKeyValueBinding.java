/*
 * Binds the item_key_value layout: a RelativeLayout root with two TextViews under R.id.txt_key and
 * R.id.txt_value. inflate builds the tree first, then bind resolves both views and passes them to
 * the private constructor.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtKey;

  @NonNull
  public final TextView txtValue;

  private ItemKeyValueBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtKey,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtKey = txtKey;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view, not parent, and leaves attaching to
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // A break exits to the throw with missingId set to "txtKey" or "txtValue", whichever lookup
    // came up empty first.
    missingView: {
      missingId = "txtKey";
      TextView txtKey = (TextView) rootView.findViewById(R.id.txt_key);
      if (txtKey == null) {
        break missingView;
      }

      missingId = "txtValue";
      TextView txtValue = (TextView) rootView.findViewById(R.id.txt_value);
      if (txtValue == null) {
        break missingView;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemKeyValueBinding((RelativeLayout) rootView, txtKey, txtValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
