/*
 * Gives typed access to the views of the fragment_n_default_goods_details layout: a title bar with
 * three titled sections, three plain View fields, a status-bar view, a title-bar background and a
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind, and bind can
 * also wrap an already inflated view. bind looks up seventeen child views in a fixed order and
 * throws on the first absent one. A returned instance therefore holds only non-null views, and
 * getRoot gives back the top LinearLayout.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

/**
 * Every field is final and set only by the private constructor, so an instance always reflects the
 * view tree it was bound to.
 */
public final class FragmentNDefaultGoodsDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llDetailsTitle;

  @NonNull
  public final LinearLayout llEvaluateTitle;

  @NonNull
  public final LinearLayout llGoodsTitle;

  @NonNull
  public final LinearLayout llTextTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * view1, view2 and view3 are typed as plain View, so callers get no subclass methods without a
   * cast of their own.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTitleBarBg;

  /**
   * Takes the views exactly as bind found them and checks nothing. Argument order must match the
   * field order used in bind's call.
   */
  private FragmentNDefaultGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCart, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llDetailsTitle, @NonNull LinearLayout llEvaluateTitle,
      @NonNull LinearLayout llGoodsTitle, @NonNull LinearLayout llTextTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View viewStatusBar,
      @NonNull View viewTitleBarBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivMenu = ivMenu;
    this.llDetailsTitle = llDetailsTitle;
    this.llEvaluateTitle = llEvaluateTitle;
    this.llGoodsTitle = llGoodsTitle;
    this.llTextTitle = llTextTitle;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBarBg = viewTitleBarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNDefaultGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentNDefaultGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets the parent's layout params without being
    // added. The addView below adds it exactly once.
    View root = inflater.inflate(R.layout.fragment_n_default_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root already sits in parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its subtree. rootView itself must be a LinearLayout, or the
   * cast at construction throws ClassCastException after all seventeen lookups succeed.
   */
  @NonNull
  public static FragmentNDefaultGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    // The first null ends the search: with ll_goods_title and tv_title2 both absent, only
    // llGoodsTitle is reported.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivCart";
      ImageView ivCart = rootView.findViewById(R.id.iv_cart);
      if (ivCart == null) {
        break missingId;
      }

      missingId = "ivMenu";
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "llDetailsTitle";
      LinearLayout llDetailsTitle = rootView.findViewById(R.id.ll_details_title);
      if (llDetailsTitle == null) {
        break missingId;
      }

      missingId = "llEvaluateTitle";
      LinearLayout llEvaluateTitle = rootView.findViewById(R.id.ll_evaluate_title);
      if (llEvaluateTitle == null) {
        break missingId;
      }

      missingId = "llGoodsTitle";
      LinearLayout llGoodsTitle = rootView.findViewById(R.id.ll_goods_title);
      if (llGoodsTitle == null) {
        break missingId;
      }

      missingId = "llTextTitle";
      LinearLayout llTextTitle = rootView.findViewById(R.id.ll_text_title);
      if (llTextTitle == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      missingId = "tvTitle3";
      TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
      if (tvTitle3 == null) {
        break missingId;
      }

      missingId = "view1";
      // The resource IDs carry underscores (view_1) while the messages use field names. A missing
      // view_2 is reported as "view2".
      View view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view_2);
      if (view2 == null) {
        break missingId;
      }

      missingId = "view3";
      View view3 = rootView.findViewById(R.id.view_3);
      if (view3 == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      missingId = "viewTitleBarBg";
      View viewTitleBarBg = rootView.findViewById(R.id.view_title_bar_bg);
      if (viewTitleBarBg == null) {
        break missingId;
      }

      return new FragmentNDefaultGoodsDetailsBinding((LinearLayout) rootView, ivBack, ivCart, ivMenu,
          llDetailsTitle, llEvaluateTitle, llGoodsTitle, llTextTitle, recyclerView, rlTitle,
          tvTitle1, tvTitle2, tvTitle3, view1, view2, view3, viewStatusBar, viewTitleBarBg);
    }
    // Reached only through a break, with missingId holding the field name of the first absent
    // view. For example, a missing view_title_bar_bg gives "Missing required view with ID:
    // viewTitleBarBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
