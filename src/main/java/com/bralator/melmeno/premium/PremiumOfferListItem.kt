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
    /** UserRepository's offer lists name the title subtitleResId, the description title and the image iconResId. */
    constructor(type: PremiumOfferListItemType, subtitleResId: Int?, title: Int? = null, iconResId: Int? = null) :
        this(type, titleResId = subtitleResId, descResId = title, imageResId = iconResId)
}
