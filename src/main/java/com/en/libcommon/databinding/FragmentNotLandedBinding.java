/*
 * Turns the fragment_not_landed layout into typed references to a Button, a CircleImageView, a
 * TextView and a plain View, held with the LinearLayout root. inflate builds the tree unattached
 * and passes it to bind. bind resolves the four ids in order and either builds the binding or
 * throws a NullPointerException naming the first absent field.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNotLandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CircleImageView civIcon;

  @NonNull
  public final TextView tvLoginTip;

  /**
   * viewStatusBar is typed as View, so the binding exposes only View methods for it, whatever
   * class the layout uses.
   */
  @NonNull
  public final View viewStatusBar;

  private FragmentNotLandedBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CircleImageView civIcon, @NonNull TextView tvLoginTip,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.civIcon = civIcon;
    this.tvLoginTip = tvLoginTip;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotLandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotLandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. A non-null parent
    // still shapes the root's layout params, and a parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_not_landed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotLandedBinding bind(@NonNull View rootView) {
    // Each view's field name is recorded before its lookup, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "civIcon";
      CircleImageView civIcon = rootView.findViewById(R.id.civ_icon);
      if (civIcon == null) {
        break missingId;
      }

      missingId = "tvLoginTip";
      TextView tvLoginTip = rootView.findViewById(R.id.tv_login_tip);
      if (tvLoginTip == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNotLandedBinding((LinearLayout) rootView, btnLogin, civIcon, tvLoginTip,
          viewStatusBar);
    }
    // If btnLogin and civIcon are found but tv_login_tip is not, missingId is "tvLoginTip" and
    // viewStatusBar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
