/*
 * Draws five stars from a single float mark, rebuilding one shared Path for each star. Star size
 * is the view height less padding, and the gap is a quarter of that. onMeasure and onTouchEvent
 * use the same geometry, so taps map onto the stars as drawn. Both taps and code set the mark
 * through setStarMark, which clamps it.
 */
package com.en.libcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A score as five stars, filled in part for a fractional mark (e.g. 3.5 fills three and a half).
 * With setOnClick(true) a tap on a star sets the mark to that star's number.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private float mStarMark;
    /**
     * Taps set the mark by default; setOnClick(false) makes the bar display-only.
     */
    private boolean mClickable = true;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#E6E6E6"));
        mFullPaint.setColor(Color.parseColor("#F5C400"));
    }

    public void setOnClick(boolean clickable) {
        mClickable = clickable;
    }

    public float getStarMark() {
        return mStarMark;
    }

    /**
     * The mark, kept between 0 and 5.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and -1 becomes 0.
        mStarMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    private float starSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float spacing() {
        return starSize() / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        // The wanted height is a 14 dp star plus padding; resolveSize lets the parent's spec
        // override it.
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        // Width is five stars plus four quarter-star gaps. For example, at density 2 with no
        // padding, the star is 28 and the width is 5 × 28 + 4 × 28 / 4 = 168.
        int width = resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * star / 4,
                widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing());
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(mStar, mEmptyPaint);
            // This is the share of star i to fill. For example, a mark of 3.5 gives 1 for stars 0
            // to 2, 0.5 for star 3 and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, mStarMark - i));
            if (fill > 0) {
                // The clip lets only the left part of the filled star paint over the empty one;
                // save and restore keep the clip from affecting later stars.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(mStar, mFullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points alternate between outer and inner radius every 36°, starting at the top
        // (-90°), which traces a five-pointed star.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        // Every event is consumed so that ACTION_UP arrives, and only the up sets the mark. For
        // example, with a 28 px star and a 7 px gap, x = 80 gives floor(80 / 35) + 1 = 3.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Taps past the last star stay at 5 through min. Taps in the left padding give 0 or
            // less, which setStarMark clamps to 0.
            setStarMark((float) Math.min(STAR_COUNT, Math.floor(x / (starSize() + spacing())) + 1));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
