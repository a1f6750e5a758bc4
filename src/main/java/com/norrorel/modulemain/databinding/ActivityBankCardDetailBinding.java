/*
 * Binds the activity_bank_card_detail layout. inflate builds the view tree and hands its root to
 * bind. bind fetches a TabLayout, an inner LinearLayout and a ViewPager by id, and constructs the
 * binding only if all three exist. The root itself must be a LinearLayout, since bind casts it to
 * that type.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorel.modulemain.R;

public final class ActivityBankCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPager vp;

  private ActivityBankCardDetailBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
      @NonNull LinearLayout viewContent, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tl = tl;
    this.viewContent = viewContent;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params, but never lets the inflater attach.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name that is reported if the view is missing.
    String missingId;
    // A failed check breaks to the throw with missingId set. For example, a layout lacking
    // view_content yields "Missing required view with ID: viewContent".
    missingId: {
      missingId = "tl";
      TabLayout tl = (TabLayout) rootView.findViewById(R.id.tl);
      if (tl == null) {
        break missingId;
      }

      missingId = "viewContent";
      LinearLayout viewContent = (LinearLayout) rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The root cast happens after the three lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new ActivityBankCardDetailBinding((LinearLayout) rootView, tl, viewContent, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
