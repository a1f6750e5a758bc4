/*
 * Inflates or wraps popup_camera_choose and keeps its LinearLayout root with two TextViews,
 * tvCamera and tvPhotoAlbum. Both inflate overloads funnel into bind, which resolves the two
 * children in order and throws a NullPointerException naming the first one missing.
 */
package com.en.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.R;

public final class PopupCameraChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvPhotoAlbum;

  private PopupCameraChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvPhotoAlbum) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvPhotoAlbum = tvPhotoAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the view joins it solely through the addView below, which
    // throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_camera_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    // tvCamera is checked first, so a layout missing both text views reports tvCamera.
    missingId: {
      id = R.id.tvCamera;
      missingId = "tvCamera";
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      missingId = "tvPhotoAlbum";
      TextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws a ClassCastException on this cast.
      return new PopupCameraChooseBinding((LinearLayout) rootView, tvCamera, tvPhotoAlbum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
