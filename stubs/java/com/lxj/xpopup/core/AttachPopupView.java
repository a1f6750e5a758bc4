// Stand-in for XPopup 2.x (not served by any registry): a popup placed under its anchor view (popupInfo.atView), or above it when there is more room there.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = popupContainer;
    }

    @Override
    protected FrameLayout.LayoutParams containerLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
    }

    /** A white card with popupInfo.borderRadius corners and a raised shadow. */
    @Override
    protected void onCreate() {
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(popupInfo.borderRadius);
        attachPopupContainer.setBackground(card);
        attachPopupContainer.setElevation(10 * getResources().getDisplayMetrics().density);
    }

    /** The anchor's left, top, right and bottom in this layer's coordinates. */
    protected int[] anchorBounds() {
        View at = popupInfo.atView;
        if (at == null) return null;
        int[] layer = new int[2], anchor = new int[2];
        ((View) getParent()).getLocationInWindow(layer);
        at.getLocationInWindow(anchor);
        int left = anchor[0] - layer[0], top = anchor[1] - layer[1];
        return new int[]{left, top, left + at.getWidth(), top + at.getHeight()};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] a = anchorBounds();
        // Without an anchor the card stays at the top-start corner that containerLayoutParams
        // gives it, whereas XPopup throws when neither an anchor view nor a touch point is set.
        if (a == null) return;
        int w = attachPopupContainer.getMeasuredWidth(), h = attachPopupContainer.getMeasuredHeight();
        int below = getHeight() - a[3];
        boolean above = below < h && a[1] > below;
        int x = Math.max(0, Math.min(a[0], getWidth() - w));
        int y = above ? Math.max(0, a[1] - h) : a[3];
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
