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

/** J69: a nearby-lost-pet push, its "melmeno" JSON parsed, is shown as a notification with the pushed title and body. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun nearbyLostPetPushPostsNotification() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val service = Robolectric.buildService(MelmenoFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(mapOf("pushType" to "NEARBY_LOST_PET", "title" to "Rex is lost nearby", "body" to "See where",
                "melmeno" to """{"petInfo":{"id":"p1","name":"Rex","gender":"MALE","type":"DOG","relationType":"LOST"}}"""))
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("p1", 1003)
        assertEquals("Rex is lost nearby", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See where", notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
