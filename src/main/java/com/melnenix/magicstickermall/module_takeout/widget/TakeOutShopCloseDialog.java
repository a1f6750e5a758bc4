/*
 * Shows a full-width dialog pinned to the top, with a shop cover image and a list of recommended
 * shops. Tapping a shop opens TakeOutShopDetailsActivity with its shop_id and closes the dialog.
 * The back icon also closes it. Every dismissal notifies OnShopCloseClickListener.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.melnenix.magicstickermall.module_takeout.R;
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutShopDetailsActivity;
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopCloseAdapter;
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity;

import java.util.List;

/**
 * Describe 外卖打烊弹窗
 */
public class TakeOutShopCloseDialog extends Dialog{

    private Context mContext;

    private ImageView ivBack;

    private RecyclerView mRec_recommend_shop;
    private TakeOutShopCloseAdapter mTakeOutShopCloseAdapter;

    private ImageView mIv_shop_cover;

    public interface OnShopCloseClickListener {

        void clickDismiss();
    }

    private OnShopCloseClickListener mOnShopCloseClickListener;

    public void setOnShopCloseClickListener(OnShopCloseClickListener mOnShopCloseClickListener) {
        this.mOnShopCloseClickListener = mOnShopCloseClickListener;
    }

    /**
     * A touch outside the dialog does not close it. The back icon, a shop tap or the back key
     * still do, and each of these ends in dismiss.
     */
    public TakeOutShopCloseDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogTopAnimation;
        mContext = context;
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {

        View view = View.inflate(mContext,R.layout.view_take_out_shop_close_dialog, null);

        mIv_shop_cover = view.findViewById(R.id.iv_shop_cover);

        mRec_recommend_shop = view.findViewById(R.id.rec_recommend_shop);

        mRec_recommend_shop.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no items; setData fills them in.
        mTakeOutShopCloseAdapter = new TakeOutShopCloseAdapter(R.layout.item_take_out_home,null);
        mRec_recommend_shop.setAdapter(mTakeOutShopCloseAdapter);

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    private void initEvent() {

        //推荐门店点击
        mTakeOutShopCloseAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The details screen starts first, then dismiss closes the dialog and calls
            // clickDismiss too.
            TakeOutShopDetailsActivity.Companion.start(mContext,mTakeOutShopCloseAdapter.getItem(position).getShop_id());
            dismiss();
        });
    }

    public void setData(List<CloseRecommendShopEntity> shopData) {
        mTakeOutShopCloseAdapter.setNewData(shopData);
    }

    public void setShopCover(String shopCover) {
        // Loads the cover image through Glide into the cover view, tied to the dialog's context.
        Glide.with(mContext).load(shopCover).into(mIv_shop_cover);
    }

    @Override
    public void show() {

        super.show();
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(localLayoutParams);
        // Full screen width, pinned to the top of the screen.
        getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void dismiss() {

        // The dialog closes first and then the listener is called, so any code that reaches
        // dismiss triggers clickDismiss.
        super.dismiss();
        if (mOnShopCloseClickListener != null){
            mOnShopCloseClickListener.clickDismiss();
        }
    }
}
