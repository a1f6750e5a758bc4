// Stand-in for GridPagerSnapHelper (not served by any registry): snaps a horizontal grid RecyclerView page by page, a page being row x column cells.
package com.hhl.gridpagersnaphelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridPagerSnapHelper extends SnapHelper {

    private int mRow = 1;
    private int mColumn = 1;

    public GridPagerSnapHelper setRow(int row) {
        mRow = Math.max(1, row);
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        mColumn = Math.max(1, column);
        return this;
    }

    private int pageSize() {
        return mRow * mColumn;
    }

    /** The width of one column of cells, from a laid-out child. */
    private static int cellWidth(RecyclerView.LayoutManager manager) {
        if (manager.getChildCount() == 0) {
            return 0;
        }
        return manager.getDecoratedMeasuredWidth(manager.getChildAt(0));
    }

    /** How far the grid is scrolled, in pixels from its first column. */
    private int scrollOffset(RecyclerView.LayoutManager manager) {
        View first = null;
        int firstPosition = Integer.MAX_VALUE;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int position = manager.getPosition(child);
            if (position < firstPosition) {
                firstPosition = position;
                first = child;
            }
        }
        if (first == null) {
            return 0;
        }
        int column = firstPosition / mRow;
        return column * cellWidth(manager) - (manager.getDecoratedLeft(first) - manager.getPaddingLeft());
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            int page = layoutManager.getPosition(targetView) / pageSize();
            out[0] = page * mColumn * cellWidth(layoutManager) - scrollOffset(layoutManager);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int pageWidth = mColumn * cellWidth(layoutManager);
        if (!layoutManager.canScrollHorizontally() || pageWidth == 0) {
            return null;
        }
        int page = Math.round(scrollOffset(layoutManager) / (float) pageWidth);
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (layoutManager.getPosition(child) / pageSize() == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int pageWidth = mColumn * cellWidth(layoutManager);
        int itemCount = layoutManager.getItemCount();
        if (!layoutManager.canScrollHorizontally() || pageWidth == 0 || itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        float pages = scrollOffset(layoutManager) / (float) pageWidth;
        int target = velocityX > 0 ? (int) Math.floor(pages) + 1 : (int) Math.ceil(pages) - 1;
        int lastPage = (itemCount - 1) / pageSize();
        target = Math.max(0, Math.min(target, lastPage));
        return target * pageSize();
    }
}
