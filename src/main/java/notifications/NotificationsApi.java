/*
 * Retrofit declaration of the notification endpoints, written as Kotlin suspend functions seen
 * from Java: each method takes a Continuation last and returns Object. It fetches the notification
 * stream for a home tab, dismisses all notifications of a tab, reads the new-notification status,
 * dismisses or ignores one notification by id, and updates an app review.
 */
package notifications;

import com.bralator.melmeno.notification.data.model.remote.NotificationsStatusDto;
import com.bralator.melmeno.notification.dto.NotificationStreamDto;
import com.bralator.melmeno.notification.dto.NotificationTokenDto;
import com.bralator.melmeno.social.dto.AppReviewActionDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;

import app.notification2.HomeTab;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface NotificationsApi {

    /**
     * Only this call returns a Response wrapper, so the caller can check the status and headers;
     * the others return the body and raise HttpException on non-2xx replies.
     */
    @PUT("/notification/api/v11/notifications/{type}")
    @Headers({"Accept: application/json"})
    Object getNotificationStream(
            @Body NotificationTokenDto body,
            @Path("type") HomeTab type,
            Continuation<? super Response<NotificationStreamDto>> continuation
    );

    @POST("/notification/api/v11/notifications/{type}/dismissAll")
    @Headers({"Accept: application/json"})
    Object dismissAllNotifications(
            @Path("type") HomeTab type,
            Continuation<? super NotificationStreamDto> continuation
    );

    @GET("/notification/api/v11/notifications/new")
    @Headers({"Accept: application/json"})
    Object getNewNotificationsStatus(Continuation<? super NotificationsStatusDto> continuation);

    /**
     * Unit means the reply body is ignored; only success or failure matters.
     */
    @POST("/notification/api/v11/notifications/{id}/dismiss")
    @Headers({"Accept: application/json"})
    Object dismissNotification(@Path("id") String id, Continuation<? super Unit> continuation);

    @POST("/notification/api/v11/notifications/{id}/ignore")
    @Headers({"Accept: application/json"})
    Object ignoreNotification(@Path("id") String id, Continuation<? super Unit> continuation);

    /**
     * Uses version v1 of the path, unlike the v11 notification calls above.
     */
    @PUT("/notification/api/v1/review/{id}")
    @Headers({"Accept: application/json"})
    Object updateAppReview(
            @Path("id") String id,
            @Body AppReviewActionDto body,
            Continuation<? super Unit> continuation
    );
}
