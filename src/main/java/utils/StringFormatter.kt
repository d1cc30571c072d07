package utils

import java.util.Locale

/** Text shaping for labels built from enum names. */
object StringFormatter {
    /** The text with its first letter upper-cased, e.g. "male" -> "Male". */
    @JvmStatic
    fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
