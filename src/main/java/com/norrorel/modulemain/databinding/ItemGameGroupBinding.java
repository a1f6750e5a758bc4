/*
 * Inflates item_game_group and holds typed references to its eleven named child views plus the
 * RelativeLayout root, so callers read fields instead of repeating findViewById. Either inflate
 * overload produces the view tree and hands it to bind. bind looks up each child by resource ID,
 * stops at the first absent one and throws. Otherwise it builds the instance through the private
 * constructor, which sets every final field once.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.en.libcommon.widget.CashCouponView;
import com.norrorel.modulemain.R;

public final class ItemGameGroupBinding implements ViewBinding {

	/**
	 * Kept private and reached through getRoot, which returns it typed as a RelativeLayout rather
	 * than a plain View.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final FrameLayout flImg;

	@NonNull
	public final ImageView ivGoodsCover;

	@NonNull
	public final ImageView ivSort;

	@NonNull
	public final LinearLayout llTag;

	/**
	 * Typed as CashCouponView, so if the layout puts another view type under ll_tag_left, bind
	 * fails with a ClassCastException rather than the missing-view error.
	 */
	@NonNull
	public final CashCouponView llTagLeft;

	@NonNull
	public final SuperTextView tvButton;

	@NonNull
	public final TextView tvGoodsName;

	@NonNull
	public final TextView tvGoodsPrice;

	@NonNull
	public final TextView tvPerson;

	@NonNull
	public final TextView tvRanking;

	@NonNull
	public final TextView tvShareMoneySpec;

	private ItemGameGroupBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImg,
			@NonNull ImageView ivGoodsCover, @NonNull ImageView ivSort, @NonNull LinearLayout llTag,
			@NonNull CashCouponView llTagLeft, @NonNull SuperTextView tvButton,
			@NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
			@NonNull TextView tvPerson, @NonNull TextView tvRanking,
			@NonNull TextView tvShareMoneySpec) {
		this.rootView = rootView;
		this.flImg = flImg;
		this.ivGoodsCover = ivGoodsCover;
		this.ivSort = ivSort;
		this.llTag = llTag;
		this.llTagLeft = llTagLeft;
		this.tvButton = tvButton;
		this.tvGoodsName = tvGoodsName;
		this.tvGoodsPrice = tvGoodsPrice;
		this.tvPerson = tvPerson;
		this.tvRanking = tvRanking;
		this.tvShareMoneySpec = tvShareMoneySpec;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGameGroupBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching gives the root its layout params from parent.
		// Attaching is a separate step below, so attachToParent true with a null parent fails at
		// addView.
		View root = inflater.inflate(R.layout.item_game_group, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGameGroupBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		// The labeled block gives every failed lookup a single exit: break skips the constructor
		// call and falls through to the throw after the block.
		missing:
		{
			missingId = "flImg";
			// findViewById searches rootView and all its descendants. Lookups run in field order,
			// so if both fl_img and iv_sort are absent the message names only flImg.
			FrameLayout flImg = rootView.findViewById(R.id.fl_img);
			if (flImg == null) {
				break missing;
			}

			missingId = "ivGoodsCover";
			ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
			if (ivGoodsCover == null) {
				break missing;
			}

			missingId = "ivSort";
			ImageView ivSort = rootView.findViewById(R.id.iv_sort);
			if (ivSort == null) {
				break missing;
			}

			missingId = "llTag";
			LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
			if (llTag == null) {
				break missing;
			}

			missingId = "llTagLeft";
			CashCouponView llTagLeft = rootView.findViewById(R.id.ll_tag_left);
			if (llTagLeft == null) {
				break missing;
			}

			missingId = "tvButton";
			SuperTextView tvButton = rootView.findViewById(R.id.tv_button);
			if (tvButton == null) {
				break missing;
			}

			missingId = "tvGoodsName";
			TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
			if (tvGoodsName == null) {
				break missing;
			}

			missingId = "tvGoodsPrice";
			TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
			if (tvGoodsPrice == null) {
				break missing;
			}

			missingId = "tvPerson";
			TextView tvPerson = rootView.findViewById(R.id.tv_person);
			if (tvPerson == null) {
				break missing;
			}

			missingId = "tvRanking";
			TextView tvRanking = rootView.findViewById(R.id.tv_ranking);
			if (tvRanking == null) {
				break missing;
			}

			missingId = "tvShareMoneySpec";
			TextView tvShareMoneySpec = rootView.findViewById(R.id.tv_share_money_spec);
			if (tvShareMoneySpec == null) {
				break missing;
			}

			// The cast assumes the inflated root is a RelativeLayout; any other root type throws
			// ClassCastException here, after all children were found.
			return new ItemGameGroupBinding((RelativeLayout) rootView, flImg, ivGoodsCover, ivSort,
					llTag, llTagLeft, tvButton, tvGoodsName, tvGoodsPrice, tvPerson, tvRanking,
					tvShareMoneySpec);
		}
		// Reports the Java field name, not the resource name: a missing tv_share_money_spec yields
		// "Missing required view with ID: tvShareMoneySpec".
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
