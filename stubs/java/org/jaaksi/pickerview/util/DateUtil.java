// Stand-in for jaaksi PickerView 3.x (not served by any registry): calendar-day arithmetic.
package org.jaaksi.pickerview.util;

import java.util.Calendar;

public final class DateUtil {
    private DateUtil() {
    }

    /** How many calendar days time1's day lies after time2's (negative when before), in the local time zone. */
    public static int getDayOffset(long time1, long time2) {
        return (int) Math.round((startOfDay(time1) - startOfDay(time2)) / 86400000d);
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
