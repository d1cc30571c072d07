/*
 * Retrofit service that posts a LogEventDto to the event log endpoint with a JSON Accept header,
 * as a Kotlin suspend call whose Response has no body.
 */
package analytics;

import com.bralator.melmeno.analytics.LogEventDto;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;

import retrofit2.http.Headers;

import retrofit2.http.POST;

public interface AnalyticsApi {
    @POST("/event/api/v1/log")
    @Headers({"Accept: application/json"})
    Object logEvent(@Body LogEventDto logEventRequest, Continuation<? super Response<Unit>> continuation);
}
