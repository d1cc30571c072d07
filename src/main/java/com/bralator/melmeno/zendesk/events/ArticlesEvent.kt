/*
 * Wraps the ApiResult holding a list of Article values in one event.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.Article

@Keep
data class ArticlesEvent(val result: Result<List<Article>>)
