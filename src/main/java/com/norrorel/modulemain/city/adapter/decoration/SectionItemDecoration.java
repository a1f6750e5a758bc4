/*
 * Puts a title bar above the first row of each section of the city list. startsSection compares a
 * row's section with the one before it. getItemOffsets reserves space above such rows, and onDraw
 * fills that space with a background and the section text. Rows are looked up by adapter position,
 * so mData must be in the adapter's order.
 */
package com.norrorel.modulemain.city.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.en.libcommon.bean.City;

import java.util.List;

/**
 * A title bar with the section's name (a letter, or the header's title) above the first row of
 * each section of the city list.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private List<? extends City> mData;
    private final int mHeight;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(Context context, List<? extends City> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 32dp and 14dp to pixels; at density 2 the bar is 64px tall and the text is
        // 28px.
        mHeight = (int) (32 * density);
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(14 * density);
    }

    /**
     * Both callbacks read mData on every pass, so the new list applies from the next layout and
     * draw.
     */
    public void setData(List<? extends City> data) {
        mData = data;
    }

    private boolean startsSection(int position) {
        // Out-of-range positions, including -1 for a view without an adapter position, never start
        // a section.
        if (mData == null || position < 0 || position >= mData.size()) return false;
        return position == 0 || !TextUtils.equals(mData.get(position).getSection(), mData.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view))) outRect.top = mHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            int top = child.getTop() - mHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), mBgPaint);
            // The text starts half the bar height in from the left padding, with its baseline at
            // 65% of the bar. With a 64px bar, that is 32px in and 41.6px down.
            c.drawText(mData.get(position).getSection(), parent.getPaddingLeft() + mHeight / 2f, top + mHeight * 0.65f, mTextPaint);
        }
    }
}
