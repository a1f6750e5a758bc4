/*
 * Stacks panels in a frame layout and positions each one only through translationY, recomputed
 * from the panel's slide state on every layout. expandPanel and collapsePanel animate only the
 * panel added last and feed it position updates through onSliding. The new state is stored once
 * the animation ends.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the panels its {@link Adapter} creates, stacked at the bottom: a collapsed panel shows its
 * collapsed height, an expanded one covers the layout. {@link #expandPanel()} and
 * {@link #collapsePanel()} slide the top panel, telling it the distance as it goes.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ISlidingUpPanel<?> onCreateSlidingPanel(int position);

        public abstract void onBindView(ISlidingUpPanel<?> panel, int position);
    }

    private static final long SLIDE_DURATION = 300L;
    private final List<ISlidingUpPanel<?>> mPanels = new ArrayList<>();

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // Panels from an earlier adapter are removed first, so calling setAdapter again replaces
        // the panels rather than adding to them.
        for (ISlidingUpPanel<?> panel : mPanels) removeView(panel.getPanelView());
        mPanels.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ISlidingUpPanel<?> panel = adapter.onCreateSlidingPanel(i);
            addView(panel.getPanelView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindView(panel, i);
            mPanels.add(panel);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (ISlidingUpPanel<?> panel : mPanels) {
            // Re-applied on every layout, since panel tops depend on the parent height, which is
            // only known after layout.
            panel.getPanelView().setTranslationY(panel.getPanelTopBySlidingState(panel.getSlideState()));
        }
    }

    public void expandPanel() {
        slideTo(ISlidingUpPanelState.EXPANDED);
    }

    public void collapsePanel() {
        slideTo(ISlidingUpPanelState.COLLAPSED);
    }

    private void slideTo(int state) {
        if (mPanels.isEmpty()) return;
        // In a frame layout the last-added panel is drawn on top, so it is the one that slides.
        ISlidingUpPanel<?> panel = mPanels.get(mPanels.size() - 1);
        View view = panel.getPanelView();
        int[] last = {(int) view.getTranslationY()};
        int to = panel.getPanelTopBySlidingState(state);
        // range is the collapsed top, kept at least 1 so the percent never divides by zero when
        // that top is 0.
        int range = Math.max(1, panel.getPanelTopBySlidingState(ISlidingUpPanelState.COLLAPSED));
        view.animate().translationY(to).setDuration(SLIDE_DURATION)
                .setUpdateListener(animation -> {
                    int top = (int) view.getTranslationY();
                    // dy is positive while moving up. percent runs from 0 when collapsed to 1 when
                    // expanded; for example, top 400 with range 800 gives 0.5.
                    panel.onSliding(panel, top, last[0] - top, 1f - (float) top / range);
                    last[0] = top;
                })
                .withEndAction(() -> panel.setSlideState(state))
                .start();
    }

    private interface ISlidingUpPanelState {
        /**
         * These must match BasePanelView's COLLAPSED 0 and EXPANDED 1, since panels compare the
         * passed state against their own constants.
         */
        int COLLAPSED = 0;
        int EXPANDED = 1;
    }
}
