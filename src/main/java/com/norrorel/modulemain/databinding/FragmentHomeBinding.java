/*
 * Binds the fragment_home layout's views to typed fields for the code that drives that screen.
 * inflate builds the tree from the layout and passes its root to bind, which looks up all
 * twenty-five ids in field order and casts each to its declared class. The first absent id stops
 * the lookups and raises a NullPointerException naming its field; otherwise the private
 * constructor stores the references once. The root must be a RelativeLayout, which bind enforces
 * by casting.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrorel.modulemain.R;
import com.youth.banner.Banner;

/**
 * All public fields are final and non-null once built, so a binding is tied to one inflated tree
 * and cannot be pointed at another.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; read it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView imgHxb;

  @NonNull
  public final ImageView imgMeal;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGroupActivity;

  @NonNull
  public final ImageView ivMsgTip;

  @NonNull
  public final LinearLayout llNotLanded;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvBuyAbroad;

  @NonNull
  public final TextView tvGroupDiscount;

  @NonNull
  public final TextView tvGroupPurchase;

  @NonNull
  public final TextView tvInviteFriends;

  /**
   * tvLogin and tvSearch are SuperTextView, while the other tv fields are TextView. bind casts to
   * exactly these classes, so changing a view's class in the layout without changing its field
   * type makes the cast throw.
   */
  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvReceivePayment;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final SuperTextView tvSearch;

  @NonNull
  public final TextView tvTakeout;

  @NonNull
  public final TextView tvWeather;

  /**
   * Holds the SmartRefreshLayout found under view_content; bind casts to that class, so the layout
   * must keep that widget at this id.
   */
  @NonNull
  public final SmartRefreshLayout viewContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A plain View, looked up without any cast, so any widget class at view_status_bar satisfies it.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this, with arguments it has already null-checked, so the constructor itself
   * checks nothing.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull FrameLayout flMsg, @NonNull ImageView imgHxb,
      @NonNull ImageView imgMeal, @NonNull ImageView ivAdd, @NonNull ImageView ivGroupActivity,
      @NonNull ImageView ivMsgTip, @NonNull LinearLayout llNotLanded,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView tvAds,
      @NonNull TextView tvBuyAbroad, @NonNull TextView tvGroupDiscount,
      @NonNull TextView tvGroupPurchase, @NonNull TextView tvInviteFriends,
      @NonNull SuperTextView tvLogin, @NonNull TextView tvMall, @NonNull TextView tvReceivePayment,
      @NonNull TextView tvScan, @NonNull SuperTextView tvSearch, @NonNull TextView tvTakeout,
      @NonNull TextView tvWeather, @NonNull SmartRefreshLayout viewContent,
      @NonNull ViewPager viewPager, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.flMsg = flMsg;
    this.imgHxb = imgHxb;
    this.imgMeal = imgMeal;
    this.ivAdd = ivAdd;
    this.ivGroupActivity = ivGroupActivity;
    this.ivMsgTip = ivMsgTip;
    this.llNotLanded = llNotLanded;
    this.slidingTabLayout = slidingTabLayout;
    this.tvAds = tvAds;
    this.tvBuyAbroad = tvBuyAbroad;
    this.tvGroupDiscount = tvGroupDiscount;
    this.tvGroupPurchase = tvGroupPurchase;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLogin = tvLogin;
    this.tvMall = tvMall;
    this.tvReceivePayment = tvReceivePayment;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
    this.tvTakeout = tvTakeout;
    this.tvWeather = tvWeather;
    this.viewContent = viewContent;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the inflated layout's root even when it was added
    // to a parent.
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root is
   * returned detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, since with true it would return the parent, which
    // bind would then search and cast to RelativeLayout. The parent is still passed so that layout
    // params fit its type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent reaches addView and
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every id resolves under rootView. Lookups run in field order, so
   * the exception names only the first missing view, not every missing one.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view is reported by the name of its field.
    String missingId;
    // Each break leaves the block and falls through to the throw, carrying the name written just
    // before the failed lookup. For example, with iv_msg_tip absent but all earlier ids present,
    // missingId is "ivMsgTip" when the break runs, and the seventeen later ids are never searched.
    missingId: {
      missingId = "appBarLayout";
      // A view with the right id but a different class never reaches the null check, because the
      // cast throws a ClassCastException first.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "banner";
      Banner banner = (Banner) rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "flMsg";
      FrameLayout flMsg = (FrameLayout) rootView.findViewById(R.id.fl_msg);
      if (flMsg == null) {
        break missingId;
      }

      missingId = "imgHxb";
      ImageView imgHxb = (ImageView) rootView.findViewById(R.id.img_hxb);
      if (imgHxb == null) {
        break missingId;
      }

      missingId = "imgMeal";
      ImageView imgMeal = (ImageView) rootView.findViewById(R.id.img_meal);
      if (imgMeal == null) {
        break missingId;
      }

      missingId = "ivAdd";
      ImageView ivAdd = (ImageView) rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      missingId = "ivGroupActivity";
      ImageView ivGroupActivity = (ImageView) rootView.findViewById(R.id.iv_group_activity);
      if (ivGroupActivity == null) {
        break missingId;
      }

      missingId = "ivMsgTip";
      ImageView ivMsgTip = (ImageView) rootView.findViewById(R.id.iv_msg_tip);
      if (ivMsgTip == null) {
        break missingId;
      }

      missingId = "llNotLanded";
      LinearLayout llNotLanded = (LinearLayout) rootView.findViewById(R.id.ll_not_landed);
      if (llNotLanded == null) {
        break missingId;
      }

      missingId = "slidingTabLayout";
      SlidingTabLayout slidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.slidingTabLayout);
      if (slidingTabLayout == null) {
        break missingId;
      }

      missingId = "tvAds";
      TextView tvAds = (TextView) rootView.findViewById(R.id.tv_ads);
      if (tvAds == null) {
        break missingId;
      }

      missingId = "tvBuyAbroad";
      TextView tvBuyAbroad = (TextView) rootView.findViewById(R.id.tv_buy_abroad);
      if (tvBuyAbroad == null) {
        break missingId;
      }

      missingId = "tvGroupDiscount";
      TextView tvGroupDiscount = (TextView) rootView.findViewById(R.id.tv_group_discount);
      if (tvGroupDiscount == null) {
        break missingId;
      }

      missingId = "tvGroupPurchase";
      TextView tvGroupPurchase = (TextView) rootView.findViewById(R.id.tv_group_purchase);
      if (tvGroupPurchase == null) {
        break missingId;
      }

      missingId = "tvInviteFriends";
      TextView tvInviteFriends = (TextView) rootView.findViewById(R.id.tv_invite_friends);
      if (tvInviteFriends == null) {
        break missingId;
      }

      missingId = "tvLogin";
      SuperTextView tvLogin = (SuperTextView) rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvMall";
      TextView tvMall = (TextView) rootView.findViewById(R.id.tv_mall);
      if (tvMall == null) {
        break missingId;
      }

      missingId = "tvReceivePayment";
      TextView tvReceivePayment = (TextView) rootView.findViewById(R.id.tv_receive_payment);
      if (tvReceivePayment == null) {
        break missingId;
      }

      missingId = "tvScan";
      TextView tvScan = (TextView) rootView.findViewById(R.id.tv_scan);
      if (tvScan == null) {
        break missingId;
      }

      missingId = "tvSearch";
      SuperTextView tvSearch = (SuperTextView) rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "tvTakeout";
      TextView tvTakeout = (TextView) rootView.findViewById(R.id.tv_takeout);
      if (tvTakeout == null) {
        break missingId;
      }

      missingId = "tvWeather";
      TextView tvWeather = (TextView) rootView.findViewById(R.id.tv_weather);
      if (tvWeather == null) {
        break missingId;
      }

      missingId = "viewContent";
      SmartRefreshLayout viewContent = (SmartRefreshLayout) rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, banner, flMsg, imgHxb,
          imgMeal, ivAdd, ivGroupActivity, ivMsgTip, llNotLanded, slidingTabLayout, tvAds, tvBuyAbroad,
          tvGroupDiscount, tvGroupPurchase, tvInviteFriends, tvLogin, tvMall, tvReceivePayment, tvScan,
          tvSearch, tvTakeout, tvWeather, viewContent, viewPager, viewStatusBar);
    }
    // Runs only after a break, and missingId is always assigned by then, because every break
    // follows an assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
