/*
 * Binds the activity_address_list layout, whose root must be a RelativeLayout, and holds its
 * single btnAdd Button.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  private ActivityAddressListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then attaches it by hand
    // only if asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // The only required child, so no labeled block is needed to track which lookup failed.
    Button btnAdd = rootView.findViewById(R.id.btn_add);
    if (btnAdd == null) {
      // Reports the field name, btnAdd, rather than the resource name btn_add.
      throw new NullPointerException("Missing required view with ID: ".concat("btnAdd"));
    }
    // The root cast fails with ClassCastException if the layout's top element is not a
    // RelativeLayout.
    return new ActivityAddressListBinding((RelativeLayout) rootView, btnAdd);
  }
}
