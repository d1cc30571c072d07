package notifications2;

import navigation.SubjectType;

/**
 * Receives notification row actions, each keyed by the notification's id.
 */
public interface NotificationClickListener {
    void onAcceptClick(String notificationId);

    void onDeleteClick(String notificationId);

    void onDismiss(String notificationId);

    void onNotificationClick(String notificationId, SubjectType subjectType);

    void onPetLinkClick(String notificationId);
}
