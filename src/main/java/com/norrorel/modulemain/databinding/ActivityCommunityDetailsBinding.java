/*
 * Gives typed access to the activity_community_details layout: a LinearLayout root and
 * twenty-three descendant views. Among them are a BannerViewPager, a StandardGSYVideoPlayer, a
 * HintLayout, a RecyclerView and a YLCircleImageView, alongside plain ImageViews and TextViews.
 * Both inflate overloads create the tree from the layout resource and delegate to bind, which
 * resolves every id in a fixed order and throws on the first absent one. On success the private
 * constructor stores all references in final fields, and getRoot returns the tree's root. The
 * class configures none of the widgets it finds; it only holds them.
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

import com.android.library.YLCircleImageView;
import com.en.libcommon.widget.HintLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norrorel.modulemain.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * A view binding class for the layout file <code>R.layout.activity_community_details</code>.
 * Applications are able to reference layout file views without annotating each field with
 * <code>@Bind</code> and without using <code>findViewById</code> to programmatically look them up
 * and cast them.
 */
public final class ActivityCommunityDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout; every other field was found within its
   * subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read these directly, and none can be reassigned to a view outside
   * this tree or be null after construction.
   */
  @NonNull
  public final BannerViewPager communityDetailsBanner;

  @NonNull
  public final ImageView communityDetailsCommentImg;

  @NonNull
  public final TextView communityDetailsCommentTxt;

  @NonNull
  public final LinearLayout communityDetailsGoods;

  @NonNull
  public final ImageView communityDetailsPraise;

  @NonNull
  public final RecyclerView communityDetailsRcy;

  @NonNull
  public final ImageView communityDetailsShare;

  @NonNull
  public final TextView communityDetailsShareTxt;

  /**
   * Typed as StandardGSYVideoPlayer, so the view with id community_details_vp must be that class
   * or a subclass; otherwise bind fails at the lookup with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final StandardGSYVideoPlayer communityDetailsVp;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final YLCircleImageView imgGoods;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtGoodsColor;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsPrice;

  @NonNull
  public final TextView txtGoodsTip;

  @NonNull
  public final TextView txtGoodsWeight;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional and thirteen of them are TextView, so reordering this list or the
   * call in bind can still compile yet wire views to the wrong fields; keep both in field order.
   */
  private ActivityCommunityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager communityDetailsBanner,
      @NonNull ImageView communityDetailsCommentImg, @NonNull TextView communityDetailsCommentTxt,
      @NonNull LinearLayout communityDetailsGoods, @NonNull ImageView communityDetailsPraise,
      @NonNull RecyclerView communityDetailsRcy, @NonNull ImageView communityDetailsShare,
      @NonNull TextView communityDetailsShareTxt, @NonNull StandardGSYVideoPlayer communityDetailsVp,
      @NonNull HintLayout hintLayout, @NonNull YLCircleImageView imgGoods, @NonNull ImageView imgHot,
      @NonNull TextView txtAuthor, @NonNull TextView txtCommentCount, @NonNull TextView txtContent,
      @NonNull TextView txtGoodsColor, @NonNull TextView txtGoodsName,
      @NonNull TextView txtGoodsPrice, @NonNull TextView txtGoodsTip,
      @NonNull TextView txtGoodsWeight, @NonNull TextView txtLikeCount, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.communityDetailsBanner = communityDetailsBanner;
    this.communityDetailsCommentImg = communityDetailsCommentImg;
    this.communityDetailsCommentTxt = communityDetailsCommentTxt;
    this.communityDetailsGoods = communityDetailsGoods;
    this.communityDetailsPraise = communityDetailsPraise;
    this.communityDetailsRcy = communityDetailsRcy;
    this.communityDetailsShare = communityDetailsShare;
    this.communityDetailsShareTxt = communityDetailsShareTxt;
    this.communityDetailsVp = communityDetailsVp;
    this.hintLayout = hintLayout;
    this.imgGoods = imgGoods;
    this.imgHot = imgHot;
    this.txtAuthor = txtAuthor;
    this.txtCommentCount = txtCommentCount;
    this.txtContent = txtContent;
    this.txtGoodsColor = txtGoodsColor;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtGoodsTip = txtGoodsTip;
    this.txtGoodsWeight = txtGoodsWeight;
    this.txtLikeCount = txtLikeCount;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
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
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself; attaching happens
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_community_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
    // missingId is assigned only on the paths that break out of the labeled block, so it is always
    // set before the throw reads it.
    String missingId;
    missingId: {
      // Lookups follow field order, and each one searches rootView's subtree again, so a binding
      // is best built once per tree and reused rather than rebuilt.
      BannerViewPager communityDetailsBanner = rootView.findViewById(R.id.community_details_banner);
      if (communityDetailsBanner == null) {
        missingId = "communityDetailsBanner";
        break missingId;
      }
      ImageView communityDetailsCommentImg = rootView.findViewById(R.id.community_details_comment_img);
      if (communityDetailsCommentImg == null) {
        missingId = "communityDetailsCommentImg";
        break missingId;
      }
      TextView communityDetailsCommentTxt = rootView.findViewById(R.id.community_details_comment_txt);
      if (communityDetailsCommentTxt == null) {
        missingId = "communityDetailsCommentTxt";
        break missingId;
      }
      LinearLayout communityDetailsGoods = rootView.findViewById(R.id.community_details_goods);
      if (communityDetailsGoods == null) {
        missingId = "communityDetailsGoods";
        break missingId;
      }
      ImageView communityDetailsPraise = rootView.findViewById(R.id.community_details_praise);
      if (communityDetailsPraise == null) {
        missingId = "communityDetailsPraise";
        break missingId;
      }
      RecyclerView communityDetailsRcy = rootView.findViewById(R.id.community_details_rcy);
      if (communityDetailsRcy == null) {
        missingId = "communityDetailsRcy";
        break missingId;
      }
      ImageView communityDetailsShare = rootView.findViewById(R.id.community_details_share);
      if (communityDetailsShare == null) {
        missingId = "communityDetailsShare";
        break missingId;
      }
      TextView communityDetailsShareTxt = rootView.findViewById(R.id.community_details_share_txt);
      if (communityDetailsShareTxt == null) {
        missingId = "communityDetailsShareTxt";
        break missingId;
      }
      StandardGSYVideoPlayer communityDetailsVp = rootView.findViewById(R.id.community_details_vp);
      if (communityDetailsVp == null) {
        missingId = "communityDetailsVp";
        break missingId;
      }
      // hint_layout is searched only under rootView, so the same id used in another layout does
      // not affect this lookup.
      HintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        missingId = "hintLayout";
        break missingId;
      }
      YLCircleImageView imgGoods = rootView.findViewById(R.id.img_goods);
      if (imgGoods == null) {
        missingId = "imgGoods";
        break missingId;
      }
      ImageView imgHot = rootView.findViewById(R.id.img_hot);
      if (imgHot == null) {
        missingId = "imgHot";
        break missingId;
      }
      TextView txtAuthor = rootView.findViewById(R.id.txt_author);
      if (txtAuthor == null) {
        missingId = "txtAuthor";
        break missingId;
      }
      TextView txtCommentCount = rootView.findViewById(R.id.txt_comment_count);
      if (txtCommentCount == null) {
        missingId = "txtCommentCount";
        break missingId;
      }
      TextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        missingId = "txtContent";
        break missingId;
      }
      TextView txtGoodsColor = rootView.findViewById(R.id.txt_goods_color);
      if (txtGoodsColor == null) {
        missingId = "txtGoodsColor";
        break missingId;
      }
      TextView txtGoodsName = rootView.findViewById(R.id.txt_goods_name);
      if (txtGoodsName == null) {
        missingId = "txtGoodsName";
        break missingId;
      }
      TextView txtGoodsPrice = rootView.findViewById(R.id.txt_goods_price);
      if (txtGoodsPrice == null) {
        missingId = "txtGoodsPrice";
        break missingId;
      }
      TextView txtGoodsTip = rootView.findViewById(R.id.txt_goods_tip);
      if (txtGoodsTip == null) {
        missingId = "txtGoodsTip";
        break missingId;
      }
      TextView txtGoodsWeight = rootView.findViewById(R.id.txt_goods_weight);
      if (txtGoodsWeight == null) {
        missingId = "txtGoodsWeight";
        break missingId;
      }
      TextView txtLikeCount = rootView.findViewById(R.id.txt_like_count);
      if (txtLikeCount == null) {
        missingId = "txtLikeCount";
        break missingId;
      }
      TextView txtTime = rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        missingId = "txtTime";
        break missingId;
      }
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        missingId = "txtTitle";
        break missingId;
      }
      // All twenty-three views were found; the cast of rootView throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ActivityCommunityDetailsBinding((LinearLayout) rootView, communityDetailsBanner,
          communityDetailsCommentImg, communityDetailsCommentTxt, communityDetailsGoods,
          communityDetailsPraise, communityDetailsRcy, communityDetailsShare,
          communityDetailsShareTxt, communityDetailsVp, hintLayout, imgGoods, imgHot, txtAuthor,
          txtCommentCount, txtContent, txtGoodsColor, txtGoodsName, txtGoodsPrice, txtGoodsTip,
          txtGoodsWeight, txtLikeCount, txtTime, txtTitle);
    }
    // Example: a tree lacking img_hot but holding every earlier id gives "Missing required view
    // with ID: imgHot"; the field name, not the resource name, is reported, and txt_author onward
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
