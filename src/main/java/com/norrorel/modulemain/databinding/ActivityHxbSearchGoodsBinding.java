/*
 * Binds the activity_hxb_search_goods layout to twelve typed views, among them an EditText, two
 * RecyclerViews, a SmartRefreshLayout, a HintLayout and a plain View. inflate builds the tree and
 * always hands the root to bind, which finds each id beneath it in field order. The private
 * constructor runs only when all twelve are present; otherwise a NullPointerException names the
 * first missing field. getRoot returns the root, which must be a LinearLayout.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

/**
 * 商品搜索
 */


public final class ActivityHxbSearchGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain EditText, unlike the UrlDecodeEditText in the search binding, so any EditText or
     * subclass under edt_search is accepted.
     */
    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final HintLayout hintLayout;

    @NonNull
    public final RelativeLayout hxbLayoutContent;

    @NonNull
    public final LinearLayout hxbLayoutSearch;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView ivClear;

    /**
     * rcy and recHistory are two separate RecyclerViews with the ids rcy and rec_history. Since
     * they share a type, swapping them at the constructor call would compile without complaint.
     */
    @NonNull
    public final RecyclerView rcy;

    @NonNull
    public final RecyclerView recHistory;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView txtSearch;

    /**
     * Declared as a plain View, so only the absence of view_status_bar, not its class, can make
     * bind fail.
     */
    @NonNull
    public final View viewStatusBar;

    /**
     * Receives twelve views that bind has already checked for null. The constructor stores them
     * without further checks.
     */
    private ActivityHxbSearchGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edtSearch, @NonNull HintLayout hintLayout,
            @NonNull RelativeLayout hxbLayoutContent, @NonNull LinearLayout hxbLayoutSearch,
            @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull TextView ivClear,
            @NonNull RecyclerView rcy, @NonNull RecyclerView recHistory,
            @NonNull SmartRefreshLayout srl, @NonNull TextView txtSearch,
            @NonNull View viewStatusBar) {
      this.rootView = rootView;
      this.edtSearch = edtSearch;
      this.hintLayout = hintLayout;
      this.hxbLayoutContent = hxbLayoutContent;
      this.hxbLayoutSearch = hxbLayoutSearch;
      this.imgBack = imgBack;
      this.imgClose = imgClose;
      this.ivClear = ivClear;
      this.rcy = rcy;
      this.recHistory = recHistory;
      this.srl = srl;
      this.txtSearch = txtSearch;
      this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHxbSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHxbSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the result is the layout root, not the parent, before it
      // reaches bind and its LinearLayout cast.
      View root = inflater.inflate(R.layout.activity_hxb_search_goods, parent, false);
      if (attachToParent) {
        // A null parent with attachToParent true throws NullPointerException here, so callers
        // without a parent must pass false.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHxbSearchGoodsBinding bind(@NonNull View rootView) {
      // Each lookup records the field name used in the error message if the view is missing.
      int id;
      String missingName;
      // Example: if only srl is missing, the first nine lookups succeed, and the tenth sets
      // missingName to srl and breaks. txt_search and view_status_bar are then never searched.
      missingId: {
        id = R.id.edt_search;
        missingName = "edtSearch";
        EditText edtSearch = rootView.findViewById(id);
        if (edtSearch == null) {
          break missingId;
        }

        id = R.id.hint_layout;
        missingName = "hintLayout";
        HintLayout hintLayout = rootView.findViewById(id);
        if (hintLayout == null) {
          break missingId;
        }

        id = R.id.hxb_layout_content;
        missingName = "hxbLayoutContent";
        RelativeLayout hxbLayoutContent = rootView.findViewById(id);
        if (hxbLayoutContent == null) {
          break missingId;
        }

        id = R.id.hxb_layout_search;
        missingName = "hxbLayoutSearch";
        LinearLayout hxbLayoutSearch = rootView.findViewById(id);
        if (hxbLayoutSearch == null) {
          break missingId;
        }

        id = R.id.img_back;
        missingName = "imgBack";
        ImageView imgBack = rootView.findViewById(id);
        if (imgBack == null) {
          break missingId;
        }

        id = R.id.img_close;
        missingName = "imgClose";
        ImageView imgClose = rootView.findViewById(id);
        if (imgClose == null) {
          break missingId;
        }

        id = R.id.iv_clear;
        missingName = "ivClear";
        TextView ivClear = rootView.findViewById(id);
        if (ivClear == null) {
          break missingId;
        }

        // The ids rcy, srl, hint_layout, iv_clear, rec_history and view_status_bar also appear in
        // other layouts bound in this module. Searching only beneath rootView keeps each lookup to
        // this layout.
        id = R.id.rcy;
        missingName = "rcy";
        RecyclerView rcy = rootView.findViewById(id);
        if (rcy == null) {
          break missingId;
        }

        id = R.id.rec_history;
        missingName = "recHistory";
        RecyclerView recHistory = rootView.findViewById(id);
        if (recHistory == null) {
          break missingId;
        }

        id = R.id.srl;
        missingName = "srl";
        SmartRefreshLayout srl = rootView.findViewById(id);
        if (srl == null) {
          break missingId;
        }

        id = R.id.txt_search;
        missingName = "txtSearch";
        TextView txtSearch = rootView.findViewById(id);
        if (txtSearch == null) {
          break missingId;
        }

        id = R.id.view_status_bar;
        missingName = "viewStatusBar";
        View viewStatusBar = rootView.findViewById(id);
        if (viewStatusBar == null) {
          break missingId;
        }

        // The LinearLayout cast comes after all twelve lookups, so a wrong root type fails with
        // ClassCastException instead of a missing-view message.
        return new ActivityHxbSearchGoodsBinding((LinearLayout) rootView, edtSearch, hintLayout,
            hxbLayoutContent, hxbLayoutSearch, imgBack, imgClose, ivClear, rcy, recHistory, srl,
            txtSearch, viewStatusBar);
      }
      // Reached only through a break, when missingName holds the name of the first field whose
      // view was not found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
