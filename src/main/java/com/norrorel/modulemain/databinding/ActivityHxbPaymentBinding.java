/*
 * Binds the activity_hxb_payment layout to typed references for eight views, among them a
 * RecyclerView and a SuperTextView from an outside library. inflate builds the tree from the
 * layout and always routes it through bind. bind checks each id under the root in field order, and
 * either builds a binding holding all eight views or throws, naming the first missing one. The
 * root must be a LinearLayout, and getRoot returns it.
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

import com.android.library.YLCircleImageView;
import com.coorchice.library.SuperTextView;
import com.norrorel.modulemain.R;

public final class ActivityHxbPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBox;

    @NonNull
    public final YLCircleImageView imgPhoto;

    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * This class sets no adapter or layout manager on the RecyclerView; that is left to the code
     * using the binding.
     */
    @NonNull
    public final RecyclerView rcy;

    /**
     * Typed as SuperTextView, so the element with id txt_count must be that class or a subclass. A
     * plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final SuperTextView txtCount;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPay;

    private ActivityHxbPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBox,
            @NonNull YLCircleImageView imgPhoto, @NonNull RelativeLayout layoutBottom,
            @NonNull RecyclerView rcy, @NonNull SuperTextView txtCount,
            @NonNull TextView txtMoney, @NonNull TextView txtName, @NonNull TextView txtPay) {
      this.rootView = rootView;
      this.imgBox = imgBox;
      this.imgPhoto = imgPhoto;
      this.layoutBottom = layoutBottom;
      this.rcy = rcy;
      this.txtCount = txtCount;
      this.txtMoney = txtMoney;
      this.txtName = txtName;
      this.txtPay = txtPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHxbPaymentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false so the returned view is the layout's own root, which
      // bind casts to LinearLayout. With true, LayoutInflater would hand back the parent instead.
      View root = inflater.inflate(R.layout.activity_hxb_payment, parent, false);
      if (attachToParent) {
        // A null parent combined with attachToParent true throws NullPointerException here.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHxbPaymentBinding bind(@NonNull View rootView) {
      // Each lookup records the field name used in the error message if the view is missing.
      int id;
      String missingName;
      missingId: {
        id = R.id.img_box;
        missingName = "imgBox";
        ImageView imgBox = rootView.findViewById(id);
        if (imgBox == null) {
          break missingId;
        }

        id = R.id.img_photo;
        missingName = "imgPhoto";
        YLCircleImageView imgPhoto = rootView.findViewById(id);
        if (imgPhoto == null) {
          break missingId;
        }

        id = R.id.layout_bottom;
        missingName = "layoutBottom";
        RelativeLayout layoutBottom = rootView.findViewById(id);
        if (layoutBottom == null) {
          break missingId;
        }

        id = R.id.rcy;
        missingName = "rcy";
        RecyclerView rcy = rootView.findViewById(id);
        if (rcy == null) {
          break missingId;
        }

        id = R.id.txt_count;
        missingName = "txtCount";
        SuperTextView txtCount = rootView.findViewById(id);
        if (txtCount == null) {
          break missingId;
        }

        // txt_money is the same R.id constant the order details layout uses. This lookup finds
        // this layout's view only because it searches beneath rootView.
        id = R.id.txt_money;
        missingName = "txtMoney";
        TextView txtMoney = rootView.findViewById(id);
        if (txtMoney == null) {
          break missingId;
        }

        id = R.id.txt_name;
        missingName = "txtName";
        TextView txtName = rootView.findViewById(id);
        if (txtName == null) {
          break missingId;
        }

        id = R.id.txt_pay;
        missingName = "txtPay";
        TextView txtPay = rootView.findViewById(id);
        if (txtPay == null) {
          break missingId;
        }

        // The cast happens after all eight lookups, so a non-LinearLayout root fails with
        // ClassCastException rather than a missing-view message.
        return new ActivityHxbPaymentBinding((LinearLayout) rootView, imgBox, imgPhoto,
            layoutBottom, rcy, txtCount, txtMoney, txtName, txtPay);
      }
      // Reached only by a break, so missingName always names the first field whose view was not
      // found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
