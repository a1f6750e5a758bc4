/*
 * Binds the evaluation section head of a goods-details layout under a LinearLayout root. It holds
 * an evaluation row, an evaluation list and five text views. Both inflate paths funnel into bind,
 * which resolves the seven children in field order and builds the binding only once all of them
 * are found.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsCenter1HeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the list found under rec_evaluate, so setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recEvaluate;

  @NonNull
  public final RelativeLayout rlEvaluate;

  @NonNull
  public final TextView tvBadGradeNum;

  @NonNull
  public final TextView tvCenterGradeNum;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvGoodGradeNum;

  @NonNull
  public final TextView tvImageGradeNum;

  private ItemNGoodsDetailsCenter1HeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recEvaluate, @NonNull RelativeLayout rlEvaluate,
      @NonNull TextView tvBadGradeNum, @NonNull TextView tvCenterGradeNum,
      @NonNull TextView tvEvaluate, @NonNull TextView tvGoodGradeNum,
      @NonNull TextView tvImageGradeNum) {
    this.rootView = rootView;
    this.recEvaluate = recEvaluate;
    this.rlEvaluate = rlEvaluate;
    this.tvBadGradeNum = tvBadGradeNum;
    this.tvCenterGradeNum = tvCenterGradeNum;
    this.tvEvaluate = tvEvaluate;
    this.tvGoodGradeNum = tvGoodGradeNum;
    this.tvImageGradeNum = tvImageGradeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsCenter1HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsCenter1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the section's own root, as bind's cast
    // requires, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_n_goods_details_center1_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsCenter1HeadBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and reports that name.
    String missingId;
    missingId: {
      // The block exits at the first null, so a head lacking both rl_evaluate and
      // tv_image_grade_num reports only rlEvaluate.
      missingId = "recEvaluate";
      RecyclerView recEvaluate = rootView.findViewById(R.id.rec_evaluate);
      if (recEvaluate == null) {
        break missingId;
      }

      missingId = "rlEvaluate";
      RelativeLayout rlEvaluate = rootView.findViewById(R.id.rl_evaluate);
      if (rlEvaluate == null) {
        break missingId;
      }

      missingId = "tvBadGradeNum";
      TextView tvBadGradeNum = rootView.findViewById(R.id.tv_bad_grade_num);
      if (tvBadGradeNum == null) {
        break missingId;
      }

      missingId = "tvCenterGradeNum";
      TextView tvCenterGradeNum = rootView.findViewById(R.id.tv_center_grade_num);
      if (tvCenterGradeNum == null) {
        break missingId;
      }

      missingId = "tvEvaluate";
      TextView tvEvaluate = rootView.findViewById(R.id.tv_evaluate);
      if (tvEvaluate == null) {
        break missingId;
      }

      missingId = "tvGoodGradeNum";
      TextView tvGoodGradeNum = rootView.findViewById(R.id.tv_good_grade_num);
      if (tvGoodGradeNum == null) {
        break missingId;
      }

      missingId = "tvImageGradeNum";
      TextView tvImageGradeNum = rootView.findViewById(R.id.tv_image_grade_num);
      if (tvImageGradeNum == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // all lookups pass.
      return new ItemNGoodsDetailsCenter1HeadBinding((LinearLayout) rootView, recEvaluate,
          rlEvaluate, tvBadGradeNum, tvCenterGradeNum, tvEvaluate, tvGoodGradeNum, tvImageGradeNum);
    }
    // For example, a missing tv_good_grade_num produces "Missing required view with ID:
    // tvGoodGradeNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
