/*
 * Binds the dialog_choose_sex layout: two ImageViews, ivMan and ivWomen, and two LinearLayouts,
 * llMan and llWomen, under a LinearLayout root. The inflate overloads inflate the layout and call
 * bind. bind resolves the four IDs in field order and either returns a binding holding all of them
 * or throws, naming the first absent one.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class DialogChooseSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Typed as LinearLayout, so the assignment from findViewById in bind fails with
   * ClassCastException if ll_man is some other view type.
   */
  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llWomen;

  private DialogChooseSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivWomen, @NonNull LinearLayout llMan, @NonNull LinearLayout llWomen) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivWomen = ivWomen;
    this.llMan = llMan;
    this.llWomen = llWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It gains the view only through
    // the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivMan";
      ImageView ivMan = rootView.findViewById(R.id.iv_man);
      if (ivMan == null) {
        break missingId;
      }

      missingId = "ivWomen";
      ImageView ivWomen = rootView.findViewById(R.id.iv_women);
      if (ivWomen == null) {
        break missingId;
      }

      missingId = "llMan";
      // Checked after both images. If ll_man is absent but the images exist, the message ends with
      // "llMan".
      LinearLayout llMan = rootView.findViewById(R.id.ll_man);
      if (llMan == null) {
        break missingId;
      }

      missingId = "llWomen";
      LinearLayout llWomen = rootView.findViewById(R.id.ll_women);
      if (llWomen == null) {
        break missingId;
      }

      // The constructor copies the four found views into fields and does no checks of its own.
      return new DialogChooseSexBinding((LinearLayout) rootView, ivMan, ivWomen, llMan, llWomen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
