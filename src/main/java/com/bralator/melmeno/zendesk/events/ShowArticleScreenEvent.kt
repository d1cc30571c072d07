/*
 * Carries only the id of the article whose screen is to be shown.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

@Keep
data class ShowArticleScreenEvent(val articleId: Long)
