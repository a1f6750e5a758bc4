/*
 * A slide-up panel that lists nearby self-pickup shops and restyles itself as the parent panel is
 * dragged. onSliding changes the corner radius and the alpha of the menu and collapse layouts step
 * by step from their current values, so those alphas carry state between calls. setSlideState and
 * setWeatherModel snap the same views to fixed end values through checkVisibilityOfViews. setData
 * fills the list and the count text, tapping a row opens that shop's details, and tapping the
 * collapse image closes the panel and the top activity.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnenix.magicstickermall.module_takeout.R;
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutShopDetailsActivity;
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutInviteAdapter;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity;

import java.util.List;

/**
 * 附近自取View
 */
public class TakeOutPanelView extends BasePanelView<TakeOutInviteEntity> implements View.OnClickListener {

    private static final int DEFAULT_MIN_FLING_VELOCITY = 400;

    private ViewDragHelper mDragHelper;


    private Context mContext;

    private View mContentLayout;


    private View mMenuLayout;
    private View mExpendLayout;

    private ImageView mCollapseImg;
    private TextView panel_city_text_collapse;
    private View mCollapseLayout;

    private RecyclerView mRecyclerView;
    private TakeOutInviteAdapter mAdapter;
    private ImageView iv_back;



    public TakeOutPanelView(Context context) {
        this(context, null);
    }

    public TakeOutPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeOutPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attaching to this view lets the findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_take_out_invite, this, true);
        mContentLayout = findViewById(R.id.panel_content_layout);
        mMenuLayout = findViewById(R.id.panel_menu_layout);
        mExpendLayout = findViewById(R.id.panel_expend_layout);


        mCollapseImg = findViewById(R.id.panel_collapse_img);
        panel_city_text_collapse = findViewById(R.id.panel_city_text_collapse);
        mCollapseLayout = findViewById(R.id.panel_collapse_layout);
        mRecyclerView = findViewById(R.id.recyclerView);

        mCollapseImg.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts without data until setData supplies a list.
        mAdapter = new TakeOutInviteAdapter(R.layout.item_take_out_home, null);
        mRecyclerView.setAdapter(mAdapter);
        checkVisibilityOfViews();
        initEvent();
    }

    private void initEvent(){
        mAdapter.setOnItemClickListener((adapter, view, position) -> TakeOutShopDetailsActivity.Companion.start(mContext, mAdapter.getData().get(position).getShop_id()));
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless the image's own alpha is exactly 1.0.
        if (v.getId() == R.id.panel_collapse_img && mCollapseImg.getAlpha() == 1.0f) {
            ((SlidingUpPanelLayout) getParent()).collapsePanel();
            ActivityUtils.getTopActivity().finish();
        }

    }

    @Override
    public void setSlideState(int state) {
        super.setSlideState(state);
        // After the base class records the new state, the views are snapped to that state's end
        // values.
        checkVisibilityOfViews();
    }


    @Override
    public void onSliding(ISlidingUpPanel panel, int topMargin, int dy, float percent) {
        super.onSliding(panel, topMargin, dy, percent);
        // A dy of 0 goes to the else branch, where the radius still grows by topMargin.
        if (dy < 0) {

            //向下滑动
            if (getRadius() > 0 && MAX_RADIUS >= topMargin)
                setRadius(topMargin);
            //城市分割线渐变显示
            float collapseAlpha = mCollapseLayout.getAlpha();
            // The fade runs only within 200 of the top, at 1/200 alpha per unit of drag; alpha 1.0
            // with dy -50 becomes 0.75.
            if (collapseAlpha > 0 && topMargin < 200) {
                float temp = (collapseAlpha + dy / 200f);
                mCollapseLayout.setAlpha(temp < 0 ? 0 : temp);

            }


            //菜单区域逐渐显示

            float menuAlpha = mMenuLayout.getAlpha();
            if (menuAlpha < 1 && topMargin < 100) {
                // dy is negative here, so alpha rises; 0.5 with dy -20 becomes 0.7, capped at 1.
                float temp = menuAlpha - dy / 100f;
                mMenuLayout.setAlpha(temp > 1 ? 1 : temp);

            }

        } else {
            //向上滑动
            float oldRadius = getRadius();
            if (oldRadius < MAX_RADIUS) {
                // The radius grows by the whole topMargin, not by dy, and is capped at MAX_RADIUS.
                float radius = oldRadius + topMargin;
                radius = radius > MAX_RADIUS ? MAX_RADIUS : radius;
                setRadius(radius);
            }

            float collapseAlpha = mCollapseLayout.getAlpha();
            if (collapseAlpha < 1) {
                // Fades back in more slowly than it fades out: dy 80 adds only 0.1.
                float temp = (collapseAlpha + dy / 800f);
                mCollapseLayout.setAlpha(temp > 1 ? 1 : temp);

            }


            //内容区域逐渐消失
            float menuAlpha = mMenuLayout.getAlpha();
            if (menuAlpha > 0) {
                float temp = menuAlpha - dy / 100f;
                mMenuLayout.setAlpha(temp < 0 ? 0 : temp);
            }


        }
    }

    @Override
    public void setData(List<TakeOutInviteEntity> list) {
        // list must not be null, because its size is read before the adapter gets it.
        panel_city_text_collapse.setText("附近共有" + list.size() + "个自取商家");
        mAdapter.setNewData(list);

    }

    public void setWeatherModel() {
        checkVisibilityOfViews();

    }


    private void checkVisibilityOfViews() {
        // 1: 展开, 0: 收起
        if (mSlideState == 1) {
            setRadius(MAX_RADIUS);
            mMenuLayout.setAlpha(0);
            mCollapseLayout.setAlpha(1);

        } else if (mSlideState == 0) {
            // Any state other than 1 or 0 leaves radius and alphas as they are.
            setRadius(0);
            mMenuLayout.setAlpha(1);
            mCollapseLayout.setAlpha(0);

        }

    }

    public boolean isTop() {
        // True when the list cannot scroll further up, meaning it shows its first row.
        return !mRecyclerView.canScrollVertically(-1);
    }

}
