package com.bralator.melmeno.walk

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.Permissions
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import dordevik.WalkActionDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap
import org.robolectric.annotation.Config

/**
 * A walk started on the pet's map schedules the app's reminder; two hours later, the app in the background, the app's
 * WorkManager runs it as a notification naming the pet, whose tap opens the main screen with the reminder's question about
 * the pet's walk; its End walk ends the walk, whose summary shows the distance and time walked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class UnfinishedWalkReminderTest : LostFoundJob() {
    @Test
    fun startedWalkIsRemindedOf() {
        val petId = walkerWithRex("una@example.org", "Una Berg")
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.locationActivityPermissions)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.get().findViewById<View>(R.id.navigation_my_pets).tap()
        awaitMain(30_000) { card(home.get())?.findViewById<View>(R.id.beaconHolderMapImageView)?.isShown == true }
        card(home.get())!!.findViewById<View>(R.id.beaconHolderMapImageView).tap()
        val map = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val start = { map.get().findViewById<TextView>(R.id.leftButton) }
        awaitMain(30_000) { start()?.isShown == true && start().text == app.getString(R.string.COMMON_START_WALK) && start().isEnabled }
        while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
        tap(start())
        fun walkService() = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == WalkService::class.java.name }
        var walk: Intent? = null
        awaitMain(30_000) { walk = walk ?: walkService(); walk != null }
        val service = Robolectric.buildService(WalkService::class.java, walk).create().startCommand(0, 1).get()
        awaitMain(30_000) { server.tracks.activeWalk(petId) != null }
        for (i in 0 until 3) fix(service, 48.2 + i * 0.001)

        // The user leaves the app; its WorkManager runs the reminder once the clock (Robolectric's) is past the delay.
        map.pause().stop()
        home.pause().stop()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); manager.getNotification("WalkReminder", 0) != null }
        val notification = manager.getNotification("WalkReminder", 0)
        assertEquals("Rex", notification.extras.getString(Notification.EXTRA_TITLE))
        // Its tap opens the main screen with the reminder's question about the pet's walk (the walk runs: it is not one left
        // unfinished); its End walk ends the walk as it is, with the distance and time walked.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        val pets = { main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.childFragmentManager }
        val dialog = { (pets()?.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog)?.dialog }
        awaitMain(30_000) { dialog() != null }
        assertEquals(app.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_TITLE), dialog()!!.findViewById<TextView>(R.id.walkActionDialogTitle).text.toString())
        assertEquals("Keep walking", dialog()!!.findViewById<TextView>(R.id.cancelActionButton).text.toString())
        assertEquals("End walk", dialog()!!.findViewById<TextView>(R.id.confirmActionButton).text.toString())
        tap(dialog()!!.findViewById(R.id.confirmActionButton))
        awaitMain { ShadowFusedLocation.waiting() }
        ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.203; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() })
        val figure = { id: Int -> pets()?.findFragmentByTag("WalkSummaryTag")?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        awaitMain(30_000) { figure(R.id.walkDistance).isNotEmpty() }
        assertEquals("0.14 mi", figure(R.id.walkDistance)) // 222 m between the three fixes
        assertTrue(figure(R.id.walkDuration), figure(R.id.walkDuration) > "02:00:00")
    }
}
