/*
 * Draws a fixed column of index labels and maps touches to them. onTouchEvent turns the touch's y
 * into a label index, then shows the label in the optional overlay and reports it to the listener,
 * but only when the index changes. Lifting or cancelling clears the held index and hides the
 * overlay.
 */
package com.norrorel.modulemain.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the city list: touching or sliding over a letter shows it in the
 * overlay and reports it, so the list can scroll to that section.
 */
public class SideIndexBar extends View {
    private static final String[] INDEX = {"定", "热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is held, so the first touch-down always reports.
     */
    private int mCurrent = -1;
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Uses 11sp via scaledDensity, so the labels follow the user's font scale.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            // Each label gets an equal slice of the height; at 560px tall a slice is 20px and the
            // first baseline sits 15px down.
            canvas.drawText(INDEX[i], getWidth() / 2f, itemHeight * (i + 0.75f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to 28 slots and clamps it. At 560px tall, y=100 gives 5 (D), and touches above
        // or below the view give the first or last label.
        int index = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / getHeight() * INDEX.length)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mCurrent) {
                    mCurrent = index;
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(INDEX[index]);
                    }
                    if (mListener != null) mListener.onIndexChanged(INDEX[index], index);
                }
                // Returning true on down keeps the later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = -1;
                if (mOverlay != null) mOverlay.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
