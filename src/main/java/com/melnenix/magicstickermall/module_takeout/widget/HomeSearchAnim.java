/*
 * Drives a header collapse animation from a single progress value: 1 means fully expanded and 0
 * means collapsed. With an AppBarLayout, an offset listener converts each scroll offset into that
 * progress; with the RecyclerView constructor no listener is added, so progress comes only from
 * onWindowFocusChanged. applyCollapseProgress moves the search box, the centre view and the right
 * view sideways, scales the centre view, slides and fades the title, and sets the top margins of
 * the three views. Setters for marginX, searchHeightDP and titleHeightDP change later frames, so
 * they should be called before the first offset callback.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Describe:首页吸顶动画
 */
public class HomeSearchAnim {
    private Context context;
    private ViewGroup.LayoutParams layoutParams;
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    private View search_txt, v_center, v_right;//搜索框、简介、右侧按钮
    private TextView title;//标题

    private RelativeLayout.LayoutParams search_txt_ly;
    private RelativeLayout.LayoutParams v_center_ly;
    private RelativeLayout.LayoutParams v_right_ly;
    private RelativeLayout viewGroup;

    /**
     * Distance, in the same units as the converted offset, over which progress falls from 1 to 0.
     */
    private float headHeight;
    private float searchHeightDP = 0;//title放大后自身图标的高度
    private float titleHeightDP = 90;//title被搜索框覆盖高度
    private float mDistanceY;

    private float marginX = 0;

    private boolean isFrist = true;

