/*
 * Inflates item_group_coupon_unused and binds an ImageView, a LinearLayout and four TextViews
 * under a LinearLayout root. Both inflate overloads pass the inflated tree to bind. bind resolves
 * the six children in declaration order and either constructs the binding or throws, naming the
 * first absent field. The fields are public and final, so holders read them directly and cannot
 * reassign them.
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

import com.norrorel.modulemain.R;

public final class ItemGroupCouponUnusedBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivQrCode;

	/**
	 * Typed as LinearLayout, so the view under ll_coupon_bg must be a LinearLayout or a subclass;
	 * otherwise the assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final LinearLayout llCouponBg;

	@NonNull
	public final TextView tvCouponDescribe;

	@NonNull
	public final TextView tvCouponNum;

	@NonNull
	public final TextView tvCouponTitle;

	@NonNull
	public final TextView tvTime;

	private ItemGroupCouponUnusedBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivQrCode, @NonNull LinearLayout llCouponBg,
			@NonNull TextView tvCouponDescribe, @NonNull TextView tvCouponNum, @NonNull TextView tvCouponTitle,
			@NonNull TextView tvTime) {
		this.rootView = rootView;
		this.ivQrCode = ivQrCode;
		this.llCouponBg = llCouponBg;
		this.tvCouponDescribe = tvCouponDescribe;
		this.tvCouponNum = tvCouponNum;
		this.tvCouponTitle = tvCouponTitle;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGroupCouponUnusedBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and leaves the view detached; the caller adds it and supplies
		// its layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGroupCouponUnusedBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_group_coupon_unused, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGroupCouponUnusedBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "ivQrCode";
			// This ID is written in camel case in the layout, unlike the snake-case IDs that
			// follow, so R.id.ivQrCode and the field name coincide.
			ImageView ivQrCode = rootView.findViewById(R.id.ivQrCode);
			if (ivQrCode == null) {
				break missing;
			}

			missingId = "llCouponBg";
			LinearLayout llCouponBg = rootView.findViewById(R.id.ll_coupon_bg);
			if (llCouponBg == null) {
				break missing;
			}

			missingId = "tvCouponDescribe";
			TextView tvCouponDescribe = rootView.findViewById(R.id.tv_coupon_describe);
			if (tvCouponDescribe == null) {
				break missing;
			}

			missingId = "tvCouponNum";
			TextView tvCouponNum = rootView.findViewById(R.id.tv_coupon_num);
			if (tvCouponNum == null) {
				break missing;
			}

			missingId = "tvCouponTitle";
			TextView tvCouponTitle = rootView.findViewById(R.id.tv_coupon_title);
			if (tvCouponTitle == null) {
				break missing;
			}

			missingId = "tvTime";
			TextView tvTime = rootView.findViewById(R.id.tv_time);
			if (tvTime == null) {
				break missing;
			}

			return new ItemGroupCouponUnusedBinding((LinearLayout) rootView, ivQrCode, llCouponBg,
					tvCouponDescribe, tvCouponNum, tvCouponTitle, tvTime);
		}
		// If ll_coupon_bg is absent, the message reads "Missing required view with ID: llCouponBg"
		// and the four later lookups are never tried.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
