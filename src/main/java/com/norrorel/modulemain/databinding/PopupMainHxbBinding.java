/*
 * Exposes the popup_main_hxb layout as a RelativeLayout root plus eight required children,
 * including a nested RelativeLayout and a plain View. The inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind then fills local variables one lookup at a time and
 * constructs the binding only after all eight are found. The binding holds final references and no
 * other state, so callers read the views directly from its public fields.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class PopupMainHxbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SuperTextView txtCount;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final View viewLine;

  /**
   * Private, with bind as its only caller; all nine arguments are non-null whenever it runs.
   */
  private PopupMainHxbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBox,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView rcy,
      @NonNull SuperTextView txtCount, @NonNull TextView txtDelete, @NonNull TextView txtMoney,
      @NonNull TextView txtPay, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBox = imgBox;
    this.layoutBottom = layoutBottom;
    this.rcy = rcy;
    this.txtCount = txtCount;
    this.txtDelete = txtDelete;
    this.txtMoney = txtMoney;
    this.txtPay = txtPay;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainHxbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainHxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, because attachToRoot is
    // false. The returned view is therefore the root that bind needs.
    View root = inflater.inflate(R.layout.popup_main_hxb, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainHxbBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "imgBox";
      ImageView imgBox = rootView.findViewById(R.id.img_box);
      if (imgBox == null) {
        break missingId;
      }

      missingView = "layoutBottom";
      // The layout_bottom lookup also searches descendants of rootView, so nested views further
      // down the tree are still found by this call.
      RelativeLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingView = "rcy";
      RecyclerView rcy = rootView.findViewById(R.id.rcy);
      if (rcy == null) {
        break missingId;
      }

      missingView = "txtCount";
      // The found view is cast to SuperTextView on assignment. A txt_count of a different class
      // throws ClassCastException instead of reaching the missing-view path.
      SuperTextView txtCount = rootView.findViewById(R.id.txt_count);
      if (txtCount == null) {
        break missingId;
      }

      missingView = "txtDelete";
      TextView txtDelete = rootView.findViewById(R.id.txt_delete);
      if (txtDelete == null) {
        break missingId;
      }

      missingView = "txtMoney";
      TextView txtMoney = rootView.findViewById(R.id.txt_money);
      if (txtMoney == null) {
        break missingId;
      }

      missingView = "txtPay";
      TextView txtPay = rootView.findViewById(R.id.txt_pay);
      if (txtPay == null) {
        break missingId;
      }

      missingView = "viewLine";
      // Typed as plain View, so any view class under view_line is accepted.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout.
      return new PopupMainHxbBinding((RelativeLayout) rootView, imgBox, layoutBottom, rcy, txtCount,
          txtDelete, txtMoney, txtPay, viewLine);
    }
    // If all lookups succeed except view_line, seven views have been found but discarded, and the
    // message ends in viewLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
