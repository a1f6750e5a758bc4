/*
 * Keeps direct references to the three views of the activity_set_phone_two layout: a button, a
 * CodeEditView and a text view. inflate creates the tree from that layout and passes its root to
 * bind. bind returns an instance only when all three IDs resolve, so each field is non-null. The
 * class sets up no state on the views.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.CodeEditView;
import com.norrorel.modulemain.R;

public final class ActivitySetPhoneTwoBinding implements ViewBinding {

  /**
   * Held as a LinearLayout because bind casts the root to that type. A different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CodeEditView codeEditView;

  @NonNull
  public final TextView tvContent;

  private ActivitySetPhoneTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CodeEditView codeEditView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.codeEditView = codeEditView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false, so inflate returns the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_set_phone_two, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneTwoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before each lookup, so a break carries the name of the view that
    // was absent. If code_edit_view is missing, btnNext has already been found, the exception
    // names codeEditView, and tv_content is skipped.
    missingId: {
      id = R.id.btn_next;
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.code_edit_view;
      missingId = "codeEditView";
      CodeEditView codeEditView = rootView.findViewById(id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Only reached after btnNext, codeEditView and tvContent are all non-null.
      return new ActivitySetPhoneTwoBinding((LinearLayout) rootView, btnNext, codeEditView,
          tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
