package notifications2;

import navigation.SubjectType;

/**
 * Row callbacks; NotificationAdapter passes this listener to every NotificationViewHolder.
 */
public interface NotificationClickListener {
    void onAcceptClick(String str);

    void onDeleteClick(String str);

    void onDismiss(String str);

    void onNotificationClick(String str, SubjectType subjectType);

    void onPetLinkClick(String str);
}
