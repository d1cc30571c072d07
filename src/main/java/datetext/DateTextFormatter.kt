package datetext

import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Tells how long ago a moment was, in English ("just now", "5 minutes ago", "3 days ago"); a
 * moment over a week ago is given as its date in [locale]'s medium style.
 */
class DateTextFormatter(private val locale: Locale) {

    fun format(date: Date): CharSequence {
        val ago = System.currentTimeMillis() - date.time
        return when {
            ago < TimeUnit.MINUTES.toMillis(1) -> "just now"
            ago < TimeUnit.HOURS.toMillis(1) -> plural(TimeUnit.MILLISECONDS.toMinutes(ago), "minute")
            ago < TimeUnit.DAYS.toMillis(1) -> plural(TimeUnit.MILLISECONDS.toHours(ago), "hour")
            ago < TimeUnit.DAYS.toMillis(7) -> plural(TimeUnit.MILLISECONDS.toDays(ago), "day")
            else -> DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date)
        }
    }

    private fun plural(count: Long, unit: String) = if (count == 1L) "1 $unit ago" else "$count ${unit}s ago"
}
