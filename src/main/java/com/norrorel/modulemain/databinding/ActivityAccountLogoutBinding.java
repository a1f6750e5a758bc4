/*
 * Wraps the inflated activity_account_logout layout and holds its fourteen child views in final
 * fields, so callers look each one up only once. Callers either use an inflate method, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind looks
 * up every required child by id in a fixed order. It then either builds the binding or throws for
 * the first child it cannot find. The root and all fields stay fixed once set.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.norrorel.modulemain.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class ActivityAccountLogoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLogout;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final YLCircleImageView imgUser;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbFore;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rgLogout;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final Button txtSubmit;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  private ActivityAccountLogoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLogout,
      @NonNull EditText edtContent, @NonNull YLCircleImageView imgUser, @NonNull RadioButton rbFive,
      @NonNull RadioButton rbFore, @NonNull RadioButton rbOne, @NonNull RadioButton rbThree,
      @NonNull RadioButton rbTwo, @NonNull RadioGroup rgLogout, @NonNull TextView txtAgreement,
      @NonNull TextView txtContent, @NonNull Button txtSubmit, @NonNull TextView txtUserId,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cbLogout = cbLogout;
    this.edtContent = edtContent;
    this.imgUser = imgUser;
    this.rbFive = rbFive;
    this.rbFore = rbFore;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgLogout = rgLogout;
    this.txtAgreement = txtAgreement;
    this.txtContent = txtContent;
    this.txtSubmit = txtSubmit;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout attributes are not turned into
    // layout params by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, because
    // LayoutInflater would otherwise return the parent instead of the layout's own root, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    // The field name of each lookup is kept so a missing view can be reported by name.
    String missingName;
    // The name is set before each lookup and the block is left on the first null, so missingName
    // names the first absent view in lookup order. For example, if cb_logout exists but
    // edt_content does not, the block exits with missingName equal to edtContent.
    missingId: {
      missingName = "cbLogout";
      // findViewById searches the whole subtree under rootView. Its generic result is cast at
      // assignment, so a view of another class under this id fails with ClassCastException rather
      // than the missing-view error.
      CheckBox cbLogout = rootView.findViewById(R.id.cb_logout);
      if (cbLogout == null) {
        break missingId;
      }

      missingName = "edtContent";
      EditText edtContent = rootView.findViewById(R.id.edt_content);
      if (edtContent == null) {
        break missingId;
      }

      missingName = "imgUser";
      YLCircleImageView imgUser = rootView.findViewById(R.id.img_user);
      if (imgUser == null) {
        break missingId;
      }

      missingName = "rbFive";
      RadioButton rbFive = rootView.findViewById(R.id.rb_five);
      if (rbFive == null) {
        break missingId;
      }

      missingName = "rbFore";
      RadioButton rbFore = rootView.findViewById(R.id.rb_fore);
      if (rbFore == null) {
        break missingId;
      }

      missingName = "rbOne";
      RadioButton rbOne = rootView.findViewById(R.id.rb_one);
      if (rbOne == null) {
        break missingId;
      }

      missingName = "rbThree";
      RadioButton rbThree = rootView.findViewById(R.id.rb_three);
      if (rbThree == null) {
        break missingId;
      }

      missingName = "rbTwo";
      RadioButton rbTwo = rootView.findViewById(R.id.rb_two);
      if (rbTwo == null) {
        break missingId;
      }

      missingName = "rgLogout";
      RadioGroup rgLogout = rootView.findViewById(R.id.rg_logout);
      if (rgLogout == null) {
        break missingId;
      }

      missingName = "txtAgreement";
      TextView txtAgreement = rootView.findViewById(R.id.txt_agreement);
      if (txtAgreement == null) {
        break missingId;
      }

      missingName = "txtContent";
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingName = "txtSubmit";
      Button txtSubmit = rootView.findViewById(R.id.txt_submit);
      if (txtSubmit == null) {
        break missingId;
      }

      missingName = "txtUserId";
      TextView txtUserId = rootView.findViewById(R.id.txt_user_id);
      if (txtUserId == null) {
        break missingId;
      }

      missingName = "txtUserName";
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast needs the bound root itself
      // to be a LinearLayout.
      return new ActivityAccountLogoutBinding((LinearLayout) rootView, cbLogout, edtContent,
          imgUser, rbFive, rbFore, rbOne, rbThree, rbTwo, rgLogout, txtAgreement, txtContent,
          txtSubmit, txtUserId, txtUserName);
    }
    // The message carries the field name, not the resource name: a missing R.id.txt_user_name
    // gives "Missing required view with ID: txtUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
