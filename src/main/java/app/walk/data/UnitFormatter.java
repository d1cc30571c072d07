package app.walk.data;

import android.text.format.DateFormat;

import app.core.TimeFormatter;

import app.location2.DimensionUtils;

import kotlin.NoWhenBranchMatchedException;

import java.util.Date;
import java.util.Locale;

/**
 * Uses the unit from DimensionUtils.getDistanceUnit(). A null unit counts as IMPERIAL, and any
 * unit other than IMPERIAL or METRIC makes each method throw NoWhenBranchMatchedException.
 */
public final class UnitFormatter {
    /**
     * Examples: imperial 1609.34 m gives "1.0 mi". Metric 1500 m gives "1.5 km", but exactly 1000
     * m gives "1000.0 m", since only values above 1000 switch to km.
     */
    public final String formatDistance(float distanceMeters) {
        return convertDistance(distanceMeters) + " " + unitLabel(distanceMeters);
    }

    public final String formatTime(Long timeMillis) {
        DimensionUtils.DistanceUnit unit = DimensionUtils.getDistanceUnit();
        // No unit set falls back to the imperial (12-hour) clock
        if (unit == null || unit == DimensionUtils.DistanceUnit.IMPERIAL) {
            return formatClock(timeMillis);
        }
        if (unit != DimensionUtils.DistanceUnit.METRIC) {
            throw new NoWhenBranchMatchedException();
        }
        return TimeFormatter.INSTANCE.formatHourMinute(timeMillis);
    }

    private final String formatClock(Long timeMillis) {
        // A null time formats instant 0 in the device time zone.
        return DateFormat.format("h:mm a", new Date(timeMillis != null ? timeMillis.longValue() : 0L)).toString();
    }

    // Rounds to two decimals in miles, or in kilometres above 1000 m and metres otherwise
    private final float convertDistance(float distanceMeters) {
        DimensionUtils.DistanceUnit unit = DimensionUtils.getDistanceUnit();
        if (unit == null || unit == DimensionUtils.DistanceUnit.IMPERIAL) {
            // Locale.US keeps the decimal separator a '.', which Float.parseFloat requires; a
            // comma would make it throw.
            return Float.parseFloat(String.format(Locale.US, "%.2f", distanceMeters * 0.000621371));
        }
        if (unit != DimensionUtils.DistanceUnit.METRIC) {
            throw new NoWhenBranchMatchedException();
        }
        float converted = distanceMeters > 1000.0F ? distanceMeters / 1000.0F : distanceMeters;
        return Float.parseFloat(String.format(Locale.US, "%.2f", converted * 1.0));
    }

    private final String unitLabel(float distanceMeters) {
        DimensionUtils.DistanceUnit unit = DimensionUtils.getDistanceUnit();
        if (unit == null || unit == DimensionUtils.DistanceUnit.IMPERIAL) {
            return "mi";
        }
        if (unit != DimensionUtils.DistanceUnit.METRIC) {
            throw new NoWhenBranchMatchedException();
        }
        return distanceMeters > 1000.0F ? "km" : "m";
    }
}
