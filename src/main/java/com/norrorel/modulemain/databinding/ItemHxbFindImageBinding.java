/*
 * Holds typed references to a layout whose root is a RatioImageView and to its view with id
 * img_hxb. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.RatioImageView;
import com.norrorel.modulemain.R;

public final class ItemHxbFindImageBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView imgHxb;

  private ItemHxbFindImageBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView imgHxb) {
    this.rootView = rootView;
    this.imgHxb = imgHxb;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbFindImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbFindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout params. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_hxb_find_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbFindImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_hxb;
      missingId = "imgHxb";
      RatioImageView imgHxb = rootView.findViewById(id);
      if (imgHxb == null) {
        break missingId;
      }

      // findViewById checks the root first, so a root with id img_hxb makes both fields the same
      // view.
      return new ItemHxbFindImageBinding((RatioImageView) rootView, imgHxb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
