/*
 * A bottom sheet for picking a delivery address from a list. setData fills the adapter, and
 * tapping a row sets a 0/1 selected flag on every address so that only that row is marked. The
 * chosen address then goes to the listener and the sheet closes. There is also an "add address"
 * row that notifies the listener and closes, and a cancel button that just closes. initEvent()
 * looks up views on the dialog, so it has to run after initView() has set the content view.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.home.adapter.NSelectAddressDialogAdapter;
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity;

import java.util.List;

/**
 * 选择地址
 */
public class NSelectAddressDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private NSelectAddressDialogAdapter mAdapter;

    public NSelectAddressDialog(Context context) {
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
        // Starts with no data; rows appear once setData is called.
        mAdapter = new NSelectAddressDialogAdapter(R.layout.item_n_select_address_dialog, null);
        mRecyclerView.setAdapter(mAdapter);

        setContentView(view);
    }

    private void initEvent() {
        // Dialog.findViewById searches the content view, so these lookups only succeed after
        // setContentView in initView().
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Notifies the listener if one is set, and closes the sheet either way.
        findViewById(R.id.ll_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectAddressListener != null){
                    mOnSelectAddressListener.addAddressClick();
                }
                dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works on the adapter's own list: every flag is cleared, then the tapped row is
                // set. Example: tapping position 2 of 4 leaves items 0, 1 and 3 at 0 and item 2 at
                // 1.
                List<NGoodsDetailsEntity.AddressBean> dataList = mAdapter.getData();
                // 0 = not selected, 1 = selected
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelected(0);
                }
                dataList.get(position).setSelected(1);
                // Passes the same, now changed, list back so the adapter redraws the new
                // selection.
                mAdapter.setNewData(dataList);
                if (mOnSelectAddressListener != null){
                    // Sends the tapped address, already flagged 1, before the sheet closes.
                    mOnSelectAddressListener.onSelectAddress(mAdapter.getData().get(position));
                }

                dismiss();
            }
        });

    }

    /**
     * Replaces the whole list; an address whose selected flag is already 1 shows as selected until
     * the next tap.
     */
    public void setData(List<NGoodsDetailsEntity.AddressBean> dataList) {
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
     * addAddressClick fires for the add row; onSelectAddress fires for a tapped list item.
     */
    public interface OnSelectAddressListener {
        void addAddressClick();

        void onSelectAddress(NGoodsDetailsEntity.AddressBean data);
    }

    private OnSelectAddressListener mOnSelectAddressListener;

    public void setOnSelectAddressListener(OnSelectAddressListener onSelectAddressListener) {
        mOnSelectAddressListener = onSelectAddressListener;
    }
}
