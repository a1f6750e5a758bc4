/*
 * Inflates or wraps the new_order_pay_method_item layout and keeps typed references to its
 * LinearLayout root, two ImageViews and one TextView. Both inflate overloads end in bind, which
 * looks each child up once, so callers read the public fields instead of searching the view tree
 * again. Once built, the binding always holds every field non-null, because bind throws before
 * construction if any child is absent. Unlike the other two pay-method item bindings, this one
 * resolves camel-case ids such as ivCheck rather than snake-case ones.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class NewOrderPayMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private NewOrderPayMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater take the parent's layout params
    // without adding the view; it is added on the next lines only on request. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_order_pay_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPayMethodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivCheck;
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      missingId = "tvPayTitle";
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast; a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new NewOrderPayMethodItemBinding((LinearLayout) rootView, ivCheck, ivIcon,
          tvPayTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
