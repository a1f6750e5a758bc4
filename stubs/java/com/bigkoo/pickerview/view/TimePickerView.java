// Stand-in for Android-PickerView 4.1 (not served by any registry): a bottom panel of NumberPickers over the screen; confirm hands the Date on.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Cancel and confirm buttons over a NumberPicker per chosen column (year, month, day, hour, minute, second), kept
 * inside the builder's date range; confirm hands the chosen Date to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Context context;
    private final FrameLayout overlay;
    private final NumberPicker[] pickers = new NumberPicker[6];
    /** The selected year, month (0-based), day, hour, minute and second. */
    private final int[] values = new int[6];
    private final int[] start = new int[6], end = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.context = builder.context;
        Calendar from = builder.startDate, to = builder.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar selected = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = from.get(FIELDS[i]);
            end[i] = to.get(FIELDS[i]);
            values[i] = selected.get(FIELDS[i]);
        }

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        panel.setBackgroundColor(builder.bgColor != null ? builder.bgColor : Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor != null ? builder.titleBgColor : Color.parseColor("#F5F5F5"));
        TextView cancel = button("取消", builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button("确定", builder.submitColor);
        confirm.setOnClickListener(v -> {
            // The View handed on is the confirm button, whereas the library hands on the view
            // given to show(View).
            if (builder.timeSelectListener != null) builder.timeSelectListener.onTimeSelect(selectedCalendar().getTime(), v);
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(confirm);
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= builder.type.length || !builder.type[i]) continue;
            final int index = i;
            final String label = LABELS[i];
            // Each column is a platform NumberPicker, while the library draws its own wheel views
            // inflated from a layout.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setFormatter(value -> value + label);
            // The column text size is applied only from API 29, where NumberPicker.setTextSize
            // exists, so older devices keep the platform size; the library sizes its wheels on
            // every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                values[index] = index == 1 ? newValue - 1 : newValue;
                refresh();
            });
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refresh();
    }

    private TextView button(String text, Integer color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        view.setTextColor(color != null ? color : Color.parseColor("#057DFF"));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Keeps each column inside the range: a column is bounded by the range's start (end) only while every
     * column above it equals the start's (end's). Hidden columns keep their value, bounded the same way.
     */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = i == 0 || i == 2 ? 1 : 0;
            int hi = i == 0 ? 9999 : i == 1 ? 11 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
            if (atStart) lo = Math.max(lo, start[i]);
            if (atEnd) hi = Math.min(hi, end[i]);
            if (hi < lo) hi = lo;
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            NumberPicker picker = pickers[i];
            if (picker != null) {
                int shift = i == 1 ? 1 : 0; // months show as 1 to 12
                picker.setMinValue(0);
                picker.setMaxValue(hi + shift);
                picker.setMinValue(lo + shift);
                picker.setValue(values[i] + shift);
            }
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Calendar selectedCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c;
    }

    public void show() {
        if (overlay.getParent() != null) return;
        ViewGroup parent = builder.decorView;
        // With no decor view set, the overlay goes into the activity's android.R.id.content, found
        // through context wrappers, and show does nothing when no activity is found; the library
        // casts the context to Activity and uses its window's decor view.
        if (parent == null) {
            Activity activity = findActivity(context);
            if (activity == null) return;
            parent = activity.findViewById(android.R.id.content);
        }
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The overlay is removed at once, with none of the library's slide-out animation; show
     * likewise has no slide-in.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
