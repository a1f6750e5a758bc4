/*
 * Keeps typed references to the three views of the activity_main layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds a
 * BottomBarLayout, a BottomBarItem and a FrameLayout by id and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;
import com.xx.baseuilibrary.view.bottombar.BottomBarItem;
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final BottomBarItem bottomCash;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private and called only from bind, so the three final fields are non-null once set.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bbl,
      @NonNull BottomBarItem bottomCash, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.bottomCash = bottomCash;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens below. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; fails with the field name of the first one missing.
    String missingId;
    // Each null lookup breaks to the throw with the name set just before it. If both bottom_cash
    // and fl_content are absent, the message names bottomCash.
    missingId: {
      missingId = "bbl";
      BottomBarLayout bbl = rootView.findViewById(R.id.bbl);
      if (bbl == null) {
        break missingId;
      }

      missingId = "bottomCash";
      BottomBarItem bottomCash = rootView.findViewById(R.id.bottom_cash);
      if (bottomCash == null) {
        break missingId;
      }

      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise bind throws a
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bbl, bottomCash, flContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
