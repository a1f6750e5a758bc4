/*
 * Binds the eight named views of the activity_meal_main layout to final fields, so callers reach
 * them without repeated lookups. The inflate overloads create the view tree and pass its root to
 * bind; bind checks each ID in field order and constructs the object only if all eight are
 * present, otherwise throwing with the first absent field name. getRoot returns the LinearLayout
 * root for placing on screen.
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

import com.norrorel.modulemain.R;

public final class ActivityMealMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtEarnings;

  @NonNull
  public final TextView txtManager;

  @NonNull
  public final TextView txtTopCenter;

  @NonNull
  public final TextView txtTopRecord;

  @NonNull
  public final TextView txtUserCode;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private; only bind calls it, after confirming every argument is non-null.
   */
  private ActivityMealMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgUser, @NonNull TextView txtEarnings, @NonNull TextView txtManager,
      @NonNull TextView txtTopCenter, @NonNull TextView txtTopRecord, @NonNull TextView txtUserCode,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.content = content;
    this.imgUser = imgUser;
    this.txtEarnings = txtEarnings;
    this.txtManager = txtManager;
    this.txtTopCenter = txtTopCenter;
    this.txtTopRecord = txtTopRecord;
    this.txtUserCode = txtUserCode;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root element's layout_ attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree, rootView included, holds views with all eight IDs.
   */
  @NonNull
  public static ActivityMealMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name for the error.
    String missingId;
    missingId: {
      missingId = "content";
      // The match for R.id.content must be a LinearLayout, or the assignment throws
      // ClassCastException rather than reaching the missing-view error.
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "imgUser";
      ImageView imgUser = rootView.findViewById(R.id.img_user);
      if (imgUser == null) {
        break missingId;
      }

      missingId = "txtEarnings";
      TextView txtEarnings = rootView.findViewById(R.id.txt_earnings);
      if (txtEarnings == null) {
        break missingId;
      }

      missingId = "txtManager";
      TextView txtManager = rootView.findViewById(R.id.txt_manager);
      if (txtManager == null) {
        break missingId;
      }

      missingId = "txtTopCenter";
      TextView txtTopCenter = rootView.findViewById(R.id.txt_top_center);
      if (txtTopCenter == null) {
        break missingId;
      }

      missingId = "txtTopRecord";
      TextView txtTopRecord = rootView.findViewById(R.id.txt_top_record);
      if (txtTopRecord == null) {
        break missingId;
      }

      missingId = "txtUserCode";
      TextView txtUserCode = rootView.findViewById(R.id.txt_user_code);
      if (txtUserCode == null) {
        break missingId;
      }

      // Example: with every view present except txt_user_name, seven lookups pass, this one
      // returns null, and the error ends in txtUserName.
      missingId = "txtUserName";
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all eight lookups succeed.
      return new ActivityMealMainBinding((LinearLayout) rootView, content, imgUser, txtEarnings,
          txtManager, txtTopCenter, txtTopRecord, txtUserCode, txtUserName);
    }
    // Runs only after a break; missingId then holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
