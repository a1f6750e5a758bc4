/*
 * Binds the item_explain_reward layout: a LinearLayout root with two ImageViews, a LinearLayout
 * under the id layout, and TextViews under txt_title, txt_title_1 to txt_title_3 and txt_content_1
 * to txt_content_3. inflate produces the tree detached and attaches it only on request; bind then
 * resolves the ten ids in the order written, stopping at the first missing one, and only after all
 * succeed builds the binding whose final fields are set once.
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

public final class ItemExplainRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtContent1;

  @NonNull
  public final TextView txtContent2;

  @NonNull
  public final TextView txtContent3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  private ItemExplainRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgVip, @NonNull LinearLayout layout, @NonNull TextView txtContent1,
      @NonNull TextView txtContent2, @NonNull TextView txtContent3, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2, @NonNull TextView txtTitle3) {
    this.rootView = rootView;
    this.img = img;
    this.imgVip = imgVip;
    this.layout = layout;
    this.txtContent1 = txtContent1;
    this.txtContent2 = txtContent2;
    this.txtContent3 = txtContent3;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplainRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: with a null parent no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplainRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so the root is attached by addView
    // instead.
    View root = inflater.inflate(R.layout.item_explain_reward, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplainRewardBinding bind(@NonNull View rootView) {
    // The field name of each required view is noted before the lookup, for the error message.
    String missingId;
    // The lookups run in the order written, so when several ids are missing the error names the
    // earliest in this list, e.g. imgVip before txtTitle2.
    missingId: {
      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "imgVip";
      // Field names drop the underscores of the ids, so a missing img_vip is reported as imgVip.
      ImageView imgVip = rootView.findViewById(R.id.img_vip);
      if (imgVip == null) {
        break missingId;
      }

      missingId = "layout";
      // A view of another type under this id throws ClassCastException rather than reaching the
      // missing-view path.
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "txtContent1";
      TextView txtContent1 = rootView.findViewById(R.id.txt_content_1);
      if (txtContent1 == null) {
        break missingId;
      }

      missingId = "txtContent2";
      TextView txtContent2 = rootView.findViewById(R.id.txt_content_2);
      if (txtContent2 == null) {
        break missingId;
      }

      missingId = "txtContent3";
      TextView txtContent3 = rootView.findViewById(R.id.txt_content_3);
      if (txtContent3 == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      missingId = "txtTitle1";
      TextView txtTitle1 = rootView.findViewById(R.id.txt_title_1);
      if (txtTitle1 == null) {
        break missingId;
      }

      missingId = "txtTitle2";
      TextView txtTitle2 = rootView.findViewById(R.id.txt_title_2);
      if (txtTitle2 == null) {
        break missingId;
      }

      missingId = "txtTitle3";
      TextView txtTitle3 = rootView.findViewById(R.id.txt_title_3);
      if (txtTitle3 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemExplainRewardBinding((LinearLayout) rootView, img, imgVip, layout, txtContent1,
          txtContent2, txtContent3, txtTitle, txtTitle1, txtTitle2, txtTitle3);
    }
    // Reached only through a break, with missingId naming the first view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
