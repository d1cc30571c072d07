package preferences

import android.content.Context

/** The walk choices kept on the device: whether a saved walk is shared too. */
class WalkPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("walk_preferences", Context.MODE_PRIVATE)

    var isShareEnabled: Boolean
        get() = prefs.getBoolean(SHARE_ENABLED, false)
        set(value) = prefs.edit().putBoolean(SHARE_ENABLED, value).apply()

    private companion object {
        const val SHARE_ENABLED = "share_enabled"
    }
}
