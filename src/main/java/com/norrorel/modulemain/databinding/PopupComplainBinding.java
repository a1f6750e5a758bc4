/*
 * Gives typed, non-null access to the root and seven child views of the popup_complain layout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child by ID and builds an
 * instance only when all of them are found. The binding holds nothing but these final view
 * references, so it stays valid for as long as the views do.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrorel.modulemain.R;

public final class PopupComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complainRcy1;

  @NonNull
  public final RecyclerView complainRcy2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtSubmit;

  private PopupComplainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView complainRcy1, @NonNull RecyclerView complainRcy2,
      @NonNull ImageView imgClose, @NonNull TextView txtContent, @NonNull TextView txtDetails,
      @NonNull TextView txtReply, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.complainRcy1 = complainRcy1;
    this.complainRcy2 = complainRcy2;
    this.imgClose = imgClose;
    this.txtContent = txtContent;
    this.txtDetails = txtDetails;
    this.txtReply = txtReply;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attachment
    // is deferred. With false the call returns the inflated root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.popup_complain, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupComplainBinding bind(@NonNull View rootView) {
    // The first missing child view stops binding and is reported by its field name.
    String missingView;
    missingId: {
      missingView = "complainRcy1";
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the ID.
      RecyclerView complainRcy1 = rootView.findViewById(R.id.complain_rcy_1);
      if (complainRcy1 == null) {
        break missingId;
      }

      missingView = "complainRcy2";
      RecyclerView complainRcy2 = rootView.findViewById(R.id.complain_rcy_2);
      if (complainRcy2 == null) {
        break missingId;
      }

      missingView = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingView = "txtContent";
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingView = "txtDetails";
      TextView txtDetails = rootView.findViewById(R.id.txt_details);
      if (txtDetails == null) {
        break missingId;
      }

      missingView = "txtReply";
      TextView txtReply = rootView.findViewById(R.id.txt_reply);
      if (txtReply == null) {
        break missingId;
      }

      missingView = "txtSubmit";
      TextView txtSubmit = rootView.findViewById(R.id.txt_submit);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new PopupComplainBinding((LinearLayout) rootView, complainRcy1, complainRcy2, imgClose,
          txtContent, txtDetails, txtReply, txtSubmit);
    }
    // Reached only through a break. If txt_reply is absent, for example, the four earlier lookups
    // succeeded, missingView was last set to txtReply, and the message ends in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
