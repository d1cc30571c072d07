package app.core

/** Kotlin form of [DateFormatKt.formatFullDate]: "<weekday> day/month/year". */
fun formatFullDate(timeMillis: Long): String = DateFormatKt.formatFullDate(timeMillis)
