/*
 * Wraps the item_hxb_teamwork_order layout as a ViewBinding. inflate builds the view tree and
 * passes it to bind. bind resolves the image view and ten text views by ID and hands them, with
 * the LinearLayout root, to the private constructor. Since bind is the only path to that
 * constructor, every instance holds all eleven child views, none of them null, for callers to fill
 * in. If the layout lacks one of the IDs, bind throws a NullPointerException naming the field; if
 * the root is not a LinearLayout, the cast fails instead.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemHxbTeamworkOrderBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. It is typed LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * YLCircleImageView found under R.id.img_goods. Like every public view field here, bind sets it
   * once and it cannot be reassigned.
   */
  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtSpec;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTips;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemHxbTeamworkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView imgGoods, @NonNull TextView txtContent, @NonNull TextView txtCount,
      @NonNull TextView txtGoodsName, @NonNull TextView txtLeft, @NonNull TextView txtNumber,
      @NonNull TextView txtPrice, @NonNull TextView txtRight, @NonNull TextView txtSpec,
      @NonNull TextView txtState, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.txtContent = txtContent;
    this.txtCount = txtCount;
    this.txtGoodsName = txtGoodsName;
    this.txtLeft = txtLeft;
    this.txtNumber = txtNumber;
    this.txtPrice = txtPrice;
    this.txtRight = txtRight;
    this.txtSpec = txtSpec;
    this.txtState = txtState;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHxbTeamworkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemHxbTeamworkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new view. Passing
    // false keeps root pointing at the inflated layout while parent still supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_hxb_teamwork_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbTeamworkOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    // Each break leaves this block and falls through to the throw, with missingId holding the name
    // set just before the failed lookup. For example, if txt_count is absent, img_goods and
    // txt_content resolve, missingId is "txtCount", and the message ends with that name.
    missingView: {
      // The name is set before the lookup so that it is already current if this lookup breaks out.
      missingId = "imgGoods";
      YLCircleImageView imgGoods = (YLCircleImageView) rootView.findViewById(R.id.img_goods);
      if (imgGoods == null) {
        break missingView;
      }

      missingId = "txtContent";
      TextView txtContent = (TextView) rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingView;
      }

      missingId = "txtCount";
      TextView txtCount = (TextView) rootView.findViewById(R.id.txt_count);
      if (txtCount == null) {
        break missingView;
      }

      missingId = "txtGoodsName";
      TextView txtGoodsName = (TextView) rootView.findViewById(R.id.txt_goods_name);
      if (txtGoodsName == null) {
        break missingView;
      }

      missingId = "txtLeft";
      TextView txtLeft = (TextView) rootView.findViewById(R.id.txt_left);
      if (txtLeft == null) {
        break missingView;
      }

      missingId = "txtNumber";
      TextView txtNumber = (TextView) rootView.findViewById(R.id.txt_number);
      if (txtNumber == null) {
        break missingView;
      }

      missingId = "txtPrice";
      TextView txtPrice = (TextView) rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingView;
      }

      missingId = "txtRight";
      TextView txtRight = (TextView) rootView.findViewById(R.id.txt_right);
      if (txtRight == null) {
        break missingView;
      }

      missingId = "txtSpec";
      TextView txtSpec = (TextView) rootView.findViewById(R.id.txt_spec);
      if (txtSpec == null) {
        break missingView;
      }

      missingId = "txtState";
      TextView txtState = (TextView) rootView.findViewById(R.id.txt_state);
      if (txtState == null) {
        break missingView;
      }

      missingId = "txtTips";
      TextView txtTips = (TextView) rootView.findViewById(R.id.txt_tips);
      if (txtTips == null) {
        break missingView;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemHxbTeamworkOrderBinding((LinearLayout) rootView, imgGoods, txtContent, txtCount,
          txtGoodsName, txtLeft, txtNumber, txtPrice, txtRight, txtSpec, txtState, txtTips);
    }
    // Reached only through a break, so missingId always names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
