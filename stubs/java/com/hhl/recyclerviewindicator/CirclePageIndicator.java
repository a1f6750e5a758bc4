// Stand-in for RecyclerViewIndicator (not served by any registry): one dot per page of a paged horizontal grid RecyclerView, the current page filled.
package com.hhl.recyclerviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePageIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    private RecyclerView mRecyclerView;
    private int mPageColumn = 1;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    /** How many columns of cells one page holds. */
    public void setPageColumn(int pageColumn) {
        mPageColumn = Math.max(1, pageColumn);
        invalidate();
    }

    private int rows() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private int pageCount() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int rows = rows();
        int columns = (adapter.getItemCount() + rows - 1) / rows;
        return (columns + mPageColumn - 1) / mPageColumn;
    }

    private int currentPage(int pageCount) {
        int pageWidth = mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
        if (mRecyclerView.getChildCount() > 0) {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager != null) {
                pageWidth = mPageColumn * manager.getDecoratedMeasuredWidth(mRecyclerView.getChildAt(0));
            }
        }
        if (pageWidth <= 0) {
            return 0;
        }
        int page = Math.round(mRecyclerView.computeHorizontalScrollOffset() / (float) pageWidth);
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRecyclerView == null) {
            return;
        }
        int pages = pageCount();
        if (pages <= 1) {
            return;
        }
        int current = currentPage(pages);
        float total = pages * 2 * mRadius + (pages - 1) * mGap;
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pages; i++) {
            mPaint.setColor(i == current ? 0xFFFF8A00 : 0xFFD8D8D8);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
