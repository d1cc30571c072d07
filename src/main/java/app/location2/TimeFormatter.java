/*
 * Turns millisecond timestamps and ISO strings into display text. The outputs are a Today or
 * Yesterday label, a numeric date with the year, an English relative phrase, or a time of day in
 * the device's 12/24-hour style.
 */
package app.location2;

import android.content.Context;
import android.text.format.DateUtils;

import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    private final static SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private final static PrettyTime englishFormatter = new PrettyTime(Locale.ENGLISH);

    /**
     * These are 86400, 3600 and 60 seconds respectively.
     */
    private static final int SECONDS_PER_DAY = (int) TimeUnit.DAYS.toSeconds(1);
    private static final int SECONDS_PER_HOUR = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int SECONDS_PER_MINUTE = (int) TimeUnit.MINUTES.toSeconds(1);

    public static String getRelativeDate(Context context, long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            return context.getResources().getString(R.string.LOCATION_HISTORY_TODAY);
        } else if (ViewExtensionsKt.isYesterday(timestamp)) {
            return context.getResources().getString(R.string.LOCATION_HISTORY_YESTERDAY);
        }
        // Any timestamp that is neither today nor matched by isYesterday gets a numeric date that
        // always includes the year.
        return formatDateTime(context,timestamp);
    }

    public static String formatDateTime(Context context, long timestamp){
        return DateUtils.formatDateTime(context,timestamp,DateUtils.FORMAT_NUMERIC_DATE|DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * Formats with the English-locale PrettyTime ("5 minutes ago"), so output does not follow the device
     * locale.
     */
    public static CharSequence formatIso(long timestamp) {
        return englishFormatter.format(new Date(timestamp));
    }

    /** The time of day, in the phone's 12/24-hour format, of a UTC ISO date-time ("2024-05-01T08:30:00Z"). */
    public static String formatIsoTime(Context context, String iso) {
        // The shared ISO_FORMAT is set to UTC on each call, so the parsed instant is read as UTC
        // and then shown in the device's time zone.
        ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Parsing with a ParsePosition stops after the seconds field, so a trailing Z is simply
        // left unread.
        return android.text.format.DateFormat.getTimeFormat(context).format(ISO_FORMAT.parse(iso, new ParsePosition(0)));
    }
}
