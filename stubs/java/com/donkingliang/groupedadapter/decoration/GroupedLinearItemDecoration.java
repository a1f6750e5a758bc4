// Stand-in for GroupedRecyclerViewAdapter (not served by any registry): spaces below headers, footers and children of a vertical grouped list, painted with the given drawables.
package com.donkingliang.groupedadapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupedRecyclerViewAdapter mAdapter;
    private final int mHeaderDividerSize;
    private final Drawable mHeaderDivider;
    private final int mFooterDividerSize;
    private final Drawable mFooterDivider;
    private final int mChildDividerSize;
    private final Drawable mChildDivider;

    public GroupedLinearItemDecoration(GroupedRecyclerViewAdapter adapter,
                                       int headerDividerSize, Drawable headerDivider,
                                       int footerDividerSize, Drawable footerDivider,
                                       int childDividerSize, Drawable childDivider) {
        mAdapter = adapter;
        mHeaderDividerSize = headerDividerSize;
        mHeaderDivider = headerDivider;
        mFooterDividerSize = footerDividerSize;
        mFooterDivider = footerDivider;
        mChildDividerSize = childDividerSize;
        mChildDivider = childDivider;
    }

    private int sizeFor(int type) {
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            return mHeaderDividerSize;
        }
        return type == GroupedRecyclerViewAdapter.TYPE_FOOTER ? mFooterDividerSize : mChildDividerSize;
    }

    private Drawable drawableFor(int type) {
        if (type == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            return mHeaderDivider;
        }
        return type == GroupedRecyclerViewAdapter.TYPE_FOOTER ? mFooterDivider : mChildDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, sizeFor(mAdapter.judgeType(position)));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()) {
                continue;
            }
            int type = mAdapter.judgeType(position);
            Drawable divider = drawableFor(type);
            int size = sizeFor(type);
            if (divider != null && size > 0) {
                int top = child.getBottom() + (int) child.getTranslationY();
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
        }
    }
}
