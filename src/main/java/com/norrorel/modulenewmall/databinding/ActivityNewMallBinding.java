/*
 * Gives typed access to the two child views of the activity_new_mall layout, a BottomBarLayout and
 * a FrameLayout. The inflate overloads inflate the layout and then call bind, while bind alone
 * works on an existing view. It throws on the first absent child, checking bbl before flContent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout;

public final class ActivityNewMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private, so bind is the only path to an instance, and both views are known to be non-null
   * there.
   */
  private ActivityNewMallBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bbl,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws after both lookups
   * succeed.
   */
  @NonNull
  public static ActivityNewMallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "bbl";
      BottomBarLayout bbl = rootView.findViewById(R.id.bbl);
      if (bbl == null) {
        break missingId;
      }

      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      return new ActivityNewMallBinding((LinearLayout) rootView, bbl, flContent);
    }
    // For example, a missing fl_content gives "Missing required view with ID: flContent", using
    // the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
