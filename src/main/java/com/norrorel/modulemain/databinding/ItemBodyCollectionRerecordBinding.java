/*
 * Inflates item_body_collection_rerecord and keeps typed references to its LinearLayout root, an
 * inner LinearLayout and four text views. Both inflate overloads pass the new root to bind, which
 * resolves five children by ID in declaration order. It constructs the holder only when every
 * lookup succeeds. The first missing child stops the search and is named in a
 * NullPointerException.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ItemBodyCollectionRerecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.llBodyParent. findViewById also matches the root itself, so this may be the
   * same object as rootView if the root carries that ID.
   */
  @NonNull
  public final LinearLayout llBodyParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtCodeName;

  private ItemBodyCollectionRerecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBodyParent, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView txtCodeName) {
    this.rootView = rootView;
    this.llBodyParent = llBodyParent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.txtCodeName = txtCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is always the item root, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_body_collection_rerecord, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyCollectionRerecordBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before every lookup, so its value at the break is the field that
    // failed.
    missingId: {
      missingId = "llBodyParent";
      LinearLayout llBodyParent = rootView.findViewById(R.id.llBodyParent);
      if (llBodyParent == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "txtCodeName";
      // This field is found through R.id.txt_code_name, unlike the camel-case IDs above; the ID in
      // the layout must match exactly or the lookup returns null.
      TextView txtCodeName = rootView.findViewById(R.id.txt_code_name);
      if (txtCodeName == null) {
        break missingId;
      }

      return new ItemBodyCollectionRerecordBinding((LinearLayout) rootView, llBodyParent, tvName,
          tvPrice, tvTime, txtCodeName);
    }
    // For example, a layout without tvPrice throws "Missing required view with ID: tvPrice", and
    // tvTime is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
