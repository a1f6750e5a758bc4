/*
 * A dialog for joining another user's group order, built from the one PinkListBean passed at
 * construction. Its title carries that entry's nickname, and a countdown runs to the end of a
 * 24-hour window from the entry's creation time. The entry is shown in a two-column grid. Pressing
 * the join button hands the bean's pink id to the registered OnJoinGroupClickListener and closes
 * the dialog; show() then stretches the window to the full screen width.
 */
package com.norrorel.modulegroup.widget;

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
import com.norrorel.modulegroup.R;
import com.norrorel.modulegroup.home.adapter.GroupGoodsDetailsGroupDialogAdapter;
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupJoinGroupDialog extends Dialog {
    private Context mContext;

    private OnJoinGroupClickListener mOnJoinGroupClickListener;
    private RecyclerView recyclerView;
    private GroupGoodsDetailsGroupDialogAdapter mAdapter;
    private GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean mData;

    public GroupJoinGroupDialog(Context context, GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean data) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        mData = data;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_group_join_group_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("参与" + mData.getNick_name() + "的拼单");
        CountdownView cdv_time = (CountdownView) view.findViewById(R.id.cdv_time);
        // 24 hours in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000, which fits in int arithmetic
        // before the long assignment.
        long expire = 1000 * 60 * 60 * 24;
        // Appending "000" to the creation time turns seconds into milliseconds as text. For
        // example, "12" becomes 12000 ms, and the 86,400,000 ms window is added to that.
        long list_est = Long.valueOf(mData.getCreate_time() + "000") + expire;
        // The countdown length is the deadline minus the current time, in milliseconds.
        cdv_time.start(list_est - System.currentTimeMillis());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean> data = new ArrayList<>();
        data.add(mData);
        // The null entry fills the grid's second cell beside the given entry; how it is drawn is
        // up to the adapter.
        data.add(null);
        mAdapter = new GroupGoodsDetailsGroupDialogAdapter(R.layout.item_group_goods_details_group_dialog, data);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.tv_join_group).setOnClickListener(v -> {
            // Without a listener the tap does nothing and the dialog stays open.
            if (mOnJoinGroupClickListener != null) {
                mOnJoinGroupClickListener.joinGroupClick(mData.getPink_id());
                dismiss();
            }
        });
        setContentView(view);
    }

    private void initEvent() {

    }

    @Override
    public void show() {
        super.show();
        // The width is applied after super.show() and spans the full screen width reported by
        // ScreenUtils.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setOnJoinGroupClickListener(OnJoinGroupClickListener onJoinGroupClickListener) {
        mOnJoinGroupClickListener = onJoinGroupClickListener;
    }

    public interface OnJoinGroupClickListener {
        void joinGroupClick(String pink_id);
    }
}
