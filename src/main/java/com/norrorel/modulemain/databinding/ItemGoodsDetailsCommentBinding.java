/*
 * Inflates item_goods_details_comment and collects its image, RecyclerView and three text views
 * under a RelativeLayout root. Callers either go through inflate, which passes the new tree to
 * bind, or call bind directly on an existing view. bind resolves all five children in a fixed
 * order and throws on the first missing one. The RecyclerView is only referenced here; its adapter
 * and layout manager are left to the caller.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemGoodsDetailsCommentBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView imgComment;

	@NonNull
	public final RecyclerView rcy;

	@NonNull
	public final TextView txtCommentContent;

	@NonNull
	public final TextView txtCommentName;

	@NonNull
	public final TextView txtCommentTime;

	private ItemGoodsDetailsCommentBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView imgComment, @NonNull RecyclerView rcy,
			@NonNull TextView txtCommentContent, @NonNull TextView txtCommentName,
			@NonNull TextView txtCommentTime) {
		this.rootView = rootView;
		this.imgComment = imgComment;
		this.rcy = rcy;
		this.txtCommentContent = txtCommentContent;
		this.txtCommentName = txtCommentName;
		this.txtCommentTime = txtCommentTime;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
		// This overload inflates with no parent and never attaches, so the root's layout_*
		// attributes produce no LayoutParams until a container supplies them.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemGoodsDetailsCommentBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_goods_details_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemGoodsDetailsCommentBinding bind(@NonNull View rootView) {
		// Each lookup records the binding field name reported if its view is missing
		String missingId;
		missing:
		{
			missingId = "imgComment";
			ImageView imgComment = rootView.findViewById(R.id.img_comment);
			if (imgComment == null) {
				break missing;
			}

			missingId = "rcy";
			// findViewById walks the whole subtree under rootView, so rcy need not be a direct
			// child of the root.
			RecyclerView rcy = rootView.findViewById(R.id.rcy);
			if (rcy == null) {
				break missing;
			}

			missingId = "txtCommentContent";
			TextView txtCommentContent = rootView.findViewById(R.id.txt_comment_content);
			if (txtCommentContent == null) {
				break missing;
			}

			missingId = "txtCommentName";
			TextView txtCommentName = rootView.findViewById(R.id.txt_comment_name);
			if (txtCommentName == null) {
				break missing;
			}

			missingId = "txtCommentTime";
			TextView txtCommentTime = rootView.findViewById(R.id.txt_comment_time);
			if (txtCommentTime == null) {
				break missing;
			}

			// Every argument is non-null by this point, matching the @NonNull fields. The cast on
			// rootView throws ClassCastException if the layout root is not a RelativeLayout.
			return new ItemGoodsDetailsCommentBinding((RelativeLayout) rootView, imgComment, rcy,
					txtCommentContent, txtCommentName, txtCommentTime);
		}
		// For example, if txt_comment_time is missing after the first four lookups succeed, the
		// message is "Missing required view with ID: txtCommentTime".
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
