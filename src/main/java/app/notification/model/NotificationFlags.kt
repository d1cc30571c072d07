package app.notification.model

/**
 * Only the id and dismissed are required. Urgent and actionable default to false.
 */
class NotificationFlags constructor(
    val notificationId: String,
    val dismissed: Boolean,
    val urgent: Boolean = false,
    val actionable: Boolean = false
)
