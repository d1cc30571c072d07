/*
 * Converts one SmallUser to and from JSON with a new Gson per call. The TypeToken supplies the
 * target type, and malformed JSON makes Gson throw.
 */
package app.serialization

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralator.common.models.SmallUser

class SmallUserJson {
    companion object {
        @JvmStatic
        fun toJson(user: SmallUser): String {
            return Gson().toJson(user)
        }

        @JvmStatic
        fun fromJson(json: String): SmallUser {
            return Gson().fromJson(json, object : TypeToken<SmallUser>() {}.type)
        }
    }
}
