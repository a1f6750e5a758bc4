/*
 * Gives typed access to the views of the item_n_goods_details_group layout: a CountdownView, an
 * avatar ImageView and two TextViews under a LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view tree built elsewhere. bind looks each child up by id
 * and builds the object only when all four are found. Every field is final and set once by the
 * private constructor, so the references never change after binding.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.norrorel.modulenewmall.R;

public final class ItemNGoodsDetailsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView cdvTime;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvUserName;

  private ItemNGoodsDetailsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView cdvTime, @NonNull ImageView ivAvatar, @NonNull TextView tvJoin,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cdvTime = cdvTime;
    this.ivAvatar = ivAvatar;
    this.tvJoin = tvJoin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNGoodsDetailsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNGoodsDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so it can supply layout params
    // for root while addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_n_goods_details_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNGoodsDetailsGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "cdvTime";
      CountdownView cdvTime = rootView.findViewById(R.id.cdv_time);
      if (cdvTime == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "tvJoin";
      TextView tvJoin = rootView.findViewById(R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemNGoodsDetailsGroupBinding((LinearLayout) rootView, cdvTime, ivAvatar, tvJoin,
          tvUserName);
    }
    // For example, when tv_join is absent, missingId still holds "tvJoin" at the break, so the
    // message reads "Missing required view with ID: tvJoin", naming the field rather than the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
