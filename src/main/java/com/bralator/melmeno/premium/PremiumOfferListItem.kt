package com.bralator.melmeno.premium

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * Each resource id may be null, so an item can carry only its type.
 */
@Keep
data class PremiumOfferListItem(
    val type: PremiumOfferListItemType,

    @StringRes
    val titleResId: Int? = null,

    @StringRes
    val descResId: Int? = null,

    @DrawableRes
    val imageResId: Int? = null,

    @StringRes
    val helperResId: Int? = null,
) {
    /** The form UserRepository builds its offer lists with: subtitle above, title below, an icon. */
    constructor(type: PremiumOfferListItemType, subtitleResId: Int?, title: Int? = null, iconResId: Int? = null) :
        this(type, subtitleResId, title, iconResId, null)
}
