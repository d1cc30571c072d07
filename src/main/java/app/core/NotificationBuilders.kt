package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bralator.melmeno.R

/**
 * Builds the app's system notifications. Holds the members that the tag scanning
 * (app.beacon3.BeaconManager) calls: its foreground-service notification and the notice shown when
 * Android refuses to start that service.
 */
object NotificationBuilders {
    private const val SCANNING_CHANNEL = "tag_scanning"
    private const val FOREGROUND_ERROR_ID = 1006

    private fun scanningChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(SCANNING_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(SCANNING_CHANNEL, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return SCANNING_CHANNEL
    }

    /** Creates the app's notification channels (MelmenoApplication.onCreate). */
    fun createChannels(context: Context) {
        scanningChannel(context)
    }

    /** The ongoing notification that keeps tag scanning running as a foreground service. */
    fun buildForegroundNotification(context: Context): Notification =
        NotificationCompat.Builder(context, scanningChannel(context))
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(R.string.PAIR_TAG_SCANNING_FOR_TAGS_TITLE))
            .setOngoing(true)
            .build()

    /** Tells the user that scanning could not start in the background. */
    fun showForegroundError(context: Context) {
        val notification = NotificationCompat.Builder(context, scanningChannel(context))
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(R.string.PAIR_TAG_SCANNING_FOR_TAGS_TITLE))
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(FOREGROUND_ERROR_ID, notification)
    }
}
