/*
 * Marks the notification identified by the string passed to load as read, through the repository.
 */
package app.notification

import app.notification.data2.NotificationRepository
import app.usecase.UseCase

class DismissNotificationUseCase (
    private val notificationRepository: NotificationRepository
) : UseCase<Unit, String>() {
    override suspend fun load(params: String) {
        notificationRepository.markAsRead(params)
    }
}
