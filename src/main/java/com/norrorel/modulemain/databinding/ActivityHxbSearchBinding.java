/*
 * Binds the activity_hxb_search layout to seven typed views: a UrlDecodeEditText input, two
 * ImageViews, a LinearLayout, a TextView, a RecyclerView and a plain View. inflate builds the tree
 * and passes its root to bind. bind resolves every id beneath the root and either constructs the
 * binding or throws a NullPointerException naming the first field whose view is absent.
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

import com.en.libcommon.widget.UrlDecodeEditText;
import com.norrorel.modulemain.R;

public final class ActivityHxbSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as UrlDecodeEditText, so a plain EditText under ed_search would fail the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final UrlDecodeEditText edSearch;

    @NonNull
    public final ImageView hxbSearchDel;

    @NonNull
    public final LinearLayout hxbSearchLayoutSearch;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as TextView, so the element with id iv_clear must be a TextView or a subclass. An
     * ImageView under that id would fail in bind with ClassCastException.
     */
    @NonNull
    public final TextView ivClear;

    @NonNull
    public final RecyclerView recHistory;

    /**
     * Declared as a plain View, so any view class under view_status_bar is accepted; bind fails
     * here only when the id is absent.
     */
    @NonNull
    public final View viewStatusBar;

    private ActivityHxbSearchBinding(@NonNull LinearLayout rootView,
            @NonNull UrlDecodeEditText edSearch, @NonNull ImageView hxbSearchDel,
            @NonNull LinearLayout hxbSearchLayoutSearch, @NonNull ImageView ivBack,
            @NonNull TextView ivClear, @NonNull RecyclerView recHistory,
            @NonNull View viewStatusBar) {
      this.rootView = rootView;
      this.edSearch = edSearch;
      this.hxbSearchDel = hxbSearchDel;
      this.hxbSearchLayoutSearch = hxbSearchLayoutSearch;
      this.ivBack = ivBack;
      this.ivClear = ivClear;
      this.recHistory = recHistory;
      this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHxbSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is held false for inflation so the returned view is the layout root that
      // bind expects. Attaching, when asked, happens on the next lines.
      View root = inflater.inflate(R.layout.activity_hxb_search, parent, false);
      if (attachToParent) {
        // A null parent with attachToParent true throws NullPointerException at this call.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHxbSearchBinding bind(@NonNull View rootView) {
      // Each lookup records the field name used in the error message if the view is missing.
      int id;
      String missingName;
      // The seven lookups run in field order, and the first null ends the block. If
      // view_status_bar alone is missing, all six earlier views are found before the break.
      missingId: {
        id = R.id.ed_search;
        missingName = "edSearch";
        UrlDecodeEditText edSearch = rootView.findViewById(id);
        if (edSearch == null) {
          break missingId;
        }

        id = R.id.hxb_search_del;
        missingName = "hxbSearchDel";
        ImageView hxbSearchDel = rootView.findViewById(id);
        if (hxbSearchDel == null) {
          break missingId;
        }

        id = R.id.hxb_search_layout_search;
        missingName = "hxbSearchLayoutSearch";
        LinearLayout hxbSearchLayoutSearch = rootView.findViewById(id);
        if (hxbSearchLayoutSearch == null) {
          break missingId;
        }

        id = R.id.iv_back;
        missingName = "ivBack";
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.iv_clear;
        missingName = "ivClear";
        TextView ivClear = rootView.findViewById(id);
        if (ivClear == null) {
          break missingId;
        }

        id = R.id.rec_history;
        missingName = "recHistory";
        RecyclerView recHistory = rootView.findViewById(id);
        if (recHistory == null) {
          break missingId;
        }

        id = R.id.view_status_bar;
        missingName = "viewStatusBar";
        View viewStatusBar = rootView.findViewById(id);
        if (viewStatusBar == null) {
          break missingId;
        }

        // Casting the root to LinearLayout happens only after every view was found, so a different
        // root type fails here with ClassCastException.
        return new ActivityHxbSearchBinding((LinearLayout) rootView, edSearch, hxbSearchDel,
            hxbSearchLayoutSearch, ivBack, ivClear, recHistory, viewStatusBar);
      }
      // Reached only by a break, with missingName set to the field being looked up when the null
      // was found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
