package com.bralator.melmeno.fcm

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J69: a QR-code-scanned push is shown as a notification with the pushed title and body. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun qrCodeScannedPushPostsNotification() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val service = Robolectric.buildService(MelmenoFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(mapOf("pushType" to "QRCODE_SCANNED", "title" to "Rex's tag was scanned", "body" to "See where"))
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("QrCodeNotification", 1337)
        assertEquals("Rex's tag was scanned", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See where", notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
