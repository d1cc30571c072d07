package app.chat2;

import android.text.format.DateUtils;

import app.walk.data.UnitFormatter;

import app.core.TimeFormatter;

import app.chat.PetVisibility;

public final class TimestampFormatter {
    public static final String formatMessageTime(Long l, String str, PetVisibility petVisibility, MessageDirection messageDirection) {
        return formatMessageTimeWithSender(l, str, petVisibility, messageDirection);
    }

    /**
     * Only incoming messages in a non-PRIVATE conversation get the sender prefix: str "Vet" gives
     * "Vet, " followed by the time.
     */
    private static final String formatMessageTimeWithSender(Long l, String str, PetVisibility petVisibility, MessageDirection messageDirection) {
        if (petVisibility == PetVisibility.PRIVATE) {
            return formatDateOrTime(l);
        }
        // A null direction falls through to the plain time.
        if (messageDirection == MessageDirection.INCOME) {
            return str + ", " + formatDateOrTime(l);
        }
        return formatDateOrTime(l);
    }

    /**
     * Today's timestamps show a time and older ones a month-day date; a null input or a null
     * result gives "".
     */
    private static final String formatDateOrTime(Long l) {
        String formatMonthDay;
        if (l != null) {
            long longValue = l.longValue();
            if (DateUtils.isToday(longValue)) {
                formatMonthDay = new UnitFormatter().formatTime(longValue);
            } else {
                formatMonthDay = TimeFormatter.INSTANCE.formatMonthDay(l);
            }
            if (formatMonthDay != null) {
                return formatMonthDay;
            }
        }
        return "";
    }
}
