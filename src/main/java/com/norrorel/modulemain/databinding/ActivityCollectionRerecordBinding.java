/*
 * Holds typed references into the activity_collection_rerecord layout: a LinearLayout root plus
 * seven descendants, including a RecyclerView and a plain View. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each id in a fixed order and either throws
 * on the first one absent or constructs the holder. Fields are final, so one instance stays tied
 * to the one tree it was bound to.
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

import com.norrorel.modulemain.R;

/**
 * A view binding class for the layout file <code>R.layout.activity_collection_rerecord</code>.
 * Applications are able to reference layout file views without annotating each field with
 * <code>@Bind</code> and without using <code>findViewById</code> to programmatically look them up
 * and cast them.
 */
public final class ActivityCollectionRerecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelBar;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtType;

  /**
   * Typed only as View, so any widget carrying the id view_status_bar satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  private ActivityCollectionRerecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDelBar, @NonNull TextView tvTabTitle, @NonNull TextView txtTime,
      @NonNull TextView txtType, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlDelBar = rlDelBar;
    this.tvTabTitle = tvTabTitle;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout_ attributes have no container to
   * produce LayoutParams from.
   */
  @NonNull
  public static ActivityCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionRerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection_rerecord, parent, false);
    // Adding by hand after inflation keeps the return value the inflated root; with a null parent
    // and attachToParent true this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionRerecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order; the first null stores that field's name and jumps past the
    // return to the throw.
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      RelativeLayout rlDelBar = rootView.findViewById(R.id.rl_del_bar);
      if (rlDelBar == null) {
        missingId = "rlDelBar";
        break missingId;
      }
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        missingId = "tvTabTitle";
        break missingId;
      }
      TextView txtTime = rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        missingId = "txtTime";
        break missingId;
      }
      TextView txtType = rootView.findViewById(R.id.txt_type);
      if (txtType == null) {
        missingId = "txtType";
        break missingId;
      }
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        missingId = "viewStatusBar";
        break missingId;
      }
      return new ActivityCollectionRerecordBinding((LinearLayout) rootView, ivBack, recyclerView,
          rlDelBar, tvTabTitle, txtTime, txtType, viewStatusBar);
    }
    // For example, if the layout lacked rl_del_bar but had iv_back and recyclerView, the message
    // ends in rlDelBar and the later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
