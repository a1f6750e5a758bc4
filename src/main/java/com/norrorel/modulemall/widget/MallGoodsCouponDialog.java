/*
 * A bottom dialog listing a product's shop coupons. The constructor stores the list, builds a
 * RecyclerView backed by MallGoodsCouponAdapter, and then attaches click handlers. The close and
 * done buttons dismiss the dialog. An item child click reports the coupon id to the listener only
 * when that coupon's received flag is "0". show() widens the window to the screen width and pins
 * it to the bottom.
 */
package com.norrorel.modulemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorel.modulemall.R;
import com.norrorel.modulemall.home.adapter.MallGoodsCouponAdapter;
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity;

import java.util.List;

public class MallGoodsCouponDialog extends Dialog {

    private Context mContext;
    private MallGoodsCouponAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<MallGoodsDetailsEntity.GoodsShopCouponBean> mData;

    private OnSelectCouponListener mOnSelectCouponListener;

    public MallGoodsCouponDialog(@NonNull Context context, List<MallGoodsDetailsEntity.GoodsShopCouponBean> data) {
        super(context, R.style.DialogBlackBgStyle);
        // The animation style goes on the window attributes before any content exists, so it
        // applies when the dialog first appears.
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

        this.mContext = context;
        this.mData = data;

        initView();
        // initEvent must follow initView, because the dialog's findViewById finds these buttons
        // only after setContentView has run.
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_goods_coupon_dialog, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MallGoodsCouponAdapter(R.layout.item_mall_goods_coupon, mData);
        recyclerView.setAdapter(mAdapter);

        setContentView(view);
    }

    private void initEvent() {
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnSelectCouponListener != null) {
                    // Only a coupon whose received flag is "0" is sent to the listener, and an
                    // already received coupon just closes the dialog. With no listener set, the
                    // click does nothing and the dialog stays open.
                    if (mAdapter.getData().get(position).getReceived().equals("0")) {
                        // 没有获取了，再获取
                        mOnSelectCouponListener.onSelectCoupon(mAdapter.getData().get(position).getCoupon_id());
                    }
                    dismiss();
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Width and gravity are applied again after super.show() on every showing, which gives a
        // sheet as wide as the screen at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        mOnSelectCouponListener = onSelectCouponListener;
    }

    public interface OnSelectCouponListener {
        void onSelectCoupon(String id);
    }
}
