package permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Whether the app may post notifications, and whether it is in the foreground. Each time the app
 * comes to the foreground the permission is read again; listeners hear when it has changed.
 */
class NotificationPermission private constructor(private val context: Context) {

    interface Listener {
        fun onNotificationPermissionChanged(granted: Boolean) {}
    }

    private val listeners = CopyOnWriteArraySet<Listener>()
    private var granted = isGranted()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val now = isGranted()
                if (now != granted) {
                    granted = now
                    listeners.forEach { it.onNotificationPermissionChanged(now) }
                }
            }
        })
    }

    fun isGranted(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isAppInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun addPermissionChangedListener(listener: Listener) {
        listeners.add(listener)
    }

    companion object {
        @Volatile
        private var instance: NotificationPermission? = null

        /** The one instance; first asked for on the main thread, by MelmenoApplication.onCreate. */
        @JvmStatic
        fun getInstance(context: Context): NotificationPermission =
            instance ?: synchronized(this) {
                instance ?: NotificationPermission(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun from(context: Context): NotificationPermission = getInstance(context)
    }
}
