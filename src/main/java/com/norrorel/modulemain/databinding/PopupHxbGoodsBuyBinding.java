/*
 * Binds the popup_hxb_goods_buy layout, whose root is a LinearLayout, to one final field per
 * required child view: an image, a close icon, a list and four text views. Both inflate overloads
 * create the views and then call bind, and bind is also the entry point for a root that is already
 * inflated. bind checks the children one at a time in a fixed order and returns a binding only
 * when every lookup succeeds. Otherwise it throws before any instance exists.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.MaxHeightRecyclerView;
import com.norrorel.modulemain.R;

public final class PopupHxbGoodsBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView img;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightRecyclerView rcyHxb;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProperty;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private PopupHxbGoodsBuyBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView img, @NonNull ImageView imgClose,
      @NonNull MaxHeightRecyclerView rcyHxb, @NonNull TextView txtCount, @NonNull TextView txtPay,
      @NonNull TextView txtPrice, @NonNull TextView txtProperty) {
    this.rootView = rootView;
    this.img = img;
    this.imgClose = imgClose;
    this.rcyHxb = rcyHxb;
    this.txtCount = txtCount;
    this.txtPay = txtPay;
    this.txtPrice = txtPrice;
    this.txtProperty = txtProperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHxbGoodsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHxbGoodsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, which bind must
    // receive. The parent still supplies the type of layout parameters given to that root.
    View root = inflater.inflate(R.layout.popup_hxb_goods_buy, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any lookup is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHxbGoodsBuyBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "img";
      // The assignment casts the found view to the declared type. An ID that belongs to a view of
      // some other class fails with ClassCastException rather than the missing-view exception.
      YLCircleImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingView = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingView = "rcyHxb";
      MaxHeightRecyclerView rcyHxb = rootView.findViewById(R.id.rcy_hxb);
      if (rcyHxb == null) {
        break missingId;
      }

      missingView = "txtCount";
      TextView txtCount = rootView.findViewById(R.id.txt_count);
      if (txtCount == null) {
        break missingId;
      }

      missingView = "txtPay";
      TextView txtPay = rootView.findViewById(R.id.txt_pay);
      if (txtPay == null) {
        break missingId;
      }

      missingView = "txtPrice";
      TextView txtPrice = rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      missingView = "txtProperty";
      TextView txtProperty = rootView.findViewById(R.id.txt_property);
      if (txtProperty == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must stay of that type for
      // bind to succeed.
      return new PopupHxbGoodsBuyBinding((LinearLayout) rootView, img, imgClose, rcyHxb, txtCount,
          txtPay, txtPrice, txtProperty);
    }
    // If img and imgClose are found but rcy_hxb is absent, control breaks here with missingView
    // holding rcyHxb, and the four text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
