/*
 * Moshi model of a shipping address with a generated adapter, kept from removal by code shrinking.
 * Its secondary constructors build either an all-empty address or one copied from a checkout
 * ShippingAddress.
 */
package com.bralator.melmeno.free_battery_replacement.model

import androidx.annotation.Keep
import checkout.ShippingAddress
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShippingAddressDto(
        var address: String,
        var address2: String? = null,
        var city: String,
        var country: String,
        var email: String,
        var name: String,
        var state: String,
        var zip: String

) {
    /**
     * Fills every field with an empty string, address2 included, so it is not null here.
     */
    constructor(): this(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    )
    /**
     * Province maps to state and postalCode to zip, while name joins first and last with one
     * space, as "first last".
     */
    constructor(address: ShippingAddress): this(
            address.address1,
            address.address2,
            address.city,
            address.country,
            address.email,
            address.firstName + " " + address.lastName,
            address.province,
            address.postalCode
    )
}
