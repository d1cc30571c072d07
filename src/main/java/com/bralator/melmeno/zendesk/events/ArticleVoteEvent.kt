/*
 * Wraps the ApiResult holding an ArticleVote as a single event object.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.ArticleVote

@Keep
data class ArticleVoteEvent(val result: Result<ArticleVote>)
