/*
 * Wraps the ApiResult holding a list of Section values in one event.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.Section

@Keep
data class SectionsEvent(val result: Result<List<Section>>)
