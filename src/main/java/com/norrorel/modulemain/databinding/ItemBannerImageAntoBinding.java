/*
 * Inflates item_banner_image_anto and wraps its RelativeLayout root together with the single
 * YLCircleImageView found under it. inflate hands the fresh root to bind, which either returns the
 * holder or throws a NullPointerException naming bannerImage when that view is absent.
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

public final class ItemBannerImageAntoBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.banner_image and non-null once bind returns.
   */
  @NonNull
  public final YLCircleImageView bannerImage;

  private ItemBannerImageAntoBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBannerImageAntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageAntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate itself, so the returned view is this layout's root and not the
    // parent; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_banner_image_anto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageAntoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "bannerImage";
      YLCircleImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemBannerImageAntoBinding((RelativeLayout) rootView, bannerImage);
    }
    // Only reachable when banner_image is missing; the message then reads "Missing required view
    // with ID: bannerImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
