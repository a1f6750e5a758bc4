/*
 * Holds typed references to the seven views of the order-comment layout, built either by inflating
 * R.layout.activity_hxb_order_comment or by binding an existing tree. Both inflate methods end in
 * bind, which looks up each view by ID and throws naming the first absent one. Otherwise bind
 * passes them all to the private constructor, so every field of a returned instance is non-null.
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

import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsNum;

  @NonNull
  public final TextView txtGoodsPrice;

  @NonNull
  public final TextView txtGoodsSpec;

  private ActivityHxbOrderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hintLayout, @NonNull ImageView imgGoods, @NonNull TextView txtComment,
      @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsNum, @NonNull TextView txtGoodsPrice,
      @NonNull TextView txtGoodsSpec) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.imgGoods = imgGoods;
    this.txtComment = txtComment;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsNum = txtGoodsNum;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtGoodsSpec = txtGoodsSpec;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's top view rather than the parent; parent
    // only supplies layout params, and attaching with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.activity_hxb_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's LinearLayout; the cast happens after all seven lookups,
   * so a wrong top type surfaces as ClassCastException, not as the missing-view exception.
   */
  @NonNull
  public static ActivityHxbOrderCommentBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.hint_layout;
      missingId = "hintLayout";
      // A view found under this ID but not assignable to HintLayout throws ClassCastException at
      // this assignment.
      HintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.img_goods;
      missingId = "imgGoods";
      ImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      missingId = "txtComment";
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_goods_name;
      missingId = "txtGoodsName";
      TextView txtGoodsName = rootView.findViewById(id);
      if (txtGoodsName == null) {
        break missingId;
      }

      // Example: if txt_goods_num is absent, the four lookups before it succeed, this one breaks
      // out, and the message ends with txtGoodsNum; txtGoodsPrice and txtGoodsSpec are then never
      // checked.
      id = R.id.txt_goods_num;
      missingId = "txtGoodsNum";
      TextView txtGoodsNum = rootView.findViewById(id);
      if (txtGoodsNum == null) {
        break missingId;
      }

      id = R.id.txt_goods_price;
      missingId = "txtGoodsPrice";
      TextView txtGoodsPrice = rootView.findViewById(id);
      if (txtGoodsPrice == null) {
        break missingId;
      }

      id = R.id.txt_goods_spec;
      missingId = "txtGoodsSpec";
      TextView txtGoodsSpec = rootView.findViewById(id);
      if (txtGoodsSpec == null) {
        break missingId;
      }

      return new ActivityHxbOrderCommentBinding((LinearLayout) rootView, hintLayout, imgGoods,
          txtComment, txtGoodsName, txtGoodsNum, txtGoodsPrice, txtGoodsSpec);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
