package app.ui.helpers

/** Kotlin form of ViewExtensionsKt.blankString: always "". */
fun String.blankString(): String = ""
