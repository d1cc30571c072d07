package app.notification.model

/**
 * Only the id and dismissed are required. acceptLoading and declineLoading default to false.
 */
class NotificationFlags constructor(
    val notificationId: String,
    val dismissed: Boolean,
    val acceptLoading: Boolean = false,
    val declineLoading: Boolean = false
)
