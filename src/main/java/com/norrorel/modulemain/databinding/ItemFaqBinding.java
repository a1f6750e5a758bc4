/*
 * Binds the item_faq layout, whose root is itself a SuperTextView, and exposes one further
 * SuperTextView found by the id tv_problem_content. inflate creates the tree and passes the root
 * to bind, which throws if that view is absent.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView tvProblemContent;

  private ItemFaqBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView tvProblemContent) {
    this.rootView = rootView;
    this.tvProblemContent = tvProblemContent;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the inflated root as the return value; addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the field name is written straight
    // into the message.
    SuperTextView tvProblemContent = rootView.findViewById(R.id.tv_problem_content);
    if (tvProblemContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvProblemContent"));
    }

    // Throws ClassCastException if the root of the layout is not a SuperTextView.
    return new ItemFaqBinding((SuperTextView) rootView, tvProblemContent);
  }
}
