/*
 * View-binding holder for a layout whose root is a FrameLayout holding one required FrameLayout,
 * flTest; inflate builds the view tree and bind finds the child and wraps both.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ActFragmentTestBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flTest;

  private ActFragmentTestBinding(FrameLayout rootView, FrameLayout flTest) {
    this.rootView = rootView;
    this.flTest = flTest;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActFragmentTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActFragmentTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActFragmentTestBinding bind(View rootView) {
    FrameLayout flTest = rootView.findViewById(R.id.fl_test);
    // A missing fl_test id fails at once with the view's name rather than yielding a binding that
    // holds null.
    if (flTest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("flTest"));
    }

    return new ActFragmentTestBinding((FrameLayout) rootView, flTest);
  }
}
