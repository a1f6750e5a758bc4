/*
 * Draws a check box whose text and right-hand compound drawable are centred together as one block.
 * Each constructor leads to the three-argument one, which calls init to set right and
 * vertical-centre gravity. onDraw then measures the text, the drawable and the paddings, and
 * shifts the canvas by half the unused width before the normal drawing runs.
 */
package com.norrorel.modulebuyabroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;

public class RightDrawableCenterCheckBox extends AppCompatCheckBox {

    public RightDrawableCenterCheckBox(Context context) {
        this(context, null);
    }

    public RightDrawableCenterCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDrawableCenterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init(){
        // Right gravity puts the content flush against the right edge, which is the starting
        // position the offset in onDraw assumes.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of the compound drawables array is the right drawable. With no right drawable,
        // nothing is shifted and the view draws with plain right gravity.
        Drawable rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable != null) {
            String text = getText().toString();
            Paint textPaint = getPaint();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = rightDrawable.getMinimumWidth();

            float bodyWidth = textWidth + drawableWidth + drawablePadding +
                    getPaddingLeft() + getPaddingRight();

            //居中的关键
            canvas.translate((bodyWidth - getWidth()) / 2, 0);
        }
        super.onDraw(canvas);
    }

}
