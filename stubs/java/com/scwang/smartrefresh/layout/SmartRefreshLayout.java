// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): wraps one scrolling content view with pull-down refresh and pull-up or scroll-to-end load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Indicator mHeader;
    private final Indicator mFooter;
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private View mScrollTarget;
    private int mSpinner;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mDraggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mHeader = new Indicator(context);
        mFooter = new Indicator(context);
    }

    /** The header and footer strips come after the content, which stays the first child. */
    private void addIndicators() {
        if (mHeader.getParent() == null) {
            addView(mHeader);
        }
        if (mFooter.getParent() == null) {
            addView(mFooter);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    // ---- settings and listeners ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mScrollBoundaryDecider = decider;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** With this on, scrolling the content to its end starts a load-more by itself. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多", false);
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    // ---- starting and finishing ----

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Ends a refresh; a refreshed list may have more pages again. */
    public RefreshLayout finishRefresh() {
        // The header closes at once here; the library's finishRefresh keeps the header shown for a
        // short delay before it closes it.
        if (mState == RefreshState.Refreshing) {
            reset();
        }
        setNoMoreData(false);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            reset();
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    private void startRefresh() {
        mState = RefreshState.Refreshing;
        mHeader.setText("正在刷新...", true);
        moveSpinner(mIndicatorHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mState = RefreshState.Loading;
        mFooter.setText("正在加载...", true);
        moveSpinner(-mIndicatorHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void reset() {
        mState = RefreshState.None;
        mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多", false);
        moveSpinner(0);
    }

    private void moveSpinner(int spinner) {
        // Header, footer and content jump straight to the new offset in this stub, so starting,
        // finishing and cancelling happen without motion; SmartRefreshLayout animates the spinner
        // to its new place instead.
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    // ---- content and its edges ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View findScrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (isScrollable(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    /** Watches the scrolling view, so that reaching its end can start a load-more. */
    private void hookScrollTarget() {
        View content = getContent();
        if (content == null) {
            return;
        }
        View target = findScrollTarget(content);
        if (target == mScrollTarget) {
            return;
        }
        mScrollTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && recyclerView == mScrollTarget) {
                        checkAutoLoadMore();
                    }
                }
            });
        } else if (!(target instanceof AbsListView)) {
            target.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && v == mScrollTarget) {
                        checkAutoLoadMore();
                    }
                }
            });
        }
    }

    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && mLoadMoreListener != null && canLoadMore()) {
            startLoadMore();
        }
    }

    private boolean canRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        View content = getContent();
        if (content == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(content);
        }
        return mScrollTarget == null || !mScrollTarget.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != RefreshState.None) {
            return false;
        }
        View content = getContent();
        if (content == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadMore(content);
        }
        return mScrollTarget == null || !mScrollTarget.canScrollVertically(1);
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This stub notices pulls only by intercepting touches, while the library also takes them
        // through nested scrolling from its content.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hookScrollTarget();
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    drag(ev.getY() - mDragStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    release();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    reset();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && canRefresh()) {
            mDragging = true;
            mDraggingDown = true;
            mDragStartY = mDownY + mTouchSlop;
            mHeader.setText("下拉可以刷新", false);
        } else if (dy < 0 && canLoadMore()) {
            mDragging = true;
            mDraggingDown = false;
            mDragStartY = mDownY - mTouchSlop;
            mFooter.setText("上拉加载更多", false);
        }
        if (mDragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float dy) {
        // The pull moves by a fixed half of the finger's travel here, clamped at twice the strip
        // height; the library damps the pull more strongly the further it goes.
        int spinner = (int) (dy * DRAG_RATE);
        if (mDraggingDown) {
            spinner = Math.max(0, Math.min(spinner, 2 * mIndicatorHeight));
            boolean release = spinner >= mIndicatorHeight;
            mState = release ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
            mHeader.setText(release ? "释放立即刷新" : "下拉可以刷新", false);
        } else {
            spinner = Math.min(0, Math.max(spinner, -2 * mIndicatorHeight));
            boolean release = spinner <= -mIndicatorHeight;
            mState = release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
            mFooter.setText(release ? "释放立即加载" : "上拉加载更多", false);
        }
        moveSpinner(spinner);
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            reset();
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
        hookScrollTarget();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeader || child == mFooter) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeader) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** The header or footer strip: a spinner while working and a line of text. */
    private static class Indicator extends LinearLayout {
        private final ProgressBar progress;
        private final TextView text;

        Indicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress);
            text = new TextView(context);
            text.setTextColor(Color.GRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(text);
        }

        void setText(CharSequence value, boolean working) {
            text.setText(value);
            progress.setVisibility(working ? VISIBLE : GONE);
        }
    }
}
