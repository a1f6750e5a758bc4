/*
 * Binds the cart header layout: an outer LinearLayout plus a LinearLayout at ll_login, a
 * RecyclerView at rec_cart and a TextView at tv_login. inflate passes the unattached view tree to
 * bind, which resolves the three in that order and throws NullPointerException naming the first
 * one that is absent.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulenewmall.R;

public final class ItemNCartHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * bind only locates this list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recCart;

  @NonNull
  public final TextView tvLogin;

  private ItemNCartHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLogin,
      @NonNull RecyclerView recCart, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.llLogin = llLogin;
    this.recCart = recCart;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNCartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNCartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true, a
    // null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_n_cart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNCartHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Each name is stored before its lookup, so the exception message names the first of llLogin,
    // recCart and tvLogin that is missing.
    missingId: {
      missingId = "llLogin";
      LinearLayout llLogin = rootView.findViewById(R.id.ll_login);
      if (llLogin == null) {
        break missingId;
      }

      missingId = "recCart";
      RecyclerView recCart = rootView.findViewById(R.id.rec_cart);
      if (recCart == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemNCartHeadBinding((LinearLayout) rootView, llLogin, recCart, tvLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
