/*
 * Converts a SmallUser list to and from JSON with a new Gson per call. The TypeToken keeps the
 * generic element type, so parsed entries become SmallUser objects instead of generic maps.
 */
package app.serialization

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralator.common.models.SmallUser

class SmallUserListJson {
    companion object {
        @JvmStatic
        fun toJson(data: List<SmallUser>): String {
            return Gson().toJson(data)
        }

        @JvmStatic
        fun fromJson(json: String): List<SmallUser> {
            return Gson().fromJson(json, object : TypeToken<List<SmallUser>>() {}.type)
        }
    }
}
