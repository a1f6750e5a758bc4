/*
 * Binds the activity_hxb_retail_goods_set layout to four typed views: a HintLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate produces the view tree, and bind
 * resolves each id under its root. It returns a binding only when all four exist and the root is a
 * LinearLayout, and throws otherwise.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

/**
 * 零售设置
 */


public final class ActivityHxbRetailGoodsSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final RecyclerView rcy;

    /**
     * Typed as SmartRefreshLayout, so the element with id srl must be that class or a subclass, or
     * bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView txtRemake;

    private ActivityHxbRetailGoodsSetBinding(@NonNull LinearLayout rootView,
            @NonNull HintLayout hintLayout, @NonNull RecyclerView rcy,
            @NonNull SmartRefreshLayout srl, @NonNull TextView txtRemake) {
      this.rootView = rootView;
      this.hintLayout = hintLayout;
      this.rcy = rcy;
      this.srl = srl;
      this.txtRemake = txtRemake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHxbRetailGoodsSetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbRetailGoodsSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false so bind receives the layout's own root rather than the
      // parent. Any attaching happens afterwards through addView.
      View root = inflater.inflate(R.layout.activity_hxb_retail_goods_set, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHxbRetailGoodsSetBinding bind(@NonNull View rootView) {
      // Each lookup records the field name used in the error message if the view is missing.
      int id;
      String missingName;
      // Lookups run in field order. If both hint_layout and srl are missing, the message names
      // hintLayout, because the first break ends the search.
      missingId: {
        id = R.id.hint_layout;
        missingName = "hintLayout";
        HintLayout hintLayout = rootView.findViewById(id);
        if (hintLayout == null) {
          break missingId;
        }

        id = R.id.rcy;
        missingName = "rcy";
        RecyclerView rcy = rootView.findViewById(id);
        if (rcy == null) {
          break missingId;
        }

        id = R.id.srl;
        missingName = "srl";
        SmartRefreshLayout srl = rootView.findViewById(id);
        if (srl == null) {
          break missingId;
        }

        id = R.id.txt_remake;
        missingName = "txtRemake";
        TextView txtRemake = rootView.findViewById(id);
        if (txtRemake == null) {
          break missingId;
        }

        // rcy, srl and txtRemake are passed in the same order the constructor declares them.
        // Reordering same-typed arguments would not be caught by the compiler.
        return new ActivityHxbRetailGoodsSetBinding((LinearLayout) rootView, hintLayout, rcy, srl,
            txtRemake);
      }
      // The message names the field whose id failed, taken from missingName at the moment of the
      // break.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
