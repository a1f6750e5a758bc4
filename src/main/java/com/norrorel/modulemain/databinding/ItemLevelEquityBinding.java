/*
 * Binds the item_level_equity layout, whose root is itself a SuperTextView. bind finds a
 * SuperTextView under R.id.tv_content and stores it along with the root.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ItemLevelEquityBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvContent;

  private ItemLevelEquityBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelEquityBinding bind(@NonNull View rootView) {
    // findViewById also tests rootView itself, so if the root carries tv_content, both fields
    // refer to the same view.
    SuperTextView tvContent = (SuperTextView) rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvContent"));
    }

    // The cast throws ClassCastException if the root is not a SuperTextView.
    return new ItemLevelEquityBinding((SuperTextView) rootView, tvContent);
  }
}
