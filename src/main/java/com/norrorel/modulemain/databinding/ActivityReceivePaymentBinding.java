/*
 * Holds typed references to the views of the activity_receive_payment layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * view tree that already exists. bind looks up each of the eighteen child views by resource ID in
 * a fixed order and builds an instance only when every one is found, so each public field is
 * non-null once an instance exists. The instance holds no state of its own beyond these references
 * to views in the tree.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class ActivityReceivePaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvCollectionRerecord;

  @NonNull
  public final TextView tvMoneyCode;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvSpreadCode;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxMoneyCode;

  @NonNull
  public final TextView txtSava;

  @NonNull
  public final LinearLayout viewHide;

  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this constructor, after confirming each argument was found, and the arguments
   * follow the same order as the lookups in bind.
   */
  private ActivityReceivePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imageSave,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llQrCode, @NonNull RelativeLayout rlDelBar,
      @NonNull TextView tvCollectionRerecord, @NonNull TextView tvMoneyCode,
      @NonNull TextView tvRight, @NonNull TextView tvSaveQrCode, @NonNull TextView tvSpreadCode,
      @NonNull TextView tvTabTitle, @NonNull TextView tvTitle, @NonNull TextView tvWxMoneyCode,
      @NonNull TextView txtSava, @NonNull LinearLayout viewHide, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageSave = imageSave;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.llQrCode = llQrCode;
    this.rlDelBar = rlDelBar;
    this.tvCollectionRerecord = tvCollectionRerecord;
    this.tvMoneyCode = tvMoneyCode;
    this.tvRight = tvRight;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvSpreadCode = tvSpreadCode;
    this.tvTabTitle = tvTabTitle;
    this.tvTitle = tvTitle;
    this.tvWxMoneyCode = tvWxMoneyCode;
    this.txtSava = txtSava;
    this.viewHide = viewHide;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters suited to it; attaching is always
    // left to the explicit addView below, so the inflated root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.activity_receive_payment, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePaymentBinding bind(@NonNull View rootView) {
    // missingId is overwritten with the field name before each lookup, so after a break it names
    // the view that failed.
    int id;
    String missingId;
    // The labeled block works as a forward jump: a failed lookup breaks out to the throw after the
    // block, while full success returns from inside it, so the throw runs only on failure.
    missingId: {
      missingId = "clContent";
      id = R.id.clContent;
      // findViewById checks the root itself and then its descendants and returns null when no view
      // has this ID; a view of another class fails the assignment with ClassCastException instead.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      missingId = "imageSave";
      // The reported name is the field name, not the resource name, so a missing R.id.image_save
      // is reported as imageSave.
      id = R.id.image_save;
      ImageView imageSave = rootView.findViewById(id);
      if (imageSave == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBack";
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "llQrCode";
      id = R.id.llQrCode;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      missingId = "rlDelBar";
      id = R.id.rl_del_bar;
      RelativeLayout rlDelBar = rootView.findViewById(id);
      if (rlDelBar == null) {
        break missingId;
      }

      missingId = "tvCollectionRerecord";
      id = R.id.tvCollectionRerecord;
      TextView tvCollectionRerecord = rootView.findViewById(id);
      if (tvCollectionRerecord == null) {
        break missingId;
      }

      missingId = "tvMoneyCode";
      id = R.id.tvMoneyCode;
      TextView tvMoneyCode = rootView.findViewById(id);
      if (tvMoneyCode == null) {
        break missingId;
      }

      missingId = "tvRight";
      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvSaveQrCode";
      id = R.id.tvSaveQrCode;
      TextView tvSaveQrCode = rootView.findViewById(id);
      if (tvSaveQrCode == null) {
        break missingId;
      }

      missingId = "tvSpreadCode";
      id = R.id.tvSpreadCode;
      TextView tvSpreadCode = rootView.findViewById(id);
      if (tvSpreadCode == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvWxMoneyCode";
      id = R.id.tvWxMoneyCode;
      TextView tvWxMoneyCode = rootView.findViewById(id);
      if (tvWxMoneyCode == null) {
        break missingId;
      }

      missingId = "txtSava";
      id = R.id.txt_sava;
      TextView txtSava = rootView.findViewById(id);
      if (txtSava == null) {
        break missingId;
      }

      missingId = "viewHide";
      id = R.id.view_hide;
      LinearLayout viewHide = rootView.findViewById(id);
      if (viewHide == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // A tree whose root is not a ConstraintLayout passes every lookup but fails here with
      // ClassCastException.
      return new ActivityReceivePaymentBinding((ConstraintLayout) rootView, clContent, imageSave,
          ivAvatar, ivBack, ivQrCode, llQrCode, rlDelBar, tvCollectionRerecord, tvMoneyCode, tvRight,
          tvSaveQrCode, tvSpreadCode, tvTabTitle, tvTitle, tvWxMoneyCode, txtSava, viewHide,
          viewStatusBar);
    }
    // Lookups stop at the first missing view, so only that one is named: with iv_back and tv_title
    // both absent, the message is "Missing required view with ID: ivBack", because ivBack is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
