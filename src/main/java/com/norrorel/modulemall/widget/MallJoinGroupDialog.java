/*
 * A centered dialog that invites the user to join one group order. From the given entry it builds
 * a title with the starter's nickname and a countdown to 24 hours after the order's creation time.
 * It also builds a two-column grid holding the entry and an empty second slot. The join button
 * passes the entry's pink id to the listener and closes the dialog, and without a listener the tap
 * is ignored.
 */
package com.norrorel.modulemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulemall.R;
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsGroupDialogAdapter;
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class MallJoinGroupDialog extends Dialog {

    private Context mContext;
    private RecyclerView recyclerView;
    private MallGoodsDetailsGroupDialogAdapter mAdapter;

    private MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean mData;

    private OnJoinGroupClickListener mOnJoinGroupClickListener;

    public MallJoinGroupDialog(@NonNull Context context, MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean data) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

        this.mContext = context;
        this.mData = data;

        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_join_group_dialog, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("参与" + mData.getNick_name() + "的拼单");
        CountdownView cdv_time = view.findViewById(R.id.cdv_time);
        // create_time is read as seconds, and appending "000" turns it into milliseconds. Then
        // 86,400,000 ms (24 h) is added and the current time subtracted. An order created two
        // hours ago gives 79,200,000 ms, so the countdown starts at 22 hours. The string must
        // parse as a long.
        cdv_time.start((Long.valueOf(mData.getCreate_time() + "000") + 24 * 60 * 60 * 1000) - System.currentTimeMillis());

        recyclerView = view.findViewById(R.id.recyclerView);
        // Two columns, so the two entries below fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2 ));
        List<MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean> data = new ArrayList<>();
        data.add(mData);
        // The second entry is null, so the adapter must accept a null item for the second cell.
        data.add(null);
        mAdapter = new MallGoodsDetailsGroupDialogAdapter(R.layout.item_mall_goods_details_group_dialog, data);
        recyclerView.setAdapter(mAdapter);

        // The listener is read at tap time, so setting it after construction still takes effect.
        view.findViewById(R.id.tv_join_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnJoinGroupClickListener != null) {
                    mOnJoinGroupClickListener.joinGroupClick(mData.getPink_id());
                    dismiss();
                }
            }
        });

        setContentView(view);
    }

    private void initEvent() {

    }



    @Override
    public void show() {
        super.show();
        // Full screen width, centered rather than at the bottom, applied again on every show().
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setOnJoinGroupClickListener(OnJoinGroupClickListener onJoinGroupClickListener) {
        mOnJoinGroupClickListener = onJoinGroupClickListener;
    }

    public interface OnJoinGroupClickListener {
        void joinGroupClick(String id);
    }
}
