/*
 * A bottom sheet dialog that shows a fixed list of cover choices and hands the tapped one back to
 * the caller. The constructor builds the list view first and only then wires the item click,
 * because the click handler uses the adapter that initView creates. A tap forwards the entity to
 * the listener and closes the dialog. show() stretches the window to screen width and anchors it
 * to the bottom each time it opens.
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
import com.melnenix.magicstickermall.module_takeout.R;
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutCoverListAdapter;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCoverListEntity;

public class TakeOutCoverListDialog extends Dialog {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private TakeOutCoverListAdapter mAdapter;

    private OnCoverSelectListener mOnCoverSelectListener;

    public TakeOutCoverListDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        // The slide animation goes on the window's attributes here, before any content view is
        // set.
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        initView();
        // Must run after initView, since mAdapter is still null until initView creates it.
        initEvent();
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap neither reports nor dismisses, so the dialog stays open.
            if (mOnCoverSelectListener != null) {
                mOnCoverSelectListener.onCoverSelect(mAdapter.getData().get(position));
                dismiss();
            }
        });
    }

    private void initView() {
        // 此处可以设置View作为Dialog的布局
        View view = View.inflate(mContext, R.layout.view_take_out_cover_list_dialog, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TakeOutCoverListAdapter(R.layout.item_take_out_cover_list, TakeOutCoverListEntity.createList());
        mRecyclerView.setAdapter(mAdapter);
        setContentView(view);
    }

    @Override
    public void show() {
        // Width and gravity are applied after super.show(), on the window that is being shown.
        super.show();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(wlp);
        getWindow().setGravity(Gravity.BOTTOM);// 设置Dialog位置
    }

    public void setOnCoverSelectListener(OnCoverSelectListener onCoverSelectListener) {
        mOnCoverSelectListener = onCoverSelectListener;
    }


    public interface OnCoverSelectListener {
        void onCoverSelect(TakeOutCoverListEntity entity);
    }
}
