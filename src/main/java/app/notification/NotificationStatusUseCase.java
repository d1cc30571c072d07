/*
 * Loads the notifications status through the repository as the suspending load step of the UseCase
 * base class, which takes Unit because no input is needed.
 */
package app.notification;

import app.notification.data2.NotificationRepository;
import app.usecase.UseCase;

import com.bralator.melmeno.notification.data.model.remote.NotificationsStatusDto;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationStatusUseCase extends UseCase<NotificationsStatusDto, Unit> {

    private final NotificationRepository repository;

    public NotificationStatusUseCase(NotificationRepository notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.repository = notificationRepository;
    }

    @Override 
    public Object load(Unit unit, Continuation<? super NotificationsStatusDto> continuation) {
        // The argument is ignored and the continuation passed straight through, so the
        // repository's result or coroutine suspension marker comes back unchanged.
        return this.repository.getNotificationsStatus(continuation);
    }
}
