/*
 * Exposes the activity_community_search layout as typed references: a LinearLayout root and
 * eighteen descendants. These include two RecyclerViews, a SmartRefreshLayout, a HintLayout, a
 * UrlDecodeEditText and three pairs of tab TextViews and Views. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves the ids one after another, throws on the
 * first missing one, and otherwise builds the holder through the private constructor. Fields are
 * final, so an instance stays tied to the single tree it was bound to.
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

import com.en.libcommon.widget.HintLayout;
import com.en.libcommon.widget.UrlDecodeEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;

/**
 * A view binding class for the layout file <code>R.layout.activity_community_search</code>.
 * Applications are able to reference layout file views without annotating each field with
 * <code>@Bind</code> and without using <code>findViewById</code> to programmatically look them up
 * and cast them.
 */
public final class ActivityCommunitySearchBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout communityLayoutContent;

  @NonNull
  public final LinearLayout communityLayoutSearch;

  @NonNull
  public final ImageView communitySearchDel;

  @NonNull
  public final RecyclerView communitySearchRcy;

  @NonNull
  public final SmartRefreshLayout communitySearchSrl;

  /**
   * communityTabTxt and communityTabView fields come in hot, news and video pairs whose halves are
   * separate ids, so the layout must contain all six for bind to succeed.
   */
  @NonNull
  public final TextView communityTabTxtHot;

  @NonNull
  public final TextView communityTabTxtNews;

  @NonNull
  public final TextView communityTabTxtVideo;

  @NonNull
  public final View communityTabViewHot;

  @NonNull
  public final View communityTabViewNews;

  @NonNull
  public final View communityTabViewVideo;

  @NonNull
  public final LinearLayout communityTitleTab;

  /**
   * The ed_search view must be a UrlDecodeEditText or a subclass; a view of another class with
   * that id fails with ClassCastException at the lookup, before the null check.
   */
  @NonNull
  public final UrlDecodeEditText edSearch;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a TextView, matching the cast applied to the iv_clear lookup in bind.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final View viewStatusBar;

  /**
   * Every argument is positional and several types repeat (four TextView and four View parameters,
   * two RecyclerViews), so a swap here or in the call from bind compiles without error; keep both
   * in field order.
   */
  private ActivityCommunitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communityLayoutContent, @NonNull LinearLayout communityLayoutSearch,
      @NonNull ImageView communitySearchDel, @NonNull RecyclerView communitySearchRcy,
      @NonNull SmartRefreshLayout communitySearchSrl, @NonNull TextView communityTabTxtHot,
      @NonNull TextView communityTabTxtNews, @NonNull TextView communityTabTxtVideo,
      @NonNull View communityTabViewHot, @NonNull View communityTabViewNews,
      @NonNull View communityTabViewVideo, @NonNull LinearLayout communityTitleTab,
      @NonNull UrlDecodeEditText edSearch, @NonNull HintLayout hintLayout,
      @NonNull ImageView ivBack, @NonNull TextView ivClear, @NonNull RecyclerView recHistory,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.communityLayoutContent = communityLayoutContent;
    this.communityLayoutSearch = communityLayoutSearch;
    this.communitySearchDel = communitySearchDel;
    this.communitySearchRcy = communitySearchRcy;
    this.communitySearchSrl = communitySearchSrl;
    this.communityTabTxtHot = communityTabTxtHot;
    this.communityTabTxtNews = communityTabTxtNews;
    this.communityTabTxtVideo = communityTabTxtVideo;
    this.communityTabViewHot = communityTabViewHot;
    this.communityTabViewNews = communityTabViewNews;
    this.communityTabViewVideo = communityTabViewVideo;
    this.communityTitleTab = communityTitleTab;
    this.edSearch = edSearch;
    this.hintLayout = hintLayout;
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
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout parameters; the child is added by hand when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitySearchBinding bind(@NonNull View rootView) {
    // Assigned only on the break paths, which is what lets the throw after the block read it.
    String missingId;
    missingId: {
      // Lookups run in field order, each a fresh search of rootView's subtree; the first null ends
      // the block.
      LinearLayout communityLayoutContent = rootView.findViewById(R.id.community_layout_content);
      if (communityLayoutContent == null) {
        missingId = "communityLayoutContent";
        break missingId;
      }
      LinearLayout communityLayoutSearch = rootView.findViewById(R.id.community_layout_search);
      if (communityLayoutSearch == null) {
        missingId = "communityLayoutSearch";
        break missingId;
      }
      ImageView communitySearchDel = rootView.findViewById(R.id.community_search_del);
      if (communitySearchDel == null) {
        missingId = "communitySearchDel";
        break missingId;
      }
      RecyclerView communitySearchRcy = rootView.findViewById(R.id.community_search_rcy);
      if (communitySearchRcy == null) {
        missingId = "communitySearchRcy";
        break missingId;
      }
      SmartRefreshLayout communitySearchSrl = rootView.findViewById(R.id.community_search_srl);
      if (communitySearchSrl == null) {
        missingId = "communitySearchSrl";
        break missingId;
      }
      TextView communityTabTxtHot = rootView.findViewById(R.id.community_tab_txt_hot);
      if (communityTabTxtHot == null) {
        missingId = "communityTabTxtHot";
        break missingId;
      }
      TextView communityTabTxtNews = rootView.findViewById(R.id.community_tab_txt_news);
      if (communityTabTxtNews == null) {
        missingId = "communityTabTxtNews";
        break missingId;
      }
      TextView communityTabTxtVideo = rootView.findViewById(R.id.community_tab_txt_video);
      if (communityTabTxtVideo == null) {
        missingId = "communityTabTxtVideo";
        break missingId;
      }
      View communityTabViewHot = rootView.findViewById(R.id.community_tab_view_hot);
      if (communityTabViewHot == null) {
        missingId = "communityTabViewHot";
        break missingId;
      }
      View communityTabViewNews = rootView.findViewById(R.id.community_tab_view_news);
      if (communityTabViewNews == null) {
        missingId = "communityTabViewNews";
        break missingId;
      }
      View communityTabViewVideo = rootView.findViewById(R.id.community_tab_view_video);
      if (communityTabViewVideo == null) {
        missingId = "communityTabViewVideo";
        break missingId;
      }
      LinearLayout communityTitleTab = rootView.findViewById(R.id.community_title_tab);
      if (communityTitleTab == null) {
        missingId = "communityTitleTab";
        break missingId;
      }
      UrlDecodeEditText edSearch = rootView.findViewById(R.id.ed_search);
      if (edSearch == null) {
        missingId = "edSearch";
        break missingId;
      }
      // hint_layout is also looked up by the community details binding; lookups here search only
      // this tree, so the two do not interfere.
      HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        missingId = "hintLayout";
        break missingId;
      }
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }
      TextView ivClear = rootView.findViewById(R.id.iv_clear);
      if (ivClear == null) {
        missingId = "ivClear";
        break missingId;
      }
      RecyclerView recHistory = rootView.findViewById(R.id.rec_history);
      if (recHistory == null) {
        missingId = "recHistory";
        break missingId;
      }
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        missingId = "viewStatusBar";
        break missingId;
      }
      // Reached only when all eighteen lookups succeeded; the rootView cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityCommunitySearchBinding((LinearLayout) rootView, communityLayoutContent,
          communityLayoutSearch, communitySearchDel, communitySearchRcy, communitySearchSrl,
          communityTabTxtHot, communityTabTxtNews, communityTabTxtVideo, communityTabViewHot,
          communityTabViewNews, communityTabViewVideo, communityTitleTab, edSearch, hintLayout,
          ivBack, ivClear, recHistory, viewStatusBar);
    }
    // Example: with ed_search absent but the twelve earlier ids present, the message ends in
    // edSearch, and hint_layout through view_status_bar are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
