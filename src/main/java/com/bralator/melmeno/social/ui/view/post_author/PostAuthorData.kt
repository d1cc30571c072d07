package com.bralator.melmeno.social.ui.view.post_author

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One author a post can be published as: the user ("userId") or one of the user's pets. The id
 * "notSet" marks that no author was picked yet (see app.social.author.PostAuthorDataKt.isValid).
 */
@Parcelize
data class PostAuthorData(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val badgeUrl: String?
) : Parcelable
