// Stand-in for YLCircleImageView (not served by any registry): an ImageView clipped to rounded corners or a circle, with an optional border.
package com.android.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvorio.xiaogeshangcheng.R;

/**
 * Reads circle, radius, border width and border color from XML attributes, then in onDraw clips
 * the image to a rounded rectangle when radius is above zero, otherwise to an oval when circle is
 * set. It then strokes the border inset by half its width so the whole stroke stays inside the
 * view. setRadius takes dp and multiplies by the display density, while the XML radius is read as
 * an already converted dimension.
 */
public class YLCircleImageView extends AppCompatImageView {
    private boolean circle;
    private float radius;
    private float borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLCircleImageView, defStyleAttr, 0);
        circle = a.getBoolean(R.styleable.YLCircleImageView_circleYL, false);
        radius = a.getDimension(R.styleable.YLCircleImageView_radiusYL, 0f);
        borderWidth = a.getDimension(R.styleable.YLCircleImageView_borderWidthYL, 0f);
        borderPaint.setColor(a.getColor(R.styleable.YLCircleImageView_borderColorYL, 0));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** The corner radius in dp. */
    public void setRadius(float radiusDp) {
        this.radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean clip = radius > 0 || circle;
        if (clip) {
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (radius > 0) clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            else clipPath.addOval(rect, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        if (clip) canvas.restore();
        if (borderWidth > 0) {
            float half = borderWidth / 2;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            borderPaint.setStrokeWidth(borderWidth);
            if (radius > 0) canvas.drawRoundRect(rect, radius, radius, borderPaint);
            else if (circle) canvas.drawOval(rect, borderPaint);
            else canvas.drawRect(rect, borderPaint);
        }
    }
}
