/*
 * Binds the views of the fragment_community layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up every id in a fixed order, casts each result to its declared class and
 * stops at the first one that is absent. Only when all twenty-six views are found does bind call
 * the private constructor, so any instance holds a full set of non-null references. The object
 * keeps no other state and does no work beyond these lookups.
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

import com.en.libcommon.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;
import com.norrorel.modulemain.community.util.GradationScrollView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Each public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life, even if the tree is changed later.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the view it is given to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView communityBackTop;

  @NonNull
  public final BannerViewPager communityBanner;

  @NonNull
  public final GradationScrollView communityGsv;

  @NonNull
  public final LinearLayout communityLayoutGone;

  /**
   * The Hot, News and Video fields form matched triples across several view kinds. bind checks
   * each id on its own, so renaming or removing any one member of a triple in the layout makes the
   * whole binding fail.
   */
  @NonNull
  public final RelativeLayout communityLayoutHot;

  @NonNull
  public final RelativeLayout communityLayoutNews;

  @NonNull
  public final RelativeLayout communityLayoutVideo;

  @NonNull
  public final RecyclerView communityRcyHot;

  @NonNull
  public final RecyclerView communityRcyNews;

  @NonNull
  public final RecyclerView communityRcyVideo;

  @NonNull
  public final LinearLayout communitySearch;

  @NonNull
  public final SmartRefreshLayout communitySrl;

  @NonNull
  public final TextView communityTabTxtHot;

  @NonNull
  public final TextView communityTabTxtNews;

  @NonNull
  public final TextView communityTabTxtVideo;

  /**
   * Declared as plain View, so bind looks these ids up without a cast, and any view class placed
   * at these ids in the layout is accepted.
   */
  @NonNull
  public final View communityTabViewHot;

  @NonNull
  public final View communityTabViewNews;

  @NonNull
  public final View communityTabViewVideo;

  @NonNull
  public final LinearLayout communityTitleTab;

  @NonNull
  public final TextView communityTxtHot;

  @NonNull
  public final TextView communityTxtNews;

  @NonNull
  public final TextView communityTxtVideo;

  @NonNull
  public final View communityViewLine;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final ImageView ivMemberPay;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor stores the references and checks nothing itself.
   */
  private FragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView communityBackTop, @NonNull BannerViewPager communityBanner,
      @NonNull GradationScrollView communityGsv, @NonNull LinearLayout communityLayoutGone,
      @NonNull RelativeLayout communityLayoutHot, @NonNull RelativeLayout communityLayoutNews,
      @NonNull RelativeLayout communityLayoutVideo, @NonNull RecyclerView communityRcyHot,
      @NonNull RecyclerView communityRcyNews, @NonNull RecyclerView communityRcyVideo,
      @NonNull LinearLayout communitySearch, @NonNull SmartRefreshLayout communitySrl,
      @NonNull TextView communityTabTxtHot, @NonNull TextView communityTabTxtNews,
      @NonNull TextView communityTabTxtVideo, @NonNull View communityTabViewHot,
      @NonNull View communityTabViewNews, @NonNull View communityTabViewVideo,
      @NonNull LinearLayout communityTitleTab, @NonNull TextView communityTxtHot,
      @NonNull TextView communityTxtNews, @NonNull TextView communityTxtVideo,
      @NonNull View communityViewLine, @NonNull HintLayout hintLayout,
      @NonNull ImageView ivMemberPay, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.communityBackTop = communityBackTop;
    this.communityBanner = communityBanner;
    this.communityGsv = communityGsv;
    this.communityLayoutGone = communityLayoutGone;
    this.communityLayoutHot = communityLayoutHot;
    this.communityLayoutNews = communityLayoutNews;
    this.communityLayoutVideo = communityLayoutVideo;
    this.communityRcyHot = communityRcyHot;
    this.communityRcyNews = communityRcyNews;
    this.communityRcyVideo = communityRcyVideo;
    this.communitySearch = communitySearch;
    this.communitySrl = communitySrl;
    this.communityTabTxtHot = communityTabTxtHot;
    this.communityTabTxtNews = communityTabTxtNews;
    this.communityTabTxtVideo = communityTabTxtVideo;
    this.communityTabViewHot = communityTabViewHot;
    this.communityTabViewNews = communityTabViewNews;
    this.communityTabViewVideo = communityTabViewVideo;
    this.communityTitleTab = communityTitleTab;
    this.communityTxtHot = communityTxtHot;
    this.communityTxtNews = communityTxtNews;
    this.communityTxtVideo = communityTxtVideo;
    this.communityViewLine = communityViewLine;
    this.hintLayout = hintLayout;
    this.ivMemberPay = ivMemberPay;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the top view of the inflated layout
    // and not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent type for which to build the root's
   * declared layout params, and the result is returned detached.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call throws a
   * NullPointerException; a null parent is allowed only with false.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Given true, it would return the parent instead of
    // the inflated root, and bind would then search from the parent and cast it. Passing parent
    // still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the addView, so if a required view is missing, the exception is thrown
    // while the new tree is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up the twenty-six ids in field order and returns a binding only when all are present. A
   * missing id throws a NullPointerException naming the field. An id that resolves to a view of
   * another class throws a ClassCastException from the cast instead.
   */
  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // A missing view is reported by the name of its field.
    String missingId;
    // Each break in this labeled block jumps past the return to the throw below, and missingId
    // then holds the name written just before the lookup that failed. For example, if
    // community_banner is absent, missingId is "communityBanner" when the break runs. The later
    // views are never looked up, and only that first gap is reported.
    missingId: {
      missingId = "communityBackTop";
      // findViewById searches rootView itself and all its descendants and returns only one match,
      // so a second view with the same id is never bound.
      ImageView communityBackTop = (ImageView) rootView.findViewById(R.id.community_back_top);
      if (communityBackTop == null) {
        break missingId;
      }

      missingId = "communityBanner";
      BannerViewPager communityBanner = (BannerViewPager) rootView.findViewById(R.id.community_banner);
      if (communityBanner == null) {
        break missingId;
      }

      missingId = "communityGsv";
      GradationScrollView communityGsv = (GradationScrollView) rootView.findViewById(R.id.community_gsv);
      if (communityGsv == null) {
        break missingId;
      }

      missingId = "communityLayoutGone";
      LinearLayout communityLayoutGone = (LinearLayout) rootView.findViewById(R.id.community_layout_gone);
      if (communityLayoutGone == null) {
        break missingId;
      }

      missingId = "communityLayoutHot";
      RelativeLayout communityLayoutHot = (RelativeLayout) rootView.findViewById(R.id.community_layout_hot);
      if (communityLayoutHot == null) {
        break missingId;
      }

      missingId = "communityLayoutNews";
      RelativeLayout communityLayoutNews = (RelativeLayout) rootView.findViewById(R.id.community_layout_news);
      if (communityLayoutNews == null) {
        break missingId;
      }

      missingId = "communityLayoutVideo";
      RelativeLayout communityLayoutVideo = (RelativeLayout) rootView.findViewById(R.id.community_layout_video);
      if (communityLayoutVideo == null) {
        break missingId;
      }

      missingId = "communityRcyHot";
      RecyclerView communityRcyHot = (RecyclerView) rootView.findViewById(R.id.community_rcy_hot);
      if (communityRcyHot == null) {
        break missingId;
      }

      missingId = "communityRcyNews";
      RecyclerView communityRcyNews = (RecyclerView) rootView.findViewById(R.id.community_rcy_news);
      if (communityRcyNews == null) {
        break missingId;
      }

      missingId = "communityRcyVideo";
      RecyclerView communityRcyVideo = (RecyclerView) rootView.findViewById(R.id.community_rcy_video);
      if (communityRcyVideo == null) {
        break missingId;
      }

      missingId = "communitySearch";
      LinearLayout communitySearch = (LinearLayout) rootView.findViewById(R.id.community_search);
      if (communitySearch == null) {
        break missingId;
      }

      missingId = "communitySrl";
      SmartRefreshLayout communitySrl = (SmartRefreshLayout) rootView.findViewById(R.id.community_srl);
      if (communitySrl == null) {
        break missingId;
      }

      missingId = "communityTabTxtHot";
      TextView communityTabTxtHot = (TextView) rootView.findViewById(R.id.community_tab_txt_hot);
      if (communityTabTxtHot == null) {
        break missingId;
      }

      missingId = "communityTabTxtNews";
      TextView communityTabTxtNews = (TextView) rootView.findViewById(R.id.community_tab_txt_news);
      if (communityTabTxtNews == null) {
        break missingId;
      }

      missingId = "communityTabTxtVideo";
      TextView communityTabTxtVideo = (TextView) rootView.findViewById(R.id.community_tab_txt_video);
      if (communityTabTxtVideo == null) {
        break missingId;
      }

      missingId = "communityTabViewHot";
      View communityTabViewHot = rootView.findViewById(R.id.community_tab_view_hot);
      if (communityTabViewHot == null) {
        break missingId;
      }

      missingId = "communityTabViewNews";
      View communityTabViewNews = rootView.findViewById(R.id.community_tab_view_news);
      if (communityTabViewNews == null) {
        break missingId;
      }

      missingId = "communityTabViewVideo";
      View communityTabViewVideo = rootView.findViewById(R.id.community_tab_view_video);
      if (communityTabViewVideo == null) {
        break missingId;
      }

      missingId = "communityTitleTab";
      LinearLayout communityTitleTab = (LinearLayout) rootView.findViewById(R.id.community_title_tab);
      if (communityTitleTab == null) {
        break missingId;
      }

      missingId = "communityTxtHot";
      TextView communityTxtHot = (TextView) rootView.findViewById(R.id.community_txt_hot);
      if (communityTxtHot == null) {
        break missingId;
      }

      missingId = "communityTxtNews";
      TextView communityTxtNews = (TextView) rootView.findViewById(R.id.community_txt_news);
      if (communityTxtNews == null) {
        break missingId;
      }

      missingId = "communityTxtVideo";
      TextView communityTxtVideo = (TextView) rootView.findViewById(R.id.community_txt_video);
      if (communityTxtVideo == null) {
        break missingId;
      }

      missingId = "communityViewLine";
      View communityViewLine = rootView.findViewById(R.id.community_view_line);
      if (communityViewLine == null) {
        break missingId;
      }

      missingId = "hintLayout";
      HintLayout hintLayout = (HintLayout) rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }

      missingId = "ivMemberPay";
      ImageView ivMemberPay = (ImageView) rootView.findViewById(R.id.iv_member_pay);
      if (ivMemberPay == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root cast is done only after all child lookups succeed, so a view that is not a
      // LinearLayout throws ClassCastException here even though every child id was found.
      return new FragmentCommunityBinding((LinearLayout) rootView, communityBackTop,
          communityBanner, communityGsv, communityLayoutGone, communityLayoutHot, communityLayoutNews,
          communityLayoutVideo, communityRcyHot, communityRcyNews, communityRcyVideo,
          communitySearch, communitySrl, communityTabTxtHot, communityTabTxtNews, communityTabTxtVideo,
          communityTabViewHot, communityTabViewNews, communityTabViewVideo, communityTitleTab,
          communityTxtHot, communityTxtNews, communityTxtVideo, communityViewLine, hintLayout,
          ivMemberPay, viewStatusBar);
    }
    // Reached only through a break, never after the return. The message is the fixed prefix joined
    // with a field name, for example ending in viewStatusBar when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
