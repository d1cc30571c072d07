/*
 * Converts a notification avatar to and from JSON with Gson. Unlike the action converter, neither
 * method accepts null input.
 */
package app.notification.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralator.melmeno.notification.data.model.shared.NotificationAvatarDto

class NotificationAvatarJson {
    companion object {
        @JvmStatic
        fun fromJson(json: String): NotificationAvatarDto {
            val type = object : TypeToken<NotificationAvatarDto>() {}.type
            return Gson().fromJson(json, type)

        }

        @JvmStatic
        fun toJson(data: NotificationAvatarDto): String {
            return Gson().toJson(data)
        }
    }
}
