/*
 * Inflates or wraps popup_base_center and keeps its LinearLayout root, two RelativeLayouts and
 * five TextViews. inflate produces the view tree and passes it to bind, which resolves seven
 * children one after another and constructs the binding only when every lookup succeeds. A missing
 * child stops the search at once and throws a NullPointerException carrying that child's field
 * name; a child of the wrong class throws a ClassCastException at its assignment.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class PopupBaseCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with id layout_btn1 must be a RelativeLayout or subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutBtn1;

  @NonNull
  public final RelativeLayout layoutBtn2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirm1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopupBaseCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBtn1, @NonNull RelativeLayout layoutBtn2,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConfirm1,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBtn1 = layoutBtn1;
    this.layoutBtn2 = layoutBtn2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirm1 = tvConfirm1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view joins it through the addView below, and
    // a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_base_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // Seven lookups run in field order, layout_btn1 first and tvTitle last; if tvConfirm1 and
    // tvTitle were both missing, the message would name only tvConfirm1.
    missingId: {
      // The two button containers use snake-case ids, while the five text views use camel-case ids
      // that match their field names.
      id = R.id.layout_btn1;
      missingId = "layoutBtn1";
      RelativeLayout layoutBtn1 = rootView.findViewById(id);
      if (layoutBtn1 == null) {
        break missingId;
      }

      id = R.id.layout_btn2;
      missingId = "layoutBtn2";
      RelativeLayout layoutBtn2 = rootView.findViewById(id);
      if (layoutBtn2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvConfirm1 is a separate view from tvConfirm, and the layout must contain both for bind to
      // succeed.
      id = R.id.tvConfirm1;
      missingId = "tvConfirm1";
      TextView tvConfirm1 = rootView.findViewById(id);
      if (tvConfirm1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root other than a LinearLayout throws a
      // ClassCastException.
      return new PopupBaseCenterBinding((LinearLayout) rootView, layoutBtn1, layoutBtn2, tvCancel,
          tvConfirm, tvConfirm1, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
