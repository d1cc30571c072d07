package app.shop2

import android.util.Base64

/**
 * A storefront id is the Base64 of its gid ("gid://shopify/Product/1001"); the product's number
 * is its last part. An id that is not Base64 gives "".
 */
fun decodeProductId(id: String): String {
    val decoded = try {
        String(Base64.decode(id, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        return ""
    }
    return decoded.substringAfterLast('/')
}
