package app.ui.helpers

/** Always "", whatever the receiver holds (as ViewExtensionsKt.blankString). */
fun String.blankString(): String = ""
