/*
 * Gives sliding panels their shared state: the slide state, the stack floor and the collapsed
 * height. SlidingUpPanelLayout reads these to place and animate each panel. Subclasses supply
 * setData and may override the empty onSliding to react to the slide.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import java.util.List;

/**
 * A card that slides up from the bottom of a {@link SlidingUpPanelLayout}: collapsed it shows
 * {@link #getPanelHeight()} px, expanded it fills the layout. Its floor orders stacked panels
 * (1 is the lowest); its corner radius runs from 0 to {@link #MAX_RADIUS} as it slides.
 */
public abstract class BasePanelView<T> extends CardView implements ISlidingUpPanel<BasePanelView<T>> {

    /** 1: expanded, 0: collapsed. */
    public static final int EXPANDED = 1;
    public static final int COLLAPSED = 0;
    protected static final float MAX_RADIUS = 40f;

    protected int mSlideState = COLLAPSED;
    private int mFloor = 1;
    /**
     * Stays 0 until setPanelHeight is called; with 0 the collapsed top equals the full height, so
     * the panel sits wholly below view.
     */
    private int mPanelHeight;

    public BasePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero elevation drops the card shadow, so stacked panels show no shadow edge.
        setCardElevation(0f);
    }

    public abstract void setData(List<T> list);

    public void setFloor(int floor) {
        mFloor = floor;
    }

    public int getFloor() {
        return mFloor;
    }

    public void setPanelHeight(int panelHeight) {
        mPanelHeight = panelHeight;
    }

    public int getPanelHeight() {
        return mPanelHeight;
    }

    @Override
    public BasePanelView<T> getPanelView() {
        return this;
    }

    @Override
    public int getPanelCollapsedHeight() {
        return mPanelHeight;
    }

    @Override
    public int getPanelExpandedHeight() {
        View parent = (View) getParent();
        // Before the panel is attached there is no parent, so its own height stands in.
        return parent == null ? getHeight() : parent.getHeight();
    }

    @Override
    public int getSlideState() {
        return mSlideState;
    }

    @Override
    public void setSlideState(int state) {
        mSlideState = state;
    }

    @Override
    public void onSliding(ISlidingUpPanel panel, int top, int dy, float percent) {
    }

    /** The panel's top inside its layout in the given state. */
    @Override
    public int getPanelTopBySlidingState(int slidingUpState) {
        // Any state other than EXPANDED counts as collapsed. With a 1000 px parent and a 200 px
        // panel height, collapsed gives 800 and expanded gives 0.
        return slidingUpState == EXPANDED ? 0 : getPanelExpandedHeight() - mPanelHeight;
    }
}
