/*
 * Wraps the root LinearLayout of item_footer_collection_rerecord and binds no child views, so
 * building it only needs the root. Both inflate overloads end in bind, the only place where the
 * root is checked against null and cast to LinearLayout.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemFooterCollectionRerecordBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	private ItemFooterCollectionRerecordBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemFooterCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemFooterCollectionRerecordBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets parent supply layout params without adding
		// the view. Adding happens only in the next step, so attachToParent true needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.item_footer_collection_rerecord, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemFooterCollectionRerecordBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ItemFooterCollectionRerecordBinding((LinearLayout) rootView);
	}
}
