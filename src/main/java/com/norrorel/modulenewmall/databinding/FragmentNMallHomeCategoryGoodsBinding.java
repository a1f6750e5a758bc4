/*
 * Binds the fragment_n_mall_home_category_goods layout, whose root is a CardView. The card holds a
 * cover image, a price row, a NewCashCouponView and five text views. inflate builds the card and
 * hands it to bind, which checks all eight ids in order and builds an instance only when each is
 * found. getRoot returns the CardView, so callers that place the card in a list or container use
 * that view.
 */
package com.norrorel.modulenewmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.en.libcommon.widget.NewCashCouponView;
import com.norrorel.modulenewmall.R;

public final class FragmentNMallHomeCategoryGoodsBinding implements ViewBinding {
    /**
     * The root is a CardView, unlike the LinearLayout roots of the other bindings in this package.
     * bind casts to CardView, and other root types fail there.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivGoodsCover;

    @NonNull
    public final LinearLayout llPrice;

    /**
     * The field is declared as NewCashCouponView despite its tv prefix. findViewById's generic
     * result is inferred as that class, so a different view under tv_cash_coupon throws
     * ClassCastException at this assignment rather than at a null check.
     */
    @NonNull
    public final NewCashCouponView tvCashCoupon;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvShareMoney;

    private FragmentNMallHomeCategoryGoodsBinding(@NonNull CardView rootView,
            @NonNull ImageView ivGoodsCover, @NonNull LinearLayout llPrice,
            @NonNull NewCashCouponView tvCashCoupon, @NonNull TextView tvFlag,
            @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvScale,
            @NonNull TextView tvShareMoney) {
        this.rootView = rootView;
        this.ivGoodsCover = ivGoodsCover;
        this.llPrice = llPrice;
        this.tvCashCoupon = tvCashCoupon;
        this.tvFlag = tvFlag;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvScale = tvScale;
        this.tvShareMoney = tvShareMoney;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNMallHomeCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNMallHomeCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the card. When attachToParent is true, the card is added to
        // parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_n_mall_home_category_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNMallHomeCategoryGoodsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Each lookup sets missingId first, so a break always reports the field that was just
        // searched for.
        missingId: {
            missingId = "ivGoodsCover";
            ImageView ivGoodsCover = rootView.findViewById(R.id.iv_goods_cover);
            if (ivGoodsCover == null) {
                break missingId;
            }

            missingId = "llPrice";
            LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
            if (llPrice == null) {
                break missingId;
            }

            missingId = "tvCashCoupon";
            NewCashCouponView tvCashCoupon = rootView.findViewById(R.id.tv_cash_coupon);
            if (tvCashCoupon == null) {
                break missingId;
            }

            missingId = "tvFlag";
            TextView tvFlag = rootView.findViewById(R.id.tv_flag);
            if (tvFlag == null) {
                break missingId;
            }

            missingId = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingId;
            }

            missingId = "tvGoodsPrice";
            TextView tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            missingId = "tvScale";
            TextView tvScale = rootView.findViewById(R.id.tv_scale);
            if (tvScale == null) {
                break missingId;
            }

            missingId = "tvShareMoney";
            TextView tvShareMoney = rootView.findViewById(R.id.tv_share_money);
            if (tvShareMoney == null) {
                break missingId;
            }

            // This point is reached only after all eight lookups returned non-null, so the
            // constructor receives no null view.
            return new FragmentNMallHomeCategoryGoodsBinding((CardView) rootView, ivGoodsCover,
                    llPrice, tvCashCoupon, tvFlag, tvGoodsName, tvGoodsPrice, tvScale,
                    tvShareMoney);
        }
        // For example, if tv_goods_price is absent, ivGoodsCover through tvGoodsName bind, then
        // the break fires and the message ends in tvGoodsPrice. tvScale and tvShareMoney are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
