/*
 * Inflates item_head_collection_rerecord and binds three TextViews under a RelativeLayout root.
 * Each inflate overload hands its tree to bind. bind finds tvDate, tvNumber and tvPriceTitle in
 * that order and throws a NullPointerException naming the first one missing. Otherwise it returns
 * a binding whose fields all point into that tree.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemHeadCollectionRerecordBinding implements ViewBinding {

	/**
	 * Private, so the root is reached only through getRoot, which narrows the ViewBinding return
	 * type to RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView tvDate;

	@NonNull
	public final TextView tvNumber;

	@NonNull
	public final TextView tvPriceTitle;

	private ItemHeadCollectionRerecordBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView tvDate, @NonNull TextView tvNumber,
			@NonNull TextView tvPriceTitle) {
		this.rootView = rootView;
		this.tvDate = tvDate;
		this.tvNumber = tvNumber;
		this.tvPriceTitle = tvPriceTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHeadCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHeadCollectionRerecordBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_head_collection_rerecord, parent, false);
		if (attachToParent) {
			// Reached only when attachToParent is true, so a null parent fails here. With false,
			// the caller attaches the root later.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHeadCollectionRerecordBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "tvDate";
			TextView tvDate = rootView.findViewById(R.id.tvDate);
			if (tvDate == null) {
				break missing;
			}

			missingId = "tvNumber";
			TextView tvNumber = rootView.findViewById(R.id.tvNumber);
			if (tvNumber == null) {
				break missing;
			}

			missingId = "tvPriceTitle";
			TextView tvPriceTitle = rootView.findViewById(R.id.tvPriceTitle);
			if (tvPriceTitle == null) {
				break missing;
			}

			// No view is copied: the binding holds the same objects that live in rootView's tree,
			// so changes made through its fields show in the displayed layout.
			return new ItemHeadCollectionRerecordBinding((RelativeLayout) rootView, tvDate,
					tvNumber, tvPriceTitle);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
