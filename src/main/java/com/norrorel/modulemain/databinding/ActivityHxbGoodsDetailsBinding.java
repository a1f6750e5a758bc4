/*
 * Holds typed references to the views of the goods-details layout so callers can reach them
 * without repeated lookups. Callers get an instance through one of the inflate methods, which
 * build the view tree from R.layout.activity_hxb_goods_details, or through bind on a tree that
 * already exists. Both paths end in bind, the only caller of the private constructor. bind looks
 * up each required view by ID, stops at the first one that is absent and throws, so a returned
 * instance always has every field set. The instance keeps no other state and its references do not
 * follow later changes to the tree.
 */
package com.norrorel.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.web.BrowserView;
import com.norrorel.modulemain.R;
import com.norrorel.modulemain.community.util.GradationScrollView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityHxbGoodsDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts the view it was given to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, and bind calls the
   * constructor only after every lookup returned non-null, so the NonNull annotations hold for all
   * of them.
   */
  @NonNull
  public final BannerViewPager bvp;

  @NonNull
  public final GradationScrollView communityGsv;

  @NonNull
  public final RelativeLayout hxbDetailsBar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Looked up as ImageButton while imgBack is an ImageView; the two are separate IDs and each must
   * be present for bind to succeed.
   */
  @NonNull
  public final ImageButton imgBack1;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutCommon;

  @NonNull
  public final RelativeLayout layoutFugou;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutSpec;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final RecyclerView rcyCommon;

  @NonNull
  public final RecyclerView rcyUserPrice;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtFugou;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsProperty;

  @NonNull
  public final TextView txtMarketPrice;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPriceCommon;

  @NonNull
  public final TextView txtPriceCommonLabel;

  @NonNull
  public final TextView txtPriceLabel;

  @NonNull
  public final TextView txtPriceTip;

  @NonNull
  public final TextView txtSalePrice;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtSharePrice;

  @NonNull
  public final TextView txtXianxiaPay;

  @NonNull
  public final TextView txtYoujiPay;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * viewStatusBar and viewStatusBar1 are typed as plain View, so any widget class under these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewStatusBar1;

  @NonNull
  public final BrowserView webView;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the parameter order matches the argument list in bind's return statement and must change
   * together with it.
   */
  private ActivityHxbGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bvp, @NonNull GradationScrollView communityGsv,
      @NonNull RelativeLayout hxbDetailsBar, @NonNull ImageView imgBack,
      @NonNull ImageButton imgBack1, @NonNull LinearLayout layoutAddress,
      @NonNull RelativeLayout layoutComment, @NonNull RelativeLayout layoutCommon,
      @NonNull RelativeLayout layoutFugou, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutSpec,
      @NonNull RelativeLayout layoutVip, @NonNull RecyclerView rcy,
      @NonNull RecyclerView rcyComment, @NonNull RecyclerView rcyCommon,
      @NonNull RecyclerView rcyUserPrice, @NonNull TextView txtAddress,
      @NonNull TextView txtCommentCount, @NonNull TextView txtDesc, @NonNull TextView txtFugou,
      @NonNull TextView txtGoodsName, @NonNull TextView txtGoodsProperty,
      @NonNull TextView txtMarketPrice, @NonNull TextView txtPay, @NonNull TextView txtPriceCommon,
      @NonNull TextView txtPriceCommonLabel, @NonNull TextView txtPriceLabel,
      @NonNull TextView txtPriceTip, @NonNull TextView txtSalePrice, @NonNull TextView txtShare,
      @NonNull TextView txtSharePrice, @NonNull TextView txtXianxiaPay,
      @NonNull TextView txtYoujiPay, @NonNull LinearLayout viewLoading,
      @NonNull View viewStatusBar, @NonNull View viewStatusBar1, @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.bvp = bvp;
    this.communityGsv = communityGsv;
    this.hxbDetailsBar = hxbDetailsBar;
    this.imgBack = imgBack;
    this.imgBack1 = imgBack1;
    this.layoutAddress = layoutAddress;
    this.layoutComment = layoutComment;
    this.layoutCommon = layoutCommon;
    this.layoutFugou = layoutFugou;
    this.layoutPay = layoutPay;
    this.layoutService = layoutService;
    this.layoutSpec = layoutSpec;
    this.layoutVip = layoutVip;
    this.rcy = rcy;
    this.rcyComment = rcyComment;
    this.rcyCommon = rcyCommon;
    this.rcyUserPrice = rcyUserPrice;
    this.txtAddress = txtAddress;
    this.txtCommentCount = txtCommentCount;
    this.txtDesc = txtDesc;
    this.txtFugou = txtFugou;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsProperty = txtGoodsProperty;
    this.txtMarketPrice = txtMarketPrice;
    this.txtPay = txtPay;
    this.txtPriceCommon = txtPriceCommon;
    this.txtPriceCommonLabel = txtPriceCommonLabel;
    this.txtPriceLabel = txtPriceLabel;
    this.txtPriceTip = txtPriceTip;
    this.txtSalePrice = txtSalePrice;
    this.txtShare = txtShare;
    this.txtSharePrice = txtSharePrice;
    this.txtXianxiaPay = txtXianxiaPay;
    this.txtYoujiPay = txtYoujiPay;
    this.viewLoading = viewLoading;
    this.viewStatusBar = viewStatusBar;
    this.viewStatusBar1 = viewStatusBar1;
    this.webView = webView;
  }

  /**
   * Returns the view passed to bind, which on the inflate paths is the freshly inflated top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater creates no layout
   * params for the top view, so its layout_ attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityHxbGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHxbGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the parent, if given, is
    // still used to build layout params for the new top view, and inflate then returns that top
    // view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_hxb_goods_details, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view;
    // passing true with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout lacking any required view fails at inflation
    // rather than at first use; if bind throws, a root attached on the line above stays in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose top view is the layout's LinearLayout. findViewById searches
   * rootView itself and all its descendants, so the views may sit at any depth; if an ID occurs
   * more than once, only one match is returned.
   */
  @NonNull
  public static ActivityHxbGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, for the error message.
    int id;
    // Holds the field name, not the resource ID, of the lookup in progress, so the message after a
    // failed lookup names the Java field, for example layoutPay rather than layout_pay.
    String missingId;
    // Labeled block: any failed lookup breaks out of it to the throw below, and only the path
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.bvp;
      missingId = "bvp";
      // findViewById is generic, so assigning its result to a typed local casts it; if the view
      // with this ID has an incompatible class, a ClassCastException is thrown here instead of the
      // NullPointerException used for missing views.
      BannerViewPager bvp = rootView.findViewById(id);
      if (bvp == null) {
        break missingId;
      }

      id = R.id.community_gsv;
      missingId = "communityGsv";
      GradationScrollView communityGsv = rootView.findViewById(id);
      if (communityGsv == null) {
        break missingId;
      }

      id = R.id.hxb_details_bar;
      missingId = "hxbDetailsBar";
      RelativeLayout hxbDetailsBar = rootView.findViewById(id);
      if (hxbDetailsBar == null) {
        break missingId;
      }

      id = R.id.img_back;
      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back1;
      missingId = "imgBack1";
      ImageButton imgBack1 = rootView.findViewById(id);
      if (imgBack1 == null) {
        break missingId;
      }

      id = R.id.layout_address;
      missingId = "layoutAddress";
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      missingId = "layoutComment";
      RelativeLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_common;
      missingId = "layoutCommon";
      RelativeLayout layoutCommon = rootView.findViewById(id);
      if (layoutCommon == null) {
        break missingId;
      }

      id = R.id.layout_fugou;
      missingId = "layoutFugou";
      RelativeLayout layoutFugou = rootView.findViewById(id);
      if (layoutFugou == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first absence. Example: with layout_pay
      // missing, the nine lookups before it succeed, this one returns null, the break skips all
      // remaining lookups, and the message reads Missing required view with ID: layoutPay; a later
      // missing view such as txtPay goes unreported until this one is present.
      id = R.id.layout_pay;
      missingId = "layoutPay";
      LinearLayout layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_service;
      missingId = "layoutService";
      LinearLayout layoutService = rootView.findViewById(id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_spec;
      missingId = "layoutSpec";
      LinearLayout layoutSpec = rootView.findViewById(id);
      if (layoutSpec == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      missingId = "layoutVip";
      RelativeLayout layoutVip = rootView.findViewById(id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.rcy;
      missingId = "rcy";
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rcy_comment;
      missingId = "rcyComment";
      RecyclerView rcyComment = rootView.findViewById(id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.rcy_common;
      missingId = "rcyCommon";
      RecyclerView rcyCommon = rootView.findViewById(id);
      if (rcyCommon == null) {
        break missingId;
      }

      id = R.id.rcy_user_price;
      missingId = "rcyUserPrice";
      RecyclerView rcyUserPrice = rootView.findViewById(id);
      if (rcyUserPrice == null) {
        break missingId;
      }

      id = R.id.txt_address;
      missingId = "txtAddress";
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_comment_count;
      missingId = "txtCommentCount";
      TextView txtCommentCount = rootView.findViewById(id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      missingId = "txtDesc";
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_fugou;
      missingId = "txtFugou";
      TextView txtFugou = rootView.findViewById(id);
      if (txtFugou == null) {
        break missingId;
      }

      id = R.id.txt_goods_name;
      missingId = "txtGoodsName";
      TextView txtGoodsName = rootView.findViewById(id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txt_goods_property;
      missingId = "txtGoodsProperty";
      TextView txtGoodsProperty = rootView.findViewById(id);
      if (txtGoodsProperty == null) {
        break missingId;
      }

      id = R.id.txt_market_price;
      missingId = "txtMarketPrice";
      TextView txtMarketPrice = rootView.findViewById(id);
      if (txtMarketPrice == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      missingId = "txtPay";
      TextView txtPay = rootView.findViewById(id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_price_common;
      missingId = "txtPriceCommon";
      TextView txtPriceCommon = rootView.findViewById(id);
      if (txtPriceCommon == null) {
        break missingId;
      }

      id = R.id.txt_price_common_label;
      missingId = "txtPriceCommonLabel";
      TextView txtPriceCommonLabel = rootView.findViewById(id);
      if (txtPriceCommonLabel == null) {
        break missingId;
      }

      id = R.id.txt_price_label;
      missingId = "txtPriceLabel";
      TextView txtPriceLabel = rootView.findViewById(id);
      if (txtPriceLabel == null) {
        break missingId;
      }

      id = R.id.txt_price_tip;
      missingId = "txtPriceTip";
      TextView txtPriceTip = rootView.findViewById(id);
      if (txtPriceTip == null) {
        break missingId;
      }

      id = R.id.txt_sale_price;
      missingId = "txtSalePrice";
      TextView txtSalePrice = rootView.findViewById(id);
      if (txtSalePrice == null) {
        break missingId;
      }

      id = R.id.txt_share;
      missingId = "txtShare";
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_share_price;
      missingId = "txtSharePrice";
      TextView txtSharePrice = rootView.findViewById(id);
      if (txtSharePrice == null) {
        break missingId;
      }

      id = R.id.txt_xianxia_pay;
      missingId = "txtXianxiaPay";
      TextView txtXianxiaPay = rootView.findViewById(id);
      if (txtXianxiaPay == null) {
        break missingId;
      }

      id = R.id.txt_youji_pay;
      missingId = "txtYoujiPay";
      TextView txtYoujiPay = rootView.findViewById(id);
      if (txtYoujiPay == null) {
        break missingId;
      }

      id = R.id.view_loading;
      missingId = "viewLoading";
      LinearLayout viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_status_bar1;
      missingId = "viewStatusBar1";
      View viewStatusBar1 = rootView.findViewById(id);
      if (viewStatusBar1 == null) {
        break missingId;
      }

      id = R.id.web_view;
      missingId = "webView";
      // Last of the thirty-eight lookups; getting past it means every view was found.
      BrowserView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups; a tree whose top view is not a
      // LinearLayout passes every lookup and then throws ClassCastException.
      return new ActivityHxbGoodsDetailsBinding((LinearLayout) rootView, bvp, communityGsv,
          hxbDetailsBar, imgBack, imgBack1, layoutAddress, layoutComment, layoutCommon, layoutFugou,
          layoutPay, layoutService, layoutSpec, layoutVip, rcy, rcyComment, rcyCommon, rcyUserPrice,
          txtAddress, txtCommentCount, txtDesc, txtFugou, txtGoodsName, txtGoodsProperty,
          txtMarketPrice, txtPay, txtPriceCommon, txtPriceCommonLabel, txtPriceLabel, txtPriceTip,
          txtSalePrice, txtShare, txtSharePrice, txtXianxiaPay, txtYoujiPay, viewLoading,
          viewStatusBar, viewStatusBar1, webView);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup;
    // any view added to bind needs its own missingId assignment before its lookup to keep the
    // message accurate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