    public HomeSearchAnim(Context context, RecyclerView recyclerView,
                          View search_txt, View v_center, View v_right, TextView title,
                          float headHeight, RelativeLayout viewGroup) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.search_txt = search_txt;
        this.v_center = v_center;
        this.v_right = v_right;
        this.title = title;
        this.headHeight = headHeight;
        this.viewGroup = viewGroup;
        init();
    }


    public HomeSearchAnim(Context context, AppBarLayout appBarLayout,
                          View search_txt, View v_center, View v_right, TextView title,
                          float headHeight, RelativeLayout viewGroup) {
        this.context = context;
        this.search_txt = search_txt;
        this.v_center = v_center;
        this.v_right = v_right;
        this.title = title;
        this.appBarLayout=appBarLayout;
        this.headHeight = headHeight;
        this.viewGroup = viewGroup;
        init();
    }

    private void init() {
        // appBarLayout is set only by the second constructor, so the first constructor leaves the
        // animation to manual calls.
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is scaled by 0.65 and then halved. For example, verticalOffset -200 gives
            // 65, and with headHeight 100 the progress is 1 - 0.65 = 0.35; offsets of about
            // headHeight / 0.325 or more clamp progress to 0.
            float offset = Math.abs(verticalOffset * 0.65f);
            float offsetY = offset / 2;
            if (offsetY < headHeight){
                applyCollapseProgress(1-(offsetY / headHeight));
            }else{
                applyCollapseProgress(0);
            }
        });
    }

    // 调用此方法来进行渐变
    // alpha上的值是0～1之间变化的。
    public void onWindowFocusChanged(float alpha) {
        applyCollapseProgress(alpha);
    }

    public void setMarginX(float marginX) {
        this.marginX = marginX;
    }

    public void setSearchHeightDP(float searchHeightDP) {
        this.searchHeightDP = searchHeightDP;
    }

    public void setTitleHeightDP(float titleHeightDP) {
        this.titleHeightDP = titleHeightDP;
    }

    private void applyCollapseProgress(float alpha) {

        // The top margin shrinks with progress, from searchHeightDP at 1 to 0 at 0, and is then
        // raised to at least 5dp below.
        float rightTop = searchHeightDP * alpha;
        // At progress 1 the title sits in place and is fully opaque. At 0 it is shifted up by
        // titleHeightDP in dp (90 by default) and is fully transparent.
        float centerTop = titleHeightDP * (1 - alpha);
        float leftMargin = getTrX(search_txt) * alpha;
        // Scale is the width ratio from getScX multiplied by progress, plus 2, so the centre view
        // is never scaled below 2x.
        float centerSX = (getScX(search_txt, v_center, v_right) * alpha) + 2f;
        // The right view's shift does not depend on progress: it always moves its right edge to
        // the screen width minus marginX.
        float rightMargin = getRiTrX(v_right) * 1.0f;
        getCX(search_txt, v_right);
        float barAplpha = alpha * 1.0f;

        search_txt.setTranslationX(-leftMargin);//左移动
        // This horizontal shift of the centre view is a fixed 90 pixels at every progress value.
        v_center.setTranslationX(90f);
        v_right.setTranslationX(rightMargin);//右移
        v_center.setScaleX(centerSX);
        if (title != null) {
            title.setTranslationY(-SizeUtils.dp2px(centerTop));
            title.setAlpha(barAplpha);
        }
        //各个盒子上下移动
        search_txt_ly = (RelativeLayout.LayoutParams) search_txt.getLayoutParams();
        v_center_ly = (RelativeLayout.LayoutParams) v_center.getLayoutParams();
        v_right_ly = (RelativeLayout.LayoutParams) v_right.getLayoutParams();
        if (rightTop < 5) {
            rightTop = 5;
        }
        // The offset callback runs on every layout of the app bar: new params (a new layout) only when the margin moves
        int top = SizeUtils.dp2px(rightTop);
        if (search_txt_ly.topMargin == top && v_center_ly.topMargin == top && v_right_ly.topMargin == top) return;
        // Only the top margin is set; the left, right and bottom margins of all three views are
        // reset to 0.
        search_txt_ly.setMargins(0, SizeUtils.dp2px(rightTop), 0, 0);
        v_center_ly.setMargins(0, SizeUtils.dp2px(rightTop), 0, 0);
        v_right_ly.setMargins(0, SizeUtils.dp2px(rightTop), 0, 0);

        search_txt.setLayoutParams(search_txt_ly);
        v_center.setLayoutParams(v_center_ly);
        v_right.setLayoutParams(v_right_ly);

    }

    // 计算搜索框的移到最左边时的间距
    private float getTrX(View oldView) {
        // Shift that brings the view's left edge to marginX. At progress 1 the full amount is
        // applied; at 0 nothing is applied.
        return oldView.getLeft() - marginX;
    }

    //v_right 的位移
    private float getRiTrX(View v_right) {
        return ScreenUtils.getScreenWidth() - v_right.getRight() - marginX;
    }

    //    空闲的宽度
    private float getCX(View oldView, View view) {
        // Half of the width left after both side views and both margins, measured against the
        // midpoint of the gap between the two views. The result is not used by
        // applyCollapseProgress.
        float rightWidth = (ScreenUtils.getScreenWidth() - marginX*2 - oldView.getWidth() - view.getWidth()) / 2;
        float rightX = oldView.getWidth() + marginX + rightWidth;
        float targetCenterX = oldView.getRight() + (view.getLeft() - oldView.getRight()) / 2f;
        return rightX - targetCenterX;// 求出它的差距。右边距离到需要移动的差距
    }

    //    放大（空闲的宽度/自身宽度）
    private float getScX(View oldView, View view, View view2) {
        // A view that has not been laid out yet has width 0, and this guard returns 1 for it.
        if (view.getWidth() == 0) {
            return 1.0f;
        }
        float rightWidth = ScreenUtils.getScreenWidth() - marginX*2 - oldView.getWidth() - view2.getWidth();
        // The free width divided by the current gap, minus 1. For example, on a 1080px screen with
        // marginX 0, side views 300 and 100 wide and a 400px gap, this gives 680 / 400 - 1 = 0.7.
        float scie = rightWidth / (view2.getLeft() - oldView.getRight());
        return scie-1f;
    }
}
