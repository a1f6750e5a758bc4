/*
 * A centered dialog that invites the user to join another user's group order. It is built from one
 * PinkListBean, whose nick name fills the title. Its create time starts a countdown to 24 hours
 * later, and a two-column grid shows that entry beside an empty second slot. The join button
 * passes the entry's pink id to the registered listener and closes the dialog.
 */
package com.norrorel.modulenewmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsGroupDialogAdapter;
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class NJoinGroupDialog extends Dialog {

    private Context mContext;
    /**
     * Must be non-null: initView() dereferences it for the title, the countdown and the grid.
     */
    private NGoodsDetailsEntity.PromotionPinkBean.PinkListBean mData;
    private RecyclerView recyclerView;
    private NGoodsDetailsGroupDialogAdapter mAdapter;

    public NJoinGroupDialog(Context context, NGoodsDetailsEntity.PromotionPinkBean.PinkListBean data) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;  //进出动画
        mContext = context;
        mData = data;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_join_group_dialog, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("参与" + mData.getNick_name() + "的拼单");
        CountdownView cdv_time = view.findViewById(R.id.cdv_time);
        // create_time is treated as a whole-second string, and appending "000" turns it into
        // milliseconds. 24 * 60 * 60 * 1000 = 86,400,000 ms is then added. Example: "100" gives
        // 100,000 + 86,400,000 = 86,500,000.
        long endTime = Long.valueOf(mData.getCreate_time() + "000") + 24 * 60 * 60 * 1000;
        // Milliseconds left until the deadline; this is negative once the 24 hours have passed.
        long challenge = endTime - System.currentTimeMillis();
        cdv_time.start(challenge);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        List<NGoodsDetailsEntity.PromotionPinkBean.PinkListBean> dataList = new ArrayList<>();
        dataList.add(mData);
        // The second grid cell is a null item, so the adapter's item binding must accept null.
        dataList.add(null);
        mAdapter = new NGoodsDetailsGroupDialogAdapter(R.layout.item_n_goods_details_group_dialog, dataList);
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.tv_join_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the button does nothing and the dialog stays open;
                // dismiss happens only after the callback.
                if (mOnJoinGroupClickListener != null){
                    mOnJoinGroupClickListener.joinGroupClick(mData.getPink_id());
                    dismiss();
                }
            }
        });
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Receives the pink id of the order the user chose to join.
     */
    public interface OnJoinGroupClickListener {
        void joinGroupClick(String pinkId);
    }

    private OnJoinGroupClickListener mOnJoinGroupClickListener;

    public void setOnJoinGroupClickListener(OnJoinGroupClickListener onJoinGroupClickListener) {
        mOnJoinGroupClickListener = onJoinGroupClickListener;
    }
}
