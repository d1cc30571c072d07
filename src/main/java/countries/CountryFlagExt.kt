package countries

/** The flag emoji of a two-letter country code (see CountryFlagKt), for Kotlin callers. */
fun String.toFlagEmoji(): String = CountryFlagKt.toFlagEmoji(this)
