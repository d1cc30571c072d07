package com.bralator.melmeno.walk

import android.widget.TextView
import app.core.NotificationBuilders
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.ui.main.MainActivity
import dordevik.WalkActionDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27: tapping the unfinished-walk reminder opens the main screen on My pets with the reminder's dialog. */
@RunWith(RobolectricTestRunner::class)
class WalkReminderDialogTest : LostFoundJob() {
    @Test
    fun reminderOpensItsDialog() {
        server.users.get(signUp("rea@example.org", "Rea Moor")).phone = "6641234567"
        val petId = petWithPhoto("Rex")
        clearPhoneWalks()
        // The notification UnfinishedWalkRemindWorker posts.
        val open = shadowOf(NotificationBuilders.instance.unfinishedWalkNotification(app, "Rex", petId).contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.childFragmentManager?.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog
        awaitMain(30_000) { dialog()?.dialog != null }
        assertEquals(app.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_TITLE), dialog()!!.dialog!!.findViewById<TextView>(R.id.walkActionDialogTitle).text.toString())
    }
}
