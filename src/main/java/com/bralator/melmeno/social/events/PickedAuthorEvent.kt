/*
 * Event that carries the picked post author data; @Keep stops shrinking from removing the class.
 */
package com.bralator.melmeno.social.events

import androidx.annotation.Keep
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData

@Keep
data class PickedAuthorEvent(val postAuthor: PostAuthorData)
