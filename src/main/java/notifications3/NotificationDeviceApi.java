/*
 * Retrofit endpoint definitions for registering and removing a device, updating its location,
 * reading and toggling push notification settings, and fetching a heat map. Each method is a
 * Kotlin suspend function in its Java form: it takes a trailing Continuation and returns Object.
 * The result is a Response, which keeps the HTTP status for the caller to check.
 */
package notifications3;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.manage_notifications.dto.NotificationManagementDto;
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface NotificationDeviceApi {
    /**
     * Retrofit URL-encodes the deviceId and id path values before placing them in the path.
     */
    @DELETE("/mobile/api/devices/{deviceId}")
    @Headers({"Accept: application/json"})
    Object unregisterDevice(@Path("deviceId") String deviceId, Continuation<? super Response<Unit>> continuation);

    @GET("/mobile/api/v1/config/push/basic")
    @Headers({"Accept: application/json"})
    Object getBasicNotificationSettings(Continuation<? super Response<ListOfDtos<NotificationManagementDto>>> continuation);

    /**
     * Same response type as the basic list, from a separate path.
     */
    @GET("/mobile/api/v1/config/push/premium")
    @Headers({"Accept: application/json"})
    Object getPremiumNotificationSettings(Continuation<? super Response<ListOfDtos<NotificationManagementDto>>> continuation);

    @Headers({"Accept: application/json"})
    @POST("/mobile/api/devices")
    Object registerDevice(@Body RegisterDeviceDto registerDeviceDto, Continuation<? super Response<Unit>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/mobile/api/devices/{deviceId}/location")
    Object updateDeviceLocation(@Path("deviceId") String deviceId, @Body LocationDetailsDto locationDetailsDto, Continuation<? super Response<Unit>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/mobile/api/v1/config/push/{id}/enable")
    Object enablePushNotification(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/mobile/api/v1/config/push/{id}/disable")
    Object disablePushNotification(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @GET("/mobile/api/v2/devices/heatMap")
    @Streaming
    Object getHeatMap(@Query("minTs") long minTs, @Query("maxTs") long maxTs, Continuation<? super Response<ResponseBody>> continuation);
}
