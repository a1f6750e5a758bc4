// Stand-in for XPopup 2.x (not served by any registry): a full-width drop-down under its anchor view whose shadow covers only the screen below the anchor; the anchor and what is above it stay usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] a = anchorBounds();
        if (a == null) return;
        int room = getMeasuredHeight() - a[3];
        if (attachPopupContainer.getMeasuredHeight() > room) {
            attachPopupContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(room, 0), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int[] a = anchorBounds();
        if (a == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // This stub always places the drop-down below the anchor; XPopup's part-shadow popup opens
        // upward instead when the anchor sits in the lower half of the screen.
        shadowTop = a[3];
        attachPopupContainer.layout(0, a[3], getWidth(), a[3] + attachPopupContainer.getMeasuredHeight());
    }
}
