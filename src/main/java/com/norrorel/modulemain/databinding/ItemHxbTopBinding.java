/*
 * Binds the item_hxb_top layout. inflate builds the RelativeLayout tree, and bind looks up one
 * EditText and four TextViews by ID, then passes them to the private constructor. Because bind is
 * the only caller of that constructor, each public field is non-null once a binding exists. A
 * missing ID ends in a NullPointerException naming the field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHxbTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed EditText, not TextView. If the view under top_more has another type, the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText topMore;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtSong;

  @NonNull
  public final TextView txtTip;

  private ItemHxbTopBinding(@NonNull RelativeLayout rootView, @NonNull EditText topMore,
      @NonNull TextView txtMoney, @NonNull TextView txtMore, @NonNull TextView txtSong,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.topMore = topMore;
    this.txtMoney = txtMoney;
    this.txtMore = txtMore;
    this.txtSong = txtSong;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated view, not parent. Attaching, if asked for, is
    // done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hxb_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbTopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // A break leaves this block for the throw below, with missingId still naming the lookup that
    // failed. For example, a layout lacking txt_song fails after three successful lookups and
    // reports "txtSong".
    missingView: {
      missingId = "topMore";
      EditText topMore = (EditText) rootView.findViewById(R.id.top_more);
      if (topMore == null) {
        break missingView;
      }

      missingId = "txtMoney";
      TextView txtMoney = (TextView) rootView.findViewById(R.id.txt_money);
      if (txtMoney == null) {
        break missingView;
      }

      missingId = "txtMore";
      TextView txtMore = (TextView) rootView.findViewById(R.id.txt_more);
      if (txtMore == null) {
        break missingView;
      }

      missingId = "txtSong";
      TextView txtSong = (TextView) rootView.findViewById(R.id.txt_song);
      if (txtSong == null) {
        break missingView;
      }

      missingId = "txtTip";
      TextView txtTip = (TextView) rootView.findViewById(R.id.txt_tip);
      if (txtTip == null) {
        break missingView;
      }

      // Reached only when all five lookups succeed. The RelativeLayout cast fails if the root has
      // another type.
      return new ItemHxbTopBinding((RelativeLayout) rootView, topMore, txtMoney, txtMore, txtSong,
          txtTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
