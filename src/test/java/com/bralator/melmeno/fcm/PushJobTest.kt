package com.bralator.melmeno.fcm

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.auth.BackendJob
import app.auth.await
import app.auth.signUpInApp
import app.auth.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A nearby-lost-pet push, its "melmeno" JSON parsed, is shown as a notification with the pushed title and body;
 * an ask-for-review push shows the rate-app dialog, whose answer reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest : BackendJob() {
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

    @Test
    fun askForReviewPushShowsTheRateDialog() {
        signUpInApp(server, "ann@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.buildService(MelmenoFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage(mapOf("pushType" to "ASK_FOR_REVIEW", "melmeno" to """{"review":{"id":"r1","userId":"u1"}}"""))
        )
        await { (main.supportFragmentManager.findFragmentByTag("rateAppDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (main.supportFragmentManager.findFragmentByTag("rateAppDialog") as DialogFragment).dialog!!
        await { dialog.findViewById<TextView>(R.id.title).text == main.getString(R.string.RATE_APP_POPUP_INITIAL_TITLE) }
        // happy, then rate: the answer reaches the server, which stops asking
        tap(dialog.findViewById(R.id.rightButton))
        await { dialog.findViewById<TextView>(R.id.title).text == main.getString(R.string.RATE_APP_POPUP_HAPPY_TITLE) }
        tap(dialog.findViewById(R.id.rightButton))
        await { synchronized(server.notes.reviews) { server.notes.reviews.toList() }.any { (it as Map<*, *>)["id"] == "r1" && it["action"] == "HAPPY_RATE" } }
        assertEquals(false, server.users.all.values.single { it.email == "ann@example.org" }.showRateApp)
    }
}
