// Stand-in for SuperTextView (not served by any registry): a TextView drawing its own rounded, solid or gradient background and stroke.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvorio.xiaogeshangcheng.R;

/** Attributes in attrs_supertextview.xml; stv_state_drawable fills the background while stv_drawableAsBackground is on. */
public class SuperTextView extends AppCompatTextView {
    private static final int TOP_TO_BOTTOM = 0, BOTTOM_TO_TOP = 1, LEFT_TO_RIGHT = 2;

    private float corner;
    private final boolean[] corners = new boolean[4]; // left-top, right-top, right-bottom, left-bottom
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor, shaderEndColor, shaderMode;
    private Drawable drawable;
    private boolean drawableAsBackground;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0f);
        corners[0] = a.getBoolean(R.styleable.SuperTextView_stv_left_top_corner, false);
        corners[1] = a.getBoolean(R.styleable.SuperTextView_stv_right_top_corner, false);
        corners[2] = a.getBoolean(R.styleable.SuperTextView_stv_right_bottom_corner, false);
        corners[3] = a.getBoolean(R.styleable.SuperTextView_stv_left_bottom_corner, false);
        if (!corners[0] && !corners[1] && !corners[2] && !corners[3]) {
            // no corner chosen: all four are rounded
            corners[0] = corners[1] = corners[2] = corners[3] = true;
        }
        solid = a.getColor(R.styleable.SuperTextView_stv_solid, 0);
        strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0f);
        strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, 0);
        shaderEnable = a.getBoolean(R.styleable.SuperTextView_stv_shaderEnable, false);
        shaderStartColor = a.getColor(R.styleable.SuperTextView_stv_shaderStartColor, 0);
        shaderEndColor = a.getColor(R.styleable.SuperTextView_stv_shaderEndColor, 0);
        shaderMode = a.getInt(R.styleable.SuperTextView_stv_shaderMode, TOP_TO_BOTTOM);
        drawable = a.getDrawable(R.styleable.SuperTextView_stv_state_drawable);
        drawableAsBackground = a.getBoolean(R.styleable.SuperTextView_stv_drawableAsBackground, false);
        a.recycle();
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public int getSolid() {
        return solid;
    }

    public void setSolid(int solid) {
        this.solid = solid;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setShaderEnable(boolean shaderEnable) {
        this.shaderEnable = shaderEnable;
        invalidate();
    }

    public void setDrawableAsBackground(boolean drawableAsBackground) {
        this.drawableAsBackground = drawableAsBackground;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float half = strokeWidth / 2;
        rect.set(half, half, w - half, h - half);
        float r = Math.min(corner, Math.min(w, h) / 2f);
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = corners[i] ? r : 0f;
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);

        if (shaderEnable) {
            float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
            switch (shaderMode) {
                case TOP_TO_BOTTOM: y1 = h; break;
                case BOTTOM_TO_TOP: y0 = h; break;
                case LEFT_TO_RIGHT: x1 = w; break;
                default: x0 = w; break;
            }
            fillPaint.setShader(new LinearGradient(x0, y0, x1, y1, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP));
            canvas.drawPath(path, fillPaint);
        } else if (solid != 0) {
            fillPaint.setShader(null);
            fillPaint.setColor(solid);
            canvas.drawPath(path, fillPaint);
        }
        // The state drawable is drawn only as a background clipped to the rounded shape, and with
        // stv_drawableAsBackground off it is never drawn. SuperTextView itself then draws it as an
        // icon, placed by its own size and mode attributes.
        if (drawableAsBackground && drawable != null) {
            canvas.save();
            canvas.clipPath(path);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            canvas.restore();
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }
}
