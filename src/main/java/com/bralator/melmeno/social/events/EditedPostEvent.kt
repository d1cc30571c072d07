/*
 * Event that carries one edited feed item; @Keep stops shrinking from removing the class.
 */
package com.bralator.melmeno.social.events

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.FeedItemDto

@Keep
data class EditedPostEvent(val editedPost: FeedItemDto)
