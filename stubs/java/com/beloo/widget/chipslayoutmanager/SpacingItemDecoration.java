// Stand-in for ChipsLayoutManager (not served by any registry): puts the given horizontal and vertical gaps between chips.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd gaps give right and bottom the extra pixel (5 splits 2 and 3); ChipsLayoutManager
        // halves both sides.
        outRect.left = mHorizontalSpacing / 2;
        outRect.right = mHorizontalSpacing - mHorizontalSpacing / 2;
        outRect.top = mVerticalSpacing / 2;
        outRect.bottom = mVerticalSpacing - mVerticalSpacing / 2;
    }
}
