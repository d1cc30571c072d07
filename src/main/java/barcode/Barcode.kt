package barcode

/**
 * A code the QR scanner read. [content] holds its raw value and [details] its text; the tags' QR
 * codes carry the same string in both.
 */
class Barcode(value: String?) {
    class Content(val value: String?)

    class Details(val text: String?)

    val content: Content? = value?.let { Content(it) }
    val details: Details? = value?.let { Details(it) }
}
