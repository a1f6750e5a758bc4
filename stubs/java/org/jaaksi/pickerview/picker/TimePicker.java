// Stand-in for jaaksi PickerView 3.x (not served by any registry): a date and time picker in a DefaultPickerDialog.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.util.DateUtil;
import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A mixed date column (one row a day, for a year from the day the picker is made) and/or a mixed time column (one row
 * every setTimeMinuteOffset minutes); confirm hands the chosen Date to the listener.
 */
public class TimePicker {
    /**
     * Private here, while the library gives these and its other type flags as public constants.
     */
    private static final int TYPE_MIXED_DATE = 32, TYPE_MIXED_TIME = 64;
    private static final int DAY_COUNT = 366;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    /** Lets the caller style each column and its layout parameters as it is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            String pattern = type == TYPE_MIXED_DATE ? "yyyy年MM月dd日" : "HH:mm";
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value));
        }
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final int minuteOffset;
    private final long firstDay;
    private final DefaultPickerDialog dialog;
    private PickerView dateColumn, timeColumn;
    private long selected;

    private TimePicker(Builder b) {
        type = b.type;
        listener = b.listener;
        minuteOffset = Math.max(1, b.minuteOffset);
        selected = b.selectedDate;
        firstDay = startOfDay(System.currentTimeMillis());
        dialog = new DefaultPickerDialog(b.context);
        LinearLayout columns = new LinearLayout(b.context);
        columns.setGravity(Gravity.CENTER);
        // Only these two bits make columns here; the library's separate year, month, day, hour and
        // minute types get no column in this stub.
        if ((type & TYPE_MIXED_DATE) != 0) {
            dateColumn = column(b, columns, TYPE_MIXED_DATE, DAY_COUNT);
        }
        if ((type & TYPE_MIXED_TIME) != 0) {
            timeColumn = column(b, columns, TYPE_MIXED_TIME, 24 * 60 / minuteOffset);
        }
        dialog.setPickerView(columns);
        dialog.getBtnConfirm().setOnClickListener(v -> {
            selected = chosenTime();
            dialog.dismiss();
            if (listener != null) listener.onTimeSelect(this, new Date(selected));
        });
        setSelectedDate(selected);
    }

    private PickerView column(Builder b, LinearLayout columns, int columnType, int count) {
        PickerView view = new PickerView(b.context);
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) texts[i] = String.valueOf(b.formatter.format(this, columnType, i, valueAt(columnType, i)));
        view.setMinValue(0);
        view.setMaxValue(count - 1);
        view.setDisplayedValues(texts);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (b.interceptor != null) b.interceptor.intercept(view, params);
        columns.addView(view, params);
        return view;
    }

    /** The time a row stands for: its day's start for the date column, that time on the first day for the time column. */
    private long valueAt(int columnType, int position) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(firstDay);
        if (columnType == TYPE_MIXED_DATE) c.add(Calendar.DAY_OF_MONTH, position);
        else c.add(Calendar.MINUTE, position * minuteOffset);
        return c.getTimeInMillis();
    }

    /** The day of the date column (or of the last selection) at the time of the time column (or of the last selection). */
    private long chosenTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateColumn != null ? valueAt(TYPE_MIXED_DATE, dateColumn.getValue()) : startOfDay(selected));
        Calendar was = Calendar.getInstance();
        was.setTimeInMillis(selected);
        int minutes = timeColumn != null ? timeColumn.getValue() * minuteOffset
                : was.get(Calendar.HOUR_OF_DAY) * 60 + was.get(Calendar.MINUTE);
        c.set(Calendar.HOUR_OF_DAY, minutes / 60);
        c.set(Calendar.MINUTE, minutes % 60);
        return c.getTimeInMillis();
    }

    /** Moves the columns to the given time (its time rounded down to the minute step). */
    public void setSelectedDate(long millis) {
        selected = millis;
        if (dateColumn != null) {
            dateColumn.setValue(Math.max(0, Math.min(DAY_COUNT - 1, DateUtil.getDayOffset(millis, firstDay))));
        }
        if (timeColumn != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            timeColumn.setValue((c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / minuteOffset);
        }
    }

    public DefaultPickerDialog dialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private int minuteOffset = 1;
        private long selectedDate = System.currentTimeMillis();
        private Formatter formatter = new DefaultFormatter();
        private Interceptor interceptor;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setTimeMinuteOffset(int minuteOffset) {
            this.minuteOffset = minuteOffset;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            this.selectedDate = millis;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
