package com.melnenix.magicstickermall.module_takeout.widget;

import android.view.View;

//this is interface for panel which can slide up.
public interface ISlidingUpPanel<T extends View> {

    /**
     * Contract for a view panel that can slide up, exposing its heights and slide state.
     */
    T getPanelView();

    int getPanelCollapsedHeight();

    int getPanelExpandedHeight();

    int getSlideState();

    void setSlideState(int state);

    void onSliding(ISlidingUpPanel sudoSlideUpPanel, int top, int left, float offset);

    int getPanelTopBySlidingState(int slidingUpState);

}
