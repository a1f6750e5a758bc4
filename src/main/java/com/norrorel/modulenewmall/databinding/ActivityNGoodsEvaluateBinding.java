/*
 * Binds the activity_n_goods_evaluate layout to seven typed view fields. The inflate overloads
 * create the tree and pass it to bind. bind looks the views up in declaration order and throws a
 * NullPointerException naming the first one missing, so a returned binding holds no null view. The
 * root must be a LinearLayout, since bind casts it.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulenewmall.R;

public final class ActivityNGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView recEvaluate;

  @NonNull
  public final RecyclerView recTitle;

  /**
   * Has the same name as the viewContent fields in the other bindings of this package but is typed
   * SmartRefreshLayout here, so code written against a LinearLayout viewContent does not apply to
   * it.
   */
  @NonNull
  public final SmartRefreshLayout viewContent;

  /**
   * Typed as plain View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityNGoodsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCart, @NonNull ImageView ivMenu, @NonNull RecyclerView recEvaluate,
      @NonNull RecyclerView recTitle, @NonNull SmartRefreshLayout viewContent,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivMenu = ivMenu;
    this.recEvaluate = recEvaluate;
    this.recTitle = recTitle;
    this.viewContent = viewContent;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind receives the layout root, not the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_n_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNGoodsEvaluateBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // missingId is assigned before each lookup, so the break takes the failing field's name to the
    // throw below.
    missing: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missing;
      }

      missingId = "ivCart";
      ImageView ivCart = rootView.findViewById(R.id.iv_cart);
      if (ivCart == null) {
        break missing;
      }

      missingId = "ivMenu";
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missing;
      }

      missingId = "recEvaluate";
      RecyclerView recEvaluate = rootView.findViewById(R.id.rec_evaluate);
      if (recEvaluate == null) {
        break missing;
      }

      missingId = "recTitle";
      RecyclerView recTitle = rootView.findViewById(R.id.rec_title);
      if (recTitle == null) {
        break missing;
      }

      missingId = "viewContent";
      SmartRefreshLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missing;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missing;
      }

      // For example, if rec_title is missing, recEvaluate is found but recTitle comes back null.
      // The break fires with missingId "recTitle" and this return is skipped.
      return new ActivityNGoodsEvaluateBinding((LinearLayout) rootView, ivBack, ivCart, ivMenu,
          recEvaluate, recTitle, viewContent, viewStatusBar);
    }
    // The message names the field, not the resource, for example "viewStatusBar" for
    // view_status_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
