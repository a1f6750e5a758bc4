/*
 * Binds item_game_group_search_type, whose root is itself a RadioButton, and exposes it both as
 * the root and as field rb. bind performs the single lookup and throws if the root does not carry
 * the rb ID.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemGameGroupSearchTypeBinding implements ViewBinding {

	@NonNull
	private final RadioButton rootView;

	@NonNull
	public final RadioButton rb;

	private ItemGameGroupSearchTypeBinding(@NonNull RadioButton rootView,
			@NonNull RadioButton rb) {
		this.rootView = rootView;
		this.rb = rb;
	}

	@Override
	@NonNull
	public RadioButton getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGameGroupSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGameGroupSearchTypeBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Same inflate-then-optional-addView sequence as elsewhere; attachToParent true needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.item_game_group_search_type, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGameGroupSearchTypeBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "rb";
			// A RadioButton has no children, so findViewById can only return the root itself when
			// its ID is rb. On success, rb and rootView are the same object.
			RadioButton rb = rootView.findViewById(R.id.rb);
			if (rb == null) {
				break missing;
			}

			return new ItemGameGroupSearchTypeBinding((RadioButton) rootView, rb);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
