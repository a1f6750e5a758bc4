/*
 * Gives typed access to the views of the activity_hxb_up layout. inflate builds the layout and
 * passes its root to bind, or a caller can pass an existing root to bind directly. bind checks 16
 * views in a fixed order and stops at the first absent one with a NullPointerException naming its
 * field. The constructor only runs once every view is found, so each public field is non-null for
 * the life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.HintLayout;
import com.norrorel.modulemain.R;

public final class ActivityHxbUpBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root it receives, so a root of another
   * class is rejected there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final YLCircleImageView imgPhoto;

  @NonNull
  public final ImageView imgUserLv;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtInviteCode;

  @NonNull
  public final TextView txtLv;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtUp;

  @NonNull
  public final TextView txtUp1CountN;

  @NonNull
  public final TextView txtUp1CountY;

  @NonNull
  public final TextView txtUp1Remake;

  @NonNull
  public final TextView txtUp2CountN;

  @NonNull
  public final TextView txtUp2CountY;

  @NonNull
  public final TextView txtUp2Remake;

  /**
   * Private, so bind is the only way to build an instance; each bind call creates a new object
   * even for the same root, and such objects share the same views.
   */
  private ActivityHxbUpBinding(@NonNull LinearLayout rootView, @NonNull HintLayout hintLayout,
      @NonNull YLCircleImageView imgPhoto, @NonNull ImageView imgUserLv,
      @NonNull RelativeLayout layoutCard, @NonNull RecyclerView rcy,
      @NonNull TextView txtCardNumber, @NonNull TextView txtInviteCode, @NonNull TextView txtLv,
      @NonNull TextView txtNickname, @NonNull TextView txtUp, @NonNull TextView txtUp1CountN,
      @NonNull TextView txtUp1CountY, @NonNull TextView txtUp1Remake, @NonNull TextView txtUp2CountN,
      @NonNull TextView txtUp2CountY, @NonNull TextView txtUp2Remake) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.imgPhoto = imgPhoto;
    this.imgUserLv = imgUserLv;
    this.layoutCard = layoutCard;
    this.rcy = rcy;
    this.txtCardNumber = txtCardNumber;
    this.txtInviteCode = txtInviteCode;
    this.txtLv = txtLv;
    this.txtNickname = txtNickname;
    this.txtUp = txtUp;
    this.txtUp1CountN = txtUp1CountN;
    this.txtUp1CountY = txtUp1CountY;
    this.txtUp1Remake = txtUp1Remake;
    this.txtUp2CountN = txtUp2CountN;
    this.txtUp2CountY = txtUp2CountY;
    this.txtUp2Remake = txtUp2Remake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHxbUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived, and the returned root is not attached anywhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than the parent; attaching happens through addView only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_hxb_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHxbUpBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view that is reported if it is missing.
    int id;
    String missingId;
    // Any null lookup breaks out of this block to the throw; falling off its end is impossible
    // because the block ends in a return.
    missingId: {
      id = R.id.hint_layout;
      missingId = "hintLayout";
      // HintLayout and YLCircleImageView lookups only succeed if the view under that id is an
      // instance of that class; a view of another class throws ClassCastException here.
      HintLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.img_photo;
      missingId = "imgPhoto";
      YLCircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_user_lv;
      missingId = "imgUserLv";
      ImageView imgUserLv = rootView.findViewById(id);
      if (imgUserLv == null) {
        break missingId;
      }

      id = R.id.layout_card;
      missingId = "layoutCard";
      RelativeLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.rcy;
      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      missingId = "txtCardNumber";
      TextView txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      missingId = "txtInviteCode";
      TextView txtInviteCode = rootView.findViewById(id);
      if (txtInviteCode == null) {
        break missingId;
      }

      id = R.id.txt_lv;
      missingId = "txtLv";
      TextView txtLv = rootView.findViewById(id);
      if (txtLv == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      missingId = "txtNickname";
      TextView txtNickname = rootView.findViewById(id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_up;
      missingId = "txtUp";
      TextView txtUp = rootView.findViewById(id);
      if (txtUp == null) {
        break missingId;
      }

      id = R.id.txt_up1_count_n;
      missingId = "txtUp1CountN";
      TextView txtUp1CountN = rootView.findViewById(id);
      if (txtUp1CountN == null) {
        break missingId;
      }

      id = R.id.txt_up1_count_y;
      missingId = "txtUp1CountY";
      TextView txtUp1CountY = rootView.findViewById(id);
      if (txtUp1CountY == null) {
        break missingId;
      }

      id = R.id.txt_up1_remake;
      missingId = "txtUp1Remake";
      TextView txtUp1Remake = rootView.findViewById(id);
      if (txtUp1Remake == null) {
        break missingId;
      }

      id = R.id.txt_up2_count_n;
      missingId = "txtUp2CountN";
      TextView txtUp2CountN = rootView.findViewById(id);
      if (txtUp2CountN == null) {
        break missingId;
      }

      id = R.id.txt_up2_count_y;
      missingId = "txtUp2CountY";
      TextView txtUp2CountY = rootView.findViewById(id);
      if (txtUp2CountY == null) {
        break missingId;
      }

      // Example: if both txt_up1_remake and txt_up2_remake are missing, the sequence stops at the
      // 13th lookup and reports "txtUp1Remake". This last check is never reached, so fixing one
      // missing id can expose the next.
      id = R.id.txt_up2_remake;
      missingId = "txtUp2Remake";
      TextView txtUp2Remake = rootView.findViewById(id);
      if (txtUp2Remake == null) {
        break missingId;
      }

      return new ActivityHxbUpBinding((LinearLayout) rootView, hintLayout, imgPhoto, imgUserLv,
          layoutCard, rcy, txtCardNumber, txtInviteCode, txtLv, txtNickname, txtUp, txtUp1CountN,
          txtUp1CountY, txtUp1Remake, txtUp2CountN, txtUp2CountY, txtUp2Remake);
    }
    // missingId is always set before each lookup, so it names the failed view's field rather than
    // a stale earlier one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
