/*
 * Keeps direct references to the fifteen views of the activity_sing_in layout: image views,
 * containers, a RecyclerView, text views, a SuperTextView and a plain View. inflate builds the
 * tree from that layout and hands its root to bind. bind can also be called on an existing tree.
 * bind looks up each view by ID in a fixed order and returns an instance only if all are found, so
 * no field of a returned binding is null. The class holds references only: it sets no adapter,
 * listener or text on any view.
 */
package com.norrorel.modulemain.databinding;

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

import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ActivitySingInBinding implements ViewBinding {

  /**
   * Exposed by getRoot. bind casts the incoming root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDelBar;

  /**
   * Only the reference is held. Any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as SuperTextView. The view under tv_sign_btn must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvSignBtn;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvSingRules;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Typed as plain View, so any view class under view_status_bar satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Several parameters share a type: five TextViews, three LinearLayouts, two ImageViews and two
   * RelativeLayouts. bind's constructor call must keep this exact order, because swapping two
   * same-typed arguments compiles but wires the wrong views.
   */
  private ActivitySingInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSign, @NonNull LinearLayout llContent, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlDelBar,
      @NonNull RecyclerView rvDate, @NonNull TextView tvRight, @NonNull TextView tvScore,
      @NonNull SuperTextView tvSignBtn, @NonNull TextView tvSignNum, @NonNull TextView tvSingRules,
      @NonNull TextView tvTabTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSign = ivSign;
    this.llContent = llContent;
    this.llScore = llScore;
    this.llTop = llTop;
    this.rlDate = rlDate;
    this.rlDelBar = rlDelBar;
    this.rvDate = rvDate;
    this.tvRight = tvRight;
    this.tvScore = tvScore;
    this.tvSignBtn = tvSignBtn;
    this.tvSignNum = tvSignNum;
    this.tvSingRules = tvSingRules;
    this.tvTabTitle = tvTabTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. attachToRoot is false so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sing_in, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingInBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first stores its ID and field name. A null result breaks out of the block, and
    // the throw reports the stored name. Lookups run in field-name order, so with several IDs
    // missing only the first is named. For example, if rv_date and tv_score are both absent,
    // ivBack through rlDelBar are found and the message ends with "rvDate".
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_score;
      missingId = "llScore";
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_top;
      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_date;
      missingId = "rlDate";
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_del_bar;
      missingId = "rlDelBar";
      RelativeLayout rlDelBar = rootView.findViewById(id);
      if (rlDelBar == null) {
        break missingId;
      }

      id = R.id.rv_date;
      missingId = "rvDate";
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_score;
      missingId = "tvScore";
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign_btn;
      missingId = "tvSignBtn";
      SuperTextView tvSignBtn = rootView.findViewById(id);
      if (tvSignBtn == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      missingId = "tvSignNum";
      TextView tvSignNum = rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      // The field name tvSingRules matches the ID tv_sing_rules as spelled. Renaming either side
      // breaks this lookup.
      id = R.id.tv_sing_rules;
      missingId = "tvSingRules";
      TextView tvSingRules = rootView.findViewById(id);
      if (tvSingRules == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new ActivitySingInBinding((LinearLayout) rootView, ivBack, ivSign, llContent, llScore,
          llTop, rlDate, rlDelBar, rvDate, tvRight, tvScore, tvSignBtn, tvSignNum, tvSingRules,
          tvTabTitle, viewStatusBar);
    }
    // Thrown as NullPointerException, with missingId holding the name of the first view that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
