/*
 * Wraps the ApiResult holding a Request as a single event object.
 */
package com.bralator.melmeno.zendesk.events

import androidx.annotation.Keep

import app.core.ApiResult as Result

import zendesk.support.Request

@Keep
data class RequestEvent(val result: Result<Request>)
