// Stand-in for GroupedRecyclerViewAdapter (not served by any registry): wraps the grouped RecyclerView and keeps the current group's header pinned on top.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private boolean mSticky = true;

    private RecyclerView.Adapter<?> mObservedAdapter;
    private BaseViewHolder mStickyHolder;
    private int mStickyPosition = RecyclerView.NO_POSITION;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setSticky(boolean sticky) {
        if (mSticky != sticky) {
            mSticky = sticky;
            updateStickyView();
        }
    }

    private void updateStickyView() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (!mSticky || !(adapter instanceof GroupedRecyclerViewAdapter) || mRecyclerView.getChildCount() == 0) {
            hideSticky();
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        watch(grouped);
        int first = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        int group = first == RecyclerView.NO_POSITION ? -1 : grouped.getGroupPositionForPosition(first);
        if (group < 0 || !grouped.hasHeader(group)) {
            hideSticky();
            return;
        }
        int headerPosition = grouped.getPositionForGroup(group);
        if (mStickyHolder == null) {
            mStickyHolder = grouped.onCreateViewHolder(mStickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            mStickyLayout.addView(mStickyHolder.itemView);
        }
        if (headerPosition != mStickyPosition) {
            grouped.onBindViewHolder(mStickyHolder, headerPosition);
            mStickyPosition = headerPosition;
        }
        mStickyLayout.setVisibility(VISIBLE);
        // The next group's header pushes the pinned one up as it arrives.
        int stickyHeight = mStickyLayout.getHeight();
        float offset = 0;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position > headerPosition && grouped.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                if (child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                break;
            }
        }
        mStickyLayout.setTranslationY(offset);
    }

    /** A change of the groups means the pinned header must be bound again. */
    private void watch(RecyclerView.Adapter<?> adapter) {
        if (adapter == mObservedAdapter) {
            return;
        }
        mObservedAdapter = adapter;
        mStickyPosition = RecyclerView.NO_POSITION;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mObservedAdapter == adapter) {
                    mStickyPosition = RecyclerView.NO_POSITION;
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    private void hideSticky() {
        if (mStickyLayout != null) {
            mStickyLayout.setVisibility(GONE);
        }
    }
}
