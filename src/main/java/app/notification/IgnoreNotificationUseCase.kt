/*
 * Archives the notification identified by the string passed to load, through the repository, and
 * returns nothing.
 */
package app.notification

import app.notification.data2.NotificationRepository
import app.usecase.UseCase

class IgnoreNotificationUseCase (
    private val repository: NotificationRepository
) : UseCase<Unit, String>() {
    override suspend fun load(params: String) {
        repository.archiveNotification(params)
    }

}
