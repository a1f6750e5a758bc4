/*
 * Binds the nine named views of the activity_meal_manager layout, including a Material TabLayout,
 * to final fields for direct access. Both inflate overloads inflate the layout detached and finish
 * in bind, which looks up each ID in field order and builds the object only when every lookup
 * succeeds. A missing view makes bind throw NullPointerException naming the first absent field, so
 * no instance ever holds a null field. getRoot returns the LinearLayout root that bind received.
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

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemain.R;

public final class ActivityMealManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * The view with ID tabLayout must be a TabLayout or subclass; any other class fails in bind with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtEarningsMonth;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderCount;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTaking;

  /**
   * Private, so instances come only from bind, which passes views already confirmed non-null.
   */
  private ActivityMealManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgPhoto, @NonNull TabLayout tabLayout, @NonNull TextView txtDevice,
      @NonNull TextView txtEarningsMonth, @NonNull TextView txtName,
      @NonNull TextView txtOrderCount, @NonNull TextView txtPhone, @NonNull TextView txtTaking) {
    this.rootView = rootView;
    this.content = content;
    this.imgPhoto = imgPhoto;
    this.tabLayout = tabLayout;
    this.txtDevice = txtDevice;
    this.txtEarningsMonth = txtEarningsMonth;
    this.txtName = txtName;
    this.txtOrderCount = txtOrderCount;
    this.txtPhone = txtPhone;
    this.txtTaking = txtTaking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root instead of parent;
    // when attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_meal_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants; rootView must be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityMealManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "imgPhoto";
      ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // Unlike the other IDs here, this resource ID is camelCase, so the reported field name and
      // the ID coincide: a missing view yields an error ending in tabLayout.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "txtDevice";
      TextView txtDevice = rootView.findViewById(R.id.txt_device);
      if (txtDevice == null) {
        break missingId;
      }

      missingId = "txtEarningsMonth";
      TextView txtEarningsMonth = rootView.findViewById(R.id.txt_earnings_month);
      if (txtEarningsMonth == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtOrderCount";
      TextView txtOrderCount = rootView.findViewById(R.id.txt_order_count);
      if (txtOrderCount == null) {
        break missingId;
      }

      missingId = "txtPhone";
      TextView txtPhone = rootView.findViewById(R.id.txt_phone);
      if (txtPhone == null) {
        break missingId;
      }

      missingId = "txtTaking";
      TextView txtTaking = rootView.findViewById(R.id.txt_taking);
      if (txtTaking == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityMealManagerBinding((LinearLayout) rootView, content, imgPhoto, tabLayout,
          txtDevice, txtEarningsMonth, txtName, txtOrderCount, txtPhone, txtTaking);
    }
    // Runs only after a break, because the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
