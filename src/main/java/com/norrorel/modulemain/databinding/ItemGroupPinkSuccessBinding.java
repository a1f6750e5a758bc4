/*
 * Inflates item_group_pink_success and binds its ImageView and two TextViews under a LinearLayout
 * root. bind looks up ivAvatar, tvName and tvPhone in that order and throws on the first one
 * missing. Otherwise it builds the binding with all three fields non-null.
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

public final class ItemGroupPinkSuccessBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivAvatar;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvPhone;

	private ItemGroupPinkSuccessBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivAvatar, @NonNull TextView tvName,
			@NonNull TextView tvPhone) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.tvName = tvName;
		this.tvPhone = tvPhone;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGroupPinkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGroupPinkSuccessBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only informs layout params during inflation. Attaching happens in the next step,
		// which fails on a null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_group_pink_success, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGroupPinkSuccessBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "ivAvatar";
			// The resource IDs here match the field names exactly, so the field named in a failure
			// message is also the ID to look for in the layout.
			ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
			if (ivAvatar == null) {
				break missing;
			}

			missingId = "tvName";
			TextView tvName = rootView.findViewById(R.id.tvName);
			if (tvName == null) {
				break missing;
			}

			missingId = "tvPhone";
			TextView tvPhone = rootView.findViewById(R.id.tvPhone);
			if (tvPhone == null) {
				break missing;
			}

			// Throws ClassCastException if the layout root is not a LinearLayout.
			return new ItemGroupPinkSuccessBinding((LinearLayout) rootView, ivAvatar, tvName,
					tvPhone);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
