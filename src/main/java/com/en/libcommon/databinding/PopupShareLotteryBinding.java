/*
 * Binds the popup_share_lottery layout: three TextViews, tvPerson, tvQQ and tvWeChat, under a
 * LinearLayout root. inflate creates the view tree from the layout resource and passes its root to
 * bind. bind searches the root and its descendants for each id and either builds the binding or
 * throws, naming the first missing field.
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

public final class PopupShareLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWeChat;

  private PopupShareLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPerson,
      @NonNull TextView tvQQ, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.tvPerson = tvPerson;
    this.tvQQ = tvQQ;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent, so the root is neither
    // attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_share_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareLotteryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvPerson;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        missingId = "tvPerson";
        break missingId;
      }

      // The checks run in field order: if tvPerson is found but tvQQ is not, tvWeChat is never
      // looked up and the message ends in "tvQQ".
      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        missingId = "tvQQ";
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        missingId = "tvWeChat";
        break missingId;
      }

      // The root is cast, not checked, so a view whose root is not a LinearLayout ends in a
      // ClassCastException.
      return new PopupShareLotteryBinding((LinearLayout) rootView, tvPerson, tvQQ, tvWeChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
