/*
 * Sums up a month of medical records as a title and a record count. The convenience constructor
 * builds both from a Calendar held through a WeakReference. titleOf formats that calendar's month
 * and year, and countOf walks the DTO list to count the records dated in the same month and year.
 * Each helper reads the reference on its own.
 */
package ui.medical_records;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MonthHeader {
    private final int count;
    private final String monthName;

    public MonthHeader(String monthName, int count) {
        Intrinsics.checkNotNullParameter(monthName, "monthName");
        this.monthName = monthName;
        this.count = count;
    }

    public MonthHeader(WeakReference<Calendar> calRef, List<MedicalRecordDto> data) {
        // Java evaluates the arguments left to right, so titleOf's null checks on calRef and data
        // run before countOf uses them.
        this(titleOf(calRef, data), countOf(calRef, data));
    }

    /**
     * Gives the full English month name, then a space and the year. If the reference has been
     * cleared, either part becomes the text "null".
     */
    private static String titleOf(WeakReference<Calendar> calRef, List<MedicalRecordDto> data) {
        Intrinsics.checkNotNullParameter(calRef, "calRef");
        Intrinsics.checkNotNullParameter(data, "data");
        Calendar cal = calRef.get();
        String month = cal != null ? cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) : null;
        Calendar cal2 = calRef.get();
        return month + " " + (cal2 != null ? Integer.valueOf(cal2.get(Calendar.YEAR)) : null);
    }

    // Counts the records that fall in the referenced calendar's month and year.
    private static int countOf(WeakReference<Calendar> calRef, List<MedicalRecordDto> data) {
        Iterable<MedicalRecordDto> records = data;
        // Because data is a List, an empty list returns 0 here without reading the calendar
        // reference.
        if (!(records instanceof Collection) || !((Collection) records).isEmpty()) {
            int count = 0;
            for (MedicalRecordDto record : records) {
                // Each record gets a fresh Calendar in the default time zone, so month boundaries
                // follow the device's zone. A record stamped late on a month's last day in UTC can
                // count toward the next month on a device ahead of UTC.
                Calendar cal = Calendar.getInstance();
                Long timestampMs = record.getTimestampMs();
                // A record without a timestamp is taken as now, so it only counts toward the
                // current month.
                cal.setTimeInMillis(timestampMs != null ? timestampMs.longValue() : System.currentTimeMillis());
                boolean matches = false;
                Calendar cal2 = calRef.get();
                // Month and year must both match. If the reference has been cleared, nothing matches
                // and the count is 0.
                if ((cal2 != null && cal2.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) != false) {
                    Calendar cal3 = calRef.get();
                    if (cal3 != null && cal3.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                        matches = true;
                    }
                }
                if (matches) {
                    count++;
                    // count can only turn negative by wrapping past Integer.MAX_VALUE matches; in
                    // that case throwCountOverflow throws instead of returning a negative count.
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            return count;
        }
        return 0;
    }

    public final String getMonthName() {
        return this.monthName;
    }

    public final int getCount() {
        return this.count;
    }
}
