/*
 * Binds the activity_faq layout, whose ten required children are three UrlDecodeEditText inputs,
 * two RecyclerViews and five TextViews. inflate builds the view tree, and bind confirms that each
 * child exists, in a fixed order, before calling the private constructor. getRoot returns the
 * LinearLayout that was passed in. Any failed lookup ends in a NullPointerException naming the
 * first missing field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlDecodeEditText etContact;

  @NonNull
  public final UrlDecodeEditText etName;

  @NonNull
  public final UrlDecodeEditText etProblem;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final RecyclerView rvProblems;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvProblemCount;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Only bind constructs instances, and only with ten non-null views.
   */
  private ActivityFaqBinding(@NonNull LinearLayout rootView,
      @NonNull UrlDecodeEditText etContact, @NonNull UrlDecodeEditText etName,
      @NonNull UrlDecodeEditText etProblem, @NonNull RecyclerView rvImgs,
      @NonNull RecyclerView rvProblems, @NonNull TextView tvCommit,
      @NonNull TextView tvProblemCount, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etName = etName;
    this.etProblem = etProblem;
    this.rvImgs = rvImgs;
    this.rvProblems = rvProblems;
    this.tvCommit = tvCommit;
    this.tvProblemCount = tvProblemCount;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, not parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its field name.
    int id;
    String missingName;
    // Each check below follows the same pattern: a null result breaks to the throw with
    // missingName already naming that view.
    missingId: {
      id = R.id.et_contact;
      missingName = "etContact";
      UrlDecodeEditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_name;
      missingName = "etName";
      UrlDecodeEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_problem;
      missingName = "etProblem";
      UrlDecodeEditText etProblem = rootView.findViewById(id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.rv_imgs;
      missingName = "rvImgs";
      RecyclerView rvImgs = rootView.findViewById(id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.rv_problems;
      missingName = "rvProblems";
      RecyclerView rvProblems = rootView.findViewById(id);
      if (rvProblems == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      missingName = "tvCommit";
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_problem_count;
      missingName = "tvProblemCount";
      TextView tvProblemCount = rootView.findViewById(id);
      if (tvProblemCount == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      missingName = "tvTip1";
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      missingName = "tvTip2";
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      missingName = "tvTip3";
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ActivityFaqBinding((LinearLayout) rootView, etContact, etName, etProblem, rvImgs,
          rvProblems, tvCommit, tvProblemCount, tvTip1, tvTip2, tvTip3);
    }
    // For example, if rv_imgs and tv_tip3 are both absent, rvImgs is checked first, so it is the
    // name that appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
