/*
 * Loads the notification page for a given home tab through the repository, acting as the
 * suspending load step of the UseCase base class with HomeTab as input.
 */
package app.notification;

import app.notification.data2.NotificationRepository;
import app.notification2.HomeTab;
import app.usecase.UseCase;

import com.bralator.melmeno.notification.dto.NotificationStreamDto;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTypeStreamUseCase extends UseCase<NotificationStreamDto, HomeTab> {

    private final NotificationRepository repository;

    public NotificationTypeStreamUseCase(NotificationRepository notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.repository = notificationRepository;
    }

    @Override 
    public Object load(HomeTab homeTab, Continuation<? super NotificationStreamDto> continuation) {
        // The tab passes straight through with the continuation, so the repository decides what
        // each tab maps to.
        return this.repository.getNotificationPage(homeTab, continuation);
    }
}
