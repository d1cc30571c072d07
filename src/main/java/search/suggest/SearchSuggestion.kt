package search.suggest

import checkout.ShippingAddress

/** An address the form offers while its first line is typed. */
class SearchSuggestion(val address: ShippingAddress) {
    /** The line the suggestion list shows. */
    val text: String get() = listOf(address.address1, address.city, address.country).filter { it.isNotBlank() }.joinToString(", ")
}
