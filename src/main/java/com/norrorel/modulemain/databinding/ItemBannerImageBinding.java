/*
 * Binds the item_banner_image layout in three steps: inflation, optional manual attachment to a
 * parent, then a single ID lookup for the banner image before the holder is built. A missing
 * banner_image ends in a NullPointerException rather than a holder with a null field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

public final class ItemBannerImageBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers use it directly; it is set only by the private constructor,
   * called from bind.
   */
  @NonNull
  public final YLCircleImageView bannerImage;

  private ItemBannerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    // addView on a null parent would throw, so a parent must be supplied when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets one break skip construction while missingId already holds the name of the
    // failing field.
    missingId: {
      missingId = "bannerImage";
      YLCircleImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      return new ItemBannerImageBinding((RelativeLayout) rootView, bannerImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
