/*
 * Turns the item_more_popup_window layout into a binding that holds its LinearLayout root, the
 * tvMoreTitle TextView and the viewLine View. inflate creates the tree unattached and passes it to
 * bind. bind looks both views up by id and returns the binding or throws a NullPointerException
 * naming the missing field.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class ItemMorePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreTitle;

  /**
   * viewLine is declared as View, so any view class with the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemMorePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoreTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvMoreTitle = tvMoreTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_more_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePopupWindowBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "tvMoreTitle";
      TextView tvMoreTitle = rootView.findViewById(R.id.tv_more_title);
      if (tvMoreTitle == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMorePopupWindowBinding((LinearLayout) rootView, tvMoreTitle, viewLine);
    }
    // If tv_more_title is absent, missingId is "tvMoreTitle" and view_line is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
