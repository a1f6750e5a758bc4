/*
 * Typed references to the cart layout's views: a LinearLayout root, ivAllCheck and ivBack images,
 * the recLovely RecyclerView, and tvCollect, tvConfirm, tvRight and tvTotalPrice text views. It
 * also holds a SmartRefreshLayout and a status bar view. inflate creates the tree and passes it to
 * bind, which finds all nine children by id and either builds the binding or throws naming the
 * first one missing.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNCartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAllCheck;

  public final ImageView ivBack;

  public final RecyclerView recLovely;

  public final TextView tvCollect;

  public final TextView tvConfirm;

  public final TextView tvRight;

  public final TextView tvTotalPrice;

  public final SmartRefreshLayout viewContent;

  public final View viewStatusBar;

  private ActivityNCartBinding(LinearLayout rootView, ImageView ivAllCheck,
      ImageView ivBack, RecyclerView recLovely, TextView tvCollect,
      TextView tvConfirm, TextView tvRight, TextView tvTotalPrice,
      SmartRefreshLayout viewContent, View viewStatusBar) {
    this.rootView = rootView;
    this.ivAllCheck = ivAllCheck;
    this.ivBack = ivBack;
    this.recLovely = recLovely;
    this.tvCollect = tvCollect;
    this.tvConfirm = tvConfirm;
    this.tvRight = tvRight;
    this.tvTotalPrice = tvTotalPrice;
    this.viewContent = viewContent;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the inflater itself never attaches, so
   * the root is added here at most once.
   */
  public static ActivityNCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_n_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNCartBinding bind(View rootView) {
    // name of the first required view that is missing
    String missingName;
    // A labeled block: a break jumps straight to the throw below, while the success path returns
    // from inside, so the throw runs only after a failed lookup.
    missingId: {
      // missingName is set before each lookup, so when that lookup returns null the break leaves
      // with that view's name still stored.
      missingName = "ivAllCheck";
      ImageView ivAllCheck = rootView.findViewById(R.id.iv_all_check);
      if (ivAllCheck == null) {
        break missingId;
      }

      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "recLovely";
      // This id keeps a capital letter, rec_Lovely, unlike the others, so renaming it in the
      // layout means changing this reference too.
      RecyclerView recLovely = rootView.findViewById(R.id.rec_Lovely);
      if (recLovely == null) {
        break missingId;
      }

      missingName = "tvCollect";
      TextView tvCollect = rootView.findViewById(R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      missingName = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingName = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingName = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingName = "viewContent";
      SmartRefreshLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      missingName = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityNCartBinding((LinearLayout) rootView, ivAllCheck, ivBack, recLovely,
          tvCollect, tvConfirm, tvRight, tvTotalPrice, viewContent, viewStatusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
