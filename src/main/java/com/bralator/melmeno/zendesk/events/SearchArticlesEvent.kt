/*
 * Wraps the ApiResult holding a list of SearchArticle values in one event.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.SearchArticle

@Keep
data class SearchArticlesEvent(val result:Result<List<SearchArticle>>)
