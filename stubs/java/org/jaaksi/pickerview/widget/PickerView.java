// Stand-in for jaaksi PickerView 3.x (not served by any registry): one scrolling column (a NumberPicker) with the center decoration around its selected row.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    private final DefaultCenterDecoration decoration = new DefaultCenterDecoration();

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) setSelectionDividerHeight(0);
    }

    /** Text size in sp; the column draws every row at the center row's size. */
    public void setTextSize(int centerSp, int outSp) {
        // Below API 29 this stub ignores both sizes, unlike the library's column, which draws rows
        // at the given sizes on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, centerSp, getResources().getDisplayMetrics()));
        }
    }

    /** Text color; the column draws every row in the center row's color. */
    public void setColor(int centerColor, int outColor) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(centerColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int row = getHeight() / 3;
        decoration.drawDecoration(canvas, 0, row, getWidth(), 2 * row);
    }
}
