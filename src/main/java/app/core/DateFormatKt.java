/*
 * Formats millisecond timestamps for display, using the device's default time zone and locale.
 */
package app.core;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatKt {
    public static final String formatTodayOrDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // Timestamps from today show only the time, such as 9:05, via TimeFormatter. Timestamps
        // from other days show an unpadded month/day, such as 3/7.
        if (DateUtils.isToday(timeMillis)) {
            String time = TimeFormatter.INSTANCE.formatHourMinute(Long.valueOf(timeMillis));
            return time != null ? time : "00:00";
        }
        return month + "/" + day;
    }

    public static final String formatFullDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        calendar.get(7);
        // Field 7 is DAY_OF_WEEK and style 1 is SHORT, which gives an abbreviated weekday name in
        // the default locale.
        String displayName = calendar.getDisplayName(7, 1, Locale.getDefault());
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int year = calendar.get(1);
        // Produces the weekday followed by an unpadded day/month/year. Day comes first here, the
        // opposite of the month/day order used by formatTodayOrDate.
        return displayName + " " + day + "/" + month + "/" + year;
    }
}
