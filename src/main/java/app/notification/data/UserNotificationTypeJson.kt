/*
 * Stores a notification type as its enum constant name. fromJson matches names case-sensitively
 * and throws IllegalArgumentException for any other string.
 */
package app.notification.data

import com.bralator.melmeno.notification.dto.UserNotificationType

class UserNotificationTypeJson {
    companion object {
        @JvmStatic
        fun fromJson(json: String): UserNotificationType {
            return UserNotificationType.valueOf(json)
        }

        @JvmStatic
        fun toJson(data: UserNotificationType): String {
            return data.name
        }
    }
}
