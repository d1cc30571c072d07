/*
 * Requests the notification stream from the repository as the fetch step of BackendUseCase; fetch
 * yields a Retrofit Response rather than a bare DTO, unlike the load-based use cases beside it.
 */
package app.notification;

import app.notification.data2.NotificationRepository;
import app.usecase.BackendUseCase;

import com.bralator.melmeno.notification.dto.NotificationStreamDto;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class NotificationStreamUseCase extends BackendUseCase<NotificationStreamDto, NotificationStreamParams> {

    private final NotificationRepository repository;

    public NotificationStreamUseCase(NotificationRepository notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.repository = notificationRepository;
    }

    @Override 
    public Object fetch(NotificationStreamParams notificationStreamParams, Continuation<? super Response<NotificationStreamDto>> continuation) {
        // The params object is split into token and tab, and the continuation is forwarded so the
        // repository call's result or suspension marker is returned as-is.
        return this.repository.getNotificationStream(notificationStreamParams.getToken(), notificationStreamParams.getType(), continuation);
    }
}
