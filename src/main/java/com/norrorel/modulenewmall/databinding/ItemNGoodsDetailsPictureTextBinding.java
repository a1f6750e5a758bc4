/*
 * Binds the item_n_goods_details_picture_text layout: a LinearLayout root that holds the
 * LinearLayout llImgContainer, the TextView tvTu and a WebView. inflate builds the layout,
 * optionally adds it to a parent, and then delegates to bind. bind fetches the three children by
 * id and throws a NullPointerException that names the first one it cannot find.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsPictureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final TextView tvTu;

  @NonNull
  public final WebView webView;

  private ItemNGoodsDetailsPictureTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImgContainer, @NonNull TextView tvTu, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llImgContainer = llImgContainer;
    this.tvTu = tvTu;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since addView below does that, so calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_n_goods_details_picture_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsPictureTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "llImgContainer";
      LinearLayout llImgContainer = rootView.findViewById(R.id.ll_img_container);
      if (llImgContainer == null) {
        break missingId;
      }

      missingId = "tvTu";
      TextView tvTu = rootView.findViewById(R.id.tv_tu);
      if (tvTu == null) {
        break missingId;
      }

      missingId = "webView";
      // This id is camelCase, unlike the others, so the reported name and the resource id match: a
      // missing R.id.webView gives "Missing required view with ID: webView".
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. llImgContainer and rootView are both
      // LinearLayouts, so swapping them would still compile and bind the wrong view.
      return new ItemNGoodsDetailsPictureTextBinding((LinearLayout) rootView, llImgContainer, tvTu,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
