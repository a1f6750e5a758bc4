/*
 * A bottom sheet dialog for picking a delivery address from a list the caller supplies through
 * setData. Tapping an address whose can_select is 1 makes it the only selected entry, reports it
 * to the listener and closes the dialog. Any other address shows a toast and keeps the dialog
 * open. The add-address row and the cancel button both close the dialog, and the add-address row
 * first notifies the listener if one is set.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnenix.magicstickermall.module_takeout.R;
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSelectAddressDialogAdapter;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity.UserAddressBean;

import java.util.List;

public class TakeOutSelectAddressDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private TakeOutSelectAddressDialogAdapter mAdapter;

    private OnSelectAddressListener mOnSelectAddressListener;

    public TakeOutSelectAddressDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        initView();
        // The findViewById calls in initEvent search the dialog's content, so they need
        // setContentView in initView to have run first.
        initEvent();
    }

    private void initView() {
        // 此处可以设置View作为Dialog的布局
        View view = View.inflate(mContext, R.layout.view_take_out_select_address_dialog, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list stays empty until setData is called.
        mAdapter = new TakeOutSelectAddressDialogAdapter(R.layout.item_take_out_select_address_dialog, null);
        mRecyclerView.setAdapter(mAdapter);
        setContentView(view);
    }

    private void initEvent() {

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnSelectAddressListener != null){
                    mOnSelectAddressListener.onAddAddressClick();
                }

                // The dialog closes even when no listener is set, unlike a tap on an address.
                dismiss();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddressBean bean = mAdapter.getData().get(position);
                // Only a value of exactly 1 counts as selectable.
                if (bean.getCan_select() == 1) {

                    List<UserAddressBean> data = mAdapter.getData();
                    // Clearing every flag before setting the tapped one leaves exactly one entry
                    // with selected set to 1.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelected(0);
                    }
                    data.get(position).setSelected(1);
                    // Passing the same list back refreshes the rows so the new selection is drawn.
                    mAdapter.setNewData(data);

                    if (mOnSelectAddressListener != null) {
                        mOnSelectAddressListener.onSelectAddress(mAdapter.getData().get(position));
                    }

                    dismiss();
                } else {
                    ToastUtils.showShort("不在配送范围");
                }
            }
        });
    }

    public void setData(List<UserAddressBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void show() {
        // Width and gravity are applied after super.show(), so each opening fills the screen width
        // at the bottom.
        super.show();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(wlp);
        getWindow().setGravity(Gravity.BOTTOM);// 设置Dialog位置
    }

    public void setOnSelectAddressListener(OnSelectAddressListener onAddAddressClick) {
        mOnSelectAddressListener = onAddAddressClick;
    }


    public interface OnSelectAddressListener {

        void onAddAddressClick();

        void onSelectAddress(UserAddressBean addressBean);
    }
}
