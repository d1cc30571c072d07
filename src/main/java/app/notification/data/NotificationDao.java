/*
 * Contract for reading every stored notification and for deleting them all.
 */
package app.notification.data;

import java.util.List;

public interface NotificationDao {

    List<NotificationEntity> getNotifications();

    void deleteAll();
}
