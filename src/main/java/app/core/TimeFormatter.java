/*
 * Formats durations, clock times and dates as short strings. Wherever a calendar or date format is
 * involved, it uses the default locale and time zone.
 */
package app.core;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    @SuppressLint({"DefaultLocale"})
    public final String formatDuration(long durationMillis) {
        // Hours do not wrap at 24, while minutes and seconds wrap at 60. For example, 3,723,000 ms
        // gives 01:02:03, and 100 hours gives 100:00:00 because %02d only pads.
        long hours = TimeUnit.MILLISECONDS.toHours(durationMillis);
        TimeUnit timeUnit = TimeUnit.HOURS;
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(durationMillis) % timeUnit.toMinutes(1L)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1L))}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatMonthDay(long timeMillis) {
        // A new SimpleDateFormat is created on every call, so no instance of that non-thread-safe
        // class is shared. The output is zero-padded, as in 03/07.
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    public final String formatHourMinute(Long timeMillis) {
        if (timeMillis == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timeMillis.longValue());
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. Only the minutes are padded, giving 9:05
        // and 21:30, and a null input returns null.
        return hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }

    public final String formatElapsed(long seconds) {
        // The -1 sentinel maps to 00:00, which differs from 0 seconds, formatted as 0:00.
        if (seconds == -1) {
            return "00:00";
        }
        long secondsPerMinute = 60;
        long minutes = seconds / secondsPerMinute;
        long remainder = seconds % secondsPerMinute;
        // Minutes are unpadded and unbounded: 125 gives 2:05, and 3,600 gives 60:00.
        return minutes + ":" + (remainder < 10 ? "0" : "") + remainder;
    }
}
