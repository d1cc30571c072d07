/*
 * Holds a pattern's name and lines text, with the product type defaulting to NAMEPLATE.
 */
package app.nameplate3

import shop.products.ProductType

class PatternSpec(
        val type: ProductType = ProductType.NAMEPLATE,
        val patternName: String,
        val lines: String)
