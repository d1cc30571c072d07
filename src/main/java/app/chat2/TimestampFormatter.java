/*
 * Builds the short time caption for a chat message. It shows a clock time for today and a month
 * and day for other dates, and it puts the sender's name first for incoming messages in
 * conversations that are not PRIVATE.
 */
package app.chat2;

import android.text.format.DateUtils;

import app.walk.data.UnitFormatter;

import app.core.TimeFormatter;

import app.chat.PetVisibility;

public final class TimestampFormatter {
    public static final String formatMessageTime(Long timestamp, String senderName, PetVisibility petVisibility, MessageDirection messageDirection) {
        return formatMessageTimeWithSender(timestamp, senderName, petVisibility, messageDirection);
    }

    /**
     * Only incoming messages in a non-PRIVATE conversation get the sender prefix: senderName "Vet" gives
     * "Vet, " followed by the time.
     */
    private static final String formatMessageTimeWithSender(Long timestamp, String senderName, PetVisibility petVisibility, MessageDirection messageDirection) {
        if (petVisibility == PetVisibility.PRIVATE) {
            return formatDateOrTime(timestamp);
        }
        if (messageDirection == MessageDirection.INCOME) {
            return senderName + ", " + formatDateOrTime(timestamp);
        }
        return formatDateOrTime(timestamp);
    }

    private static final String formatDateOrTime(Long timestamp) {
        String formatMonthDay;
        if (timestamp != null) {
            long longValue = timestamp.longValue();
            // isToday compares against the device's current date in its local time zone, so a
            // message from yesterday shows as a month and day.
            if (DateUtils.isToday(longValue)) {
                formatMonthDay = new UnitFormatter().formatTime(longValue);
            } else {
                formatMonthDay = TimeFormatter.INSTANCE.formatMonthDay(timestamp);
            }
            // If either formatter returns null, or the timestamp is null, the caption is empty.
            if (formatMonthDay != null) {
                return formatMonthDay;
            }
        }
        return "";
    }
}
