/*
 * Gathers the BottomBarItem children once inflation is done and wires each tap to setCurrentItem.
 * setCurrentItem checks the range, asks the listener, and on a yes hands off to updateTabState.
 * updateTabState is the only place that changes mCurrentItem and sets every item's status. The
 * list is filled only in onFinishInflate, so only items present in the inflated layout take part.
 */
package com.xx.baseuilibrary.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarItem tabs, one selected at a time. Tapping a tab, or setCurrentItem, asks the
 * listener first; a true answer selects the tab. updateTabState only changes the look.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        /**
         * @return true to select the tab
         */
        boolean onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first means a repeated call doesn't list the items twice.
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                // The position counts only BottomBarItem children, so other children are skipped.
                // For example, with a divider at child 0 and an item at child 1, the item gets
                // position 0.
                final int position = mItems.size();
                BottomBarItem item = (BottomBarItem) child;
                mItems.add(item);
                // Each listener captures its own final position, so a tap selects the same index
                // that the list uses.
                item.setOnClickListener(v -> setCurrentItem(position));
            }
        }
        // mCurrentItem starts at 0, so the first tab shows as selected. With no items, the range
        // check makes this do nothing.
        updateTabState(mCurrentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Selects the tab at position if the listener agrees; reselecting the current tab also asks it.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored without asking the listener.
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        // With no listener, every request selects. The listener sees the old mCurrentItem as
        // previousPosition, because the state has not changed yet.
        boolean select = mOnItemSelectedListener == null
                || mOnItemSelectedListener.onItemSelected(mItems.get(position), mCurrentItem, position);
        if (select) {
            updateTabState(position);
        }
    }

    /**
     * Shows the tab at position as selected and the others as not, without asking the listener.
     */
    public void updateTabState(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        // The field is updated before the loop, so it already matches the look that the loop sets.
        mCurrentItem = position;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setStatus(i == position);
        }
    }

    /**
     * There is no range check here: a bad position throws IndexOutOfBoundsException from the list,
     * as setUnread does too.
     */
    public BottomBarItem getBottomItem(int position) {
        return mItems.get(position);
    }

    public void setUnread(int position, int unreadNum) {
        mItems.get(position).setUnreadNum(unreadNum);
    }
}
