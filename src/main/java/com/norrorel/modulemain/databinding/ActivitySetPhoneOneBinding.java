/*
 * Keeps direct references to the three views of the activity_set_phone_one layout: a button, a
 * UrlDecodeEditText and a text view. inflate builds the tree and passes its root to bind. bind
 * looks each view up by ID and throws, naming the first absent one, so a returned instance never
 * holds a null field.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivitySetPhoneOneBinding implements ViewBinding {

  /**
   * The root must be a LinearLayout. bind casts it unchecked, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final UrlDecodeEditText edtPhone;

  @NonNull
  public final TextView tvCurrentPhone;

  private ActivitySetPhoneOneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull UrlDecodeEditText edtPhone, @NonNull TextView tvCurrentPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPhone = edtPhone;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params. Attaching is done
    // separately below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_set_phone_one, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneOneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup stores its field name first, so breaking on a null result reports that name. If
    // edt_phone is missing, the message is "Missing required view with ID: edtPhone", and
    // tv_current_phone is not searched.
    missingId: {
      id = R.id.btn_next;
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      missingId = "edtPhone";
      UrlDecodeEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_current_phone;
      missingId = "tvCurrentPhone";
      TextView tvCurrentPhone = rootView.findViewById(id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivitySetPhoneOneBinding((LinearLayout) rootView, btnNext, edtPhone,
          tvCurrentPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
