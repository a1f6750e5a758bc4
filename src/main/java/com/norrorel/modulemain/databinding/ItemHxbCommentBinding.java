/*
 * Binds the comment item layout, exposing an image, a nested LinearLayout, two RecyclerViews, a
 * StarsView and eight TextViews as public final fields. Inflate creates the tree and passes it to
 * bind. Bind performs twelve lookups in field order and builds the instance only when every one
 * returns a view. Bind only locates views: it sets no adapter, layout manager or text, so callers
 * configure rcy and rcy1 and fill the fields themselves.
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

import com.en.libcommon.widget.StarsView;
import com.norrorel.modulemain.R;

public final class ItemHxbCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * A nested container inside the root; findViewById searches all descendants, so views inside it
   * are found by the same bind calls.
   */
  @NonNull
  public final LinearLayout layoutAppend;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcy1;

  @NonNull
  public final StarsView star;

  @NonNull
  public final TextView txtAppend;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContent1;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtScoreText;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTime1;

  /**
   * Private; bind is its only caller, and it runs only after all twelve lookups succeed.
   */
  private ItemHxbCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout layoutAppend, @NonNull RecyclerView rcy, @NonNull RecyclerView rcy1,
      @NonNull StarsView star, @NonNull TextView txtAppend, @NonNull TextView txtContent,
      @NonNull TextView txtContent1, @NonNull TextView txtName, @NonNull TextView txtScoreText,
      @NonNull TextView txtTime, @NonNull TextView txtTime1) {
    this.rootView = rootView;
    this.img = img;
    this.layoutAppend = layoutAppend;
    this.rcy = rcy;
    this.rcy1 = rcy1;
    this.star = star;
    this.txtAppend = txtAppend;
    this.txtContent = txtContent;
    this.txtContent1 = txtContent1;
    this.txtName = txtName;
    this.txtScoreText = txtScoreText;
    this.txtTime = txtTime;
    this.txtTime1 = txtTime1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxbCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the row is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxbCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false; the branch below attaches manually and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hxb_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxbCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingName;
    // Labeled block so that any failed check can jump straight to the single throw below.
    missingId: {
      id = R.id.img;
      missingName = "img";
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_append;
      missingName = "layoutAppend";
      LinearLayout layoutAppend = rootView.findViewById(id);
      if (layoutAppend == null) {
        break missingId;
      }

      id = R.id.rcy;
      missingName = "rcy";
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rcy1;
      missingName = "rcy1";
      RecyclerView rcy1 = rootView.findViewById(id);
      if (rcy1 == null) {
        break missingId;
      }

      // Fifth lookup. If star is absent, img, layoutAppend, rcy and rcy1 were found, the exception
      // names star, and the seven TextView lookups are skipped.
      id = R.id.star;
      missingName = "star";
      StarsView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.txt_append;
      missingName = "txtAppend";
      TextView txtAppend = rootView.findViewById(id);
      if (txtAppend == null) {
        break missingId;
      }

      id = R.id.txt_content;
      missingName = "txtContent";
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content1;
      missingName = "txtContent1";
      TextView txtContent1 = rootView.findViewById(id);
      if (txtContent1 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_score_text;
      missingName = "txtScoreText";
      TextView txtScoreText = rootView.findViewById(id);
      if (txtScoreText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      missingName = "txtTime";
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time1;
      missingName = "txtTime1";
      TextView txtTime1 = rootView.findViewById(id);
      if (txtTime1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new ItemHxbCommentBinding((RelativeLayout) rootView, img, layoutAppend, rcy, rcy1,
          star, txtAppend, txtContent, txtContent1, txtName, txtScoreText, txtTime, txtTime1);
    }
    // The message ends with the field name from missingName, not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
