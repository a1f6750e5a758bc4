/*
 * The same address-picker bottom sheet, here for the confirm-order address type, which uses a
 * boolean check flag. setData fills the adapter, and a row tap marks only that address as checked.
 * It then hands the address to the listener and closes. The add row and the cancel button behave
 * as in the first picker, and initEvent() again depends on initView() having set the content view
 * first.
 */
package com.norrorel.modulenewmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.home.adapter.NSelectAddressDialogAdapter2;
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity;

import java.util.List;

/**
 * 选择地址
 */
public class NSelectAddressDialog2 extends Dialog {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private NSelectAddressDialogAdapter2 mAdapter;

    public NSelectAddressDialog2(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;  //进出动画
        mContext = context;
        initView();
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_select_address_dialog, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // No rows until setData is called.
        mAdapter = new NSelectAddressDialogAdapter2(R.layout.item_n_select_address_dialog, null);
        mRecyclerView.setAdapter(mAdapter);

        setContentView(view);
    }

    private void initEvent() {
        // The lookup needs the content view set in initView(), so the constructor calls initView()
        // first.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // The listener is optional, but the sheet closes either way.
        findViewById(R.id.ll_add_address).setOnClickListener(view -> {
            if (mOnSelectAddressListener != null){
                mOnSelectAddressListener.addAddressClick();
            }
            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears check on every address in the adapter's list and then sets it on the tapped
            // row. Example: tapping position 0 of 3 leaves only item 0 true.
            List<NConfirmOrderEntity.UserAddressBean> dataList = mAdapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(false);
            }
            dataList.get(position).setCheck(true);
            // Resubmits the same list so the adapter redraws the checked state.
            mAdapter.setNewData(dataList);
            if (mOnSelectAddressListener != null){
                // Sends the tapped address, now checked, to the listener before the sheet closes.
                mOnSelectAddressListener.onSelectAddress(mAdapter.getData().get(position));
            }

            dismiss();
        });

    }

    /**
     * Replaces the list; existing check values are shown as they are.
     */
    public void setData(List<NConfirmOrderEntity.UserAddressBean> dataList) {
        mAdapter.setNewData(dataList);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * addAddressClick is for the add row, and onSelectAddress receives the tapped UserAddressBean.
     */
    public interface OnSelectAddressListener2 {
        void addAddressClick();

        void onSelectAddress(NConfirmOrderEntity.UserAddressBean data);
    }

    private OnSelectAddressListener2 mOnSelectAddressListener;

    public void setOnSelectAddressListener2(OnSelectAddressListener2 onSelectAddressListener) {
        mOnSelectAddressListener = onSelectAddressListener;
    }
}
