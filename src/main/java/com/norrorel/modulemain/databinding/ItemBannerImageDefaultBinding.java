/*
 * Holds the RelativeLayout root of item_banner_image_default and its one YLCircleImageView, so a
 * banner item can reach the image without searching the tree again. The layout ID differs from the
 * other banner holders, but lookup and failure behave the same: bind finds banner_image or throws
 * a NullPointerException naming bannerImage.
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

public final class ItemBannerImageDefaultBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView bannerImage;

  private ItemBannerImageDefaultBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBannerImageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so bind receives the
    // inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_image_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout containing
   * banner_image.
   */
  @NonNull
  public static ItemBannerImageDefaultBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "bannerImage";
      YLCircleImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      // Both the lookup and the cast must succeed; a root that is not a RelativeLayout raises
      // ClassCastException instead of the NullPointerException below.
      return new ItemBannerImageDefaultBinding((RelativeLayout) rootView, bannerImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
