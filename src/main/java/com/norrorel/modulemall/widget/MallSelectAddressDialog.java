/*
 * A bottom dialog for picking a delivery address from a list supplied through setData. Tapping an
 * address clears the selected flag on every entry and sets it on the tapped one. It then refreshes
 * the adapter, reports that address to the listener and closes. The add-address row sends a
 * separate callback and closes, and cancel only closes. show() makes the window as wide as the
 * screen at the bottom.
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
import com.norrorel.modulemall.home.adapter.MallSelectAddressDialogAdapter;
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity;

import java.util.List;

public class MallSelectAddressDialog extends Dialog{

    private Context mContext;
    private MallSelectAddressDialogAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private OnSelectAddressListener mOnSelectAddressListener;

    public MallSelectAddressDialog(@NonNull Context context) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

        this.mContext = context;

        initView();
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_select_address_dialog, null);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, so the list stays empty until setData is called.
        mAdapter = new MallSelectAddressDialogAdapter(R.layout.item_mall_select_address_dialog, null);
        mRecyclerView.setAdapter(mAdapter);

        setContentView(view);
    }

    private void initEvent() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The dialog closes whether or not a listener is set. The callback runs first.
        findViewById(R.id.ll_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectAddressListener != null) {
                    mOnSelectAddressListener.addAddressClick();
                }
                dismiss();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MallConfirmOrderEntity.UserAddressBean> data = mAdapter.getData();
                // Selection is exclusive, so after the loop only the tapped address has selected
                // 1. With three addresses and a tap at position 2, the flags become 0, 0 and 1.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(0);
                }
              data.get(position).setSelected(1);
              // Passing the same list back makes the rows redraw with the new flags.
              mAdapter.setNewData(data);
                if (mOnSelectAddressListener != null) {
                    mOnSelectAddressListener.onSelectAddress(mAdapter.getData().get(position));
                }
                // Closes even with no listener, in which case the choice is kept only in the
                // adapter's data.
                dismiss();
            }
        });


    }

    /**
     * Replaces the whole list shown, and it can be called before or after show().
     */
    public void setData(List<MallConfirmOrderEntity.UserAddressBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        // Bottom gravity and screen width are applied after super.show(), again on every showing.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnSelectAddressListener(OnSelectAddressListener onSelectAddressListener) {
        mOnSelectAddressListener = onSelectAddressListener;
    }

    public interface OnSelectAddressListener {
        void addAddressClick();
        void onSelectAddress(MallConfirmOrderEntity.UserAddressBean data);
    }
}
