/*
 * Holds typed references to fifteen views inside the activity_n_goods_details layout, so callers
 * can use those views without searching for them again. Either inflate overload builds the view
 * tree and passes it to bind, or a caller passes an already inflated tree straight to bind. bind
 * looks the views up in a fixed order. The first one it cannot find stops construction with a
 * NullPointerException naming that field, so a binding exists only when all fifteen were found.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.norrorel.modulenewmall.R;

public final class ActivityNGoodsDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and every other field was
   * found by searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llGroupBuy;

  @NonNull
  public final LinearLayout llSingleBuy;

  @NonNull
  public final SuperTextView tvAboutBegin;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBtnCart;

  @NonNull
  public final TextView tvBtnCollect;

  @NonNull
  public final TextView tvBtnService;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvGoodsGroupPrice;

  @NonNull
  public final TextView tvGoodsSinglePrice;

  @NonNull
  public final SuperTextView tvGroupPink;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * All fields are final, so the references stay fixed for the life of the binding.
   */
  private ActivityNGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull LinearLayout llGroupBuy,
      @NonNull LinearLayout llSingleBuy, @NonNull SuperTextView tvAboutBegin,
      @NonNull TextView tvAddCart, @NonNull TextView tvBtnCart, @NonNull TextView tvBtnCollect,
      @NonNull TextView tvBtnService, @NonNull TextView tvBuyNow,
      @NonNull TextView tvGoodsGroupPrice, @NonNull TextView tvGoodsSinglePrice,
      @NonNull SuperTextView tvGroupPink, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llGroupBuy = llGroupBuy;
    this.llSingleBuy = llSingleBuy;
    this.tvAboutBegin = tvAboutBegin;
    this.tvAddCart = tvAddCart;
    this.tvBtnCart = tvBtnCart;
    this.tvBtnCollect = tvBtnCollect;
    this.tvBtnService = tvBtnService;
    this.tvBuyNow = tvBuyNow;
    this.tvGoodsGroupPrice = tvGoodsGroupPrice;
    this.tvGoodsSinglePrice = tvGoodsSinglePrice;
    this.tvGroupPink = tvGroupPink;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout params are dropped. Use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static ActivityNGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent's type. Forcing attach
    // to false makes inflate return the layout root rather than the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.activity_n_goods_details, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    // The view is added before bind runs, so if a view is missing, bind throws after the tree is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNGoodsDetailsBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if that view is missing.
    String missingId;
    // Each step writes its field name into missingId before searching. A break therefore jumps to
    // the throw carrying the name of the view that was not found, and getting through every step
    // reaches the return, which skips the throw.
    missing: {
      missingId = "flContent";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID, which takes the break.
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missing;
      }

      missingId = "llBottom1";
      LinearLayout llBottom1 = rootView.findViewById(R.id.ll_bottom1);
      if (llBottom1 == null) {
        break missing;
      }

      missingId = "llBottom2";
      LinearLayout llBottom2 = rootView.findViewById(R.id.ll_bottom2);
      if (llBottom2 == null) {
        break missing;
      }

      missingId = "llGroupBuy";
      LinearLayout llGroupBuy = rootView.findViewById(R.id.ll_group_buy);
      if (llGroupBuy == null) {
        break missing;
      }

      missingId = "llSingleBuy";
      LinearLayout llSingleBuy = rootView.findViewById(R.id.ll_single_buy);
      if (llSingleBuy == null) {
        break missing;
      }

      missingId = "tvAboutBegin";
      // Typed as SuperTextView from the imported library. If the view with this ID is some other
      // class, the assignment's cast throws ClassCastException instead of taking the null branch;
      // tvGroupPink below behaves the same way.
      SuperTextView tvAboutBegin = rootView.findViewById(R.id.tv_about_begin);
      if (tvAboutBegin == null) {
        break missing;
      }

      missingId = "tvAddCart";
      TextView tvAddCart = rootView.findViewById(R.id.tv_add_cart);
      if (tvAddCart == null) {
        break missing;
      }

      missingId = "tvBtnCart";
      TextView tvBtnCart = rootView.findViewById(R.id.tv_btn_cart);
      if (tvBtnCart == null) {
        break missing;
      }

      missingId = "tvBtnCollect";
      TextView tvBtnCollect = rootView.findViewById(R.id.tv_btn_collect);
      if (tvBtnCollect == null) {
        break missing;
      }

      missingId = "tvBtnService";
      TextView tvBtnService = rootView.findViewById(R.id.tv_btn_service);
      if (tvBtnService == null) {
        break missing;
      }

      missingId = "tvBuyNow";
      TextView tvBuyNow = rootView.findViewById(R.id.tv_buy_now);
      if (tvBuyNow == null) {
        break missing;
      }

      missingId = "tvGoodsGroupPrice";
      TextView tvGoodsGroupPrice = rootView.findViewById(R.id.tv_goods_group_price);
      if (tvGoodsGroupPrice == null) {
        break missing;
      }

      missingId = "tvGoodsSinglePrice";
      TextView tvGoodsSinglePrice = rootView.findViewById(R.id.tv_goods_single_price);
      if (tvGoodsSinglePrice == null) {
        break missing;
      }

      missingId = "tvGroupPink";
      SuperTextView tvGroupPink = rootView.findViewById(R.id.tv_group_pink);
      if (tvGroupPink == null) {
        break missing;
      }

      missingId = "viewContent";
      LinearLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missing;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, for example a FrameLayout root holding every required ID.
      return new ActivityNGoodsDetailsBinding((LinearLayout) rootView, flContent, llBottom1,
          llBottom2, llGroupBuy, llSingleBuy, tvAboutBegin, tvAddCart, tvBtnCart, tvBtnCollect,
          tvBtnService, tvBuyNow, tvGoodsGroupPrice, tvGoodsSinglePrice, tvGroupPink, viewContent);
    }
    // For example, if the tree lacks tv_buy_now, missingId is "tvBuyNow" at the break and the
    // message reads "Missing required view with ID: tvBuyNow". The message gives the field name,
    // not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
