/*
 * Converts a notification action to and from JSON with Gson, and passes null through unchanged in
 * both directions.
 */
package app.notification.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto

class NotificationActionJson {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): NotificationActionDto? {
            if (json == null) return null
            // The TypeToken gives Gson the full target type to parse into.
            val type = object : TypeToken<NotificationActionDto>() {}.type
            return Gson().fromJson(json, type)
        }

        @JvmStatic
        fun toJson(data: NotificationActionDto?): String? {
            return data?.let { Gson().toJson(it) }
        }
    }
}
