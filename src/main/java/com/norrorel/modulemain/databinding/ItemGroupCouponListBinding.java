/*
 * Inflates item_group_coupon_list and binds eight child views to final fields under a LinearLayout
 * root: two LinearLayout containers, an ImageView and five TextViews. The inflate overloads funnel
 * into bind. bind resolves the children one by one in field order and throws a
 * NullPointerException naming the first field whose view is absent. A successful bind means every
 * field is non-null, so callers can set text and visibility without null checks.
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

public final class ItemGroupCouponListBinding implements ViewBinding {

	/**
	 * Returned by getRoot as a LinearLayout; this is the view to attach to a container or hand to
	 * a holder.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView imgGroupState;

	@NonNull
	public final LinearLayout llGoodsUse;

	@NonNull
	public final LinearLayout llGroupDiscount;

	@NonNull
	public final TextView tvCouponTitle;

	@NonNull
	public final TextView tvGroupDescribe;

	@NonNull
	public final TextView tvGroupDiscount;

	@NonNull
	public final TextView tvGroupTime;

	@NonNull
	public final TextView txtGoodsUse;

	private ItemGroupCouponListBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView imgGroupState, @NonNull LinearLayout llGoodsUse,
			@NonNull LinearLayout llGroupDiscount,
			@NonNull TextView tvCouponTitle, @NonNull TextView tvGroupDescribe,
			@NonNull TextView tvGroupDiscount, @NonNull TextView tvGroupTime,
			@NonNull TextView txtGoodsUse) {
		this.rootView = rootView;
		this.imgGroupState = imgGroupState;
		this.llGoodsUse = llGoodsUse;
		this.llGroupDiscount = llGroupDiscount;
		this.tvCouponTitle = tvCouponTitle;
		this.tvGroupDescribe = tvGroupDescribe;
		this.tvGroupDiscount = tvGroupDiscount;
		this.tvGroupTime = tvGroupTime;
		this.txtGoodsUse = txtGoodsUse;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGroupCouponListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGroupCouponListBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so inflation never adds the view itself. The addView
		// below is the only attach step and needs a non-null parent.
		View root = inflater.inflate(R.layout.item_group_coupon_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGroupCouponListBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "imgGroupState";
			ImageView imgGroupState = rootView.findViewById(R.id.img_group_state);
			if (imgGroupState == null) {
				break missing;
			}

			missingId = "llGoodsUse";
			LinearLayout llGoodsUse = rootView.findViewById(R.id.ll_goods_use);
			if (llGoodsUse == null) {
				break missing;
			}

			missingId = "llGroupDiscount";
			// ID lookups do not depend on nesting, so ll_group_discount is found wherever it sits
			// under rootView. If two views share an ID, findViewById returns the first one found
			// in traversal.
			LinearLayout llGroupDiscount = rootView.findViewById(R.id.ll_group_discount);
			if (llGroupDiscount == null) {
				break missing;
			}

			missingId = "tvCouponTitle";
			TextView tvCouponTitle = rootView.findViewById(R.id.tv_coupon_title);
			if (tvCouponTitle == null) {
				break missing;
			}

			missingId = "tvGroupDescribe";
			TextView tvGroupDescribe = rootView.findViewById(R.id.tv_group_describe);
			if (tvGroupDescribe == null) {
				break missing;
			}

			missingId = "tvGroupDiscount";
			TextView tvGroupDiscount = rootView.findViewById(R.id.tv_group_discount);
			if (tvGroupDiscount == null) {
				break missing;
			}

			missingId = "tvGroupTime";
			TextView tvGroupTime = rootView.findViewById(R.id.tv_group_time);
			if (tvGroupTime == null) {
				break missing;
			}

			missingId = "txtGoodsUse";
			TextView txtGoodsUse = rootView.findViewById(R.id.txt_goods_use);
			if (txtGoodsUse == null) {
				break missing;
			}

			// The cast relies on the layout root being a LinearLayout; a different root type
			// throws ClassCastException rather than the missing-view error.
			return new ItemGroupCouponListBinding((LinearLayout) rootView, imgGroupState,
					llGoodsUse, llGroupDiscount, tvCouponTitle, tvGroupDescribe, tvGroupDiscount,
					tvGroupTime, txtGoodsUse);
		}
		// For example, if only txt_goods_use is absent, seven lookups succeed and the message ends
		// in txtGoodsUse.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
