// Stand-in for jaaksi PickerView 3.x (not served by any registry): the two lines that frame a column's selected row.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration {
    /** Defaults for the decorations made after they are set. */
    public static int sDefaultLineColor = 0xFFE5E5E5;
    public static Rect sDefaultMarginRect = new Rect();

    private final Paint paint = new Paint();
    private final Rect margin;

    public DefaultCenterDecoration() {
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(2f);
        margin = sDefaultMarginRect != null ? new Rect(sDefaultMarginRect) : new Rect();
    }

    /** Lines above and below the row that spans top..bottom. */
    public void drawDecoration(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawLine(left + margin.left, top + margin.top, right - margin.right, top + margin.top, paint);
        canvas.drawLine(left + margin.left, bottom - margin.bottom, right - margin.right, bottom - margin.bottom, paint);
    }
}
