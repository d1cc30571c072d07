package app.notification2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import app.auth.texts
import backend.Json
import com.bralator.melmeno.R
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import com.bralator.melmeno.social.ui.activity.PostActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.time.Duration
import ui.contactrescuer.ContactRescuerDialog

/** The notifications list (main screen, notifications tab): the pet tab shows a notification from the stand-in, and tapping it marks it read there; a tapped comment notification opens the post; a tapped found-pet notification shows the finder's contact. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest : SocialScreens() {
    /** The list row that holds [text]. */
    private fun row(text: View) = generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView }

    @Test
    fun showsAndDismissesANotification() {
        val kim = OtherUser(server, "kim@example.org", "Kim Ho")
        val p = server.pets.get(kim.call("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String)
        server.notes.notify(kim.id, "PET", "UNLOST_PET_FOUND", "Bo was found", "Someone found Bo",
            mapOf("type" to "OPEN_UNLOST_PET_FOUND_REPORT", "pet" to server.pets.smallPet(p)), server.pets.petAvatar(p))
        val main = mainScreen("kim@example.org", R.id.navigation_notifications)
        val found = row(shown(main, "Bo was found"))
        assertEquals(false, (((found.parent as View).parent as View).parent as View).findViewById<View>(R.id.emptyListView).isShown) // the list has a row
        val (title, content, date) = listOf(R.id.notificationTitle, R.id.notificationContentTextView, R.id.notificationDateTextView).map { found.findViewById<TextView>(it) }
        assertEquals(listOf("Bo was found", "Someone found Bo"), listOf(title, content).map { assertEquals(true, it.isShown); it.text.toString() })
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertEquals(true, y(title) + title.height <= y(content) && y(content) + content.height <= y(date)) // the title reads first, then the content, then the date
        tap(found)
        assertEquals(false, main.findViewById<View>(R.id.errorLoadingView).isShown) // it loaded
        val notes = { Json.list(kim.call("PUT", "/notification/api/v11/notifications/PET", mapOf("size" to 20))["notifications"]) }
        await { Json.map(notes().single())["dismissed"] == true }
    }

    @Test
    fun listsNewestFirstUnderItsHeaderAndASecondPageKeepsTheOrder() {
        val una = OtherUser(server, "una@example.org", "Una Bay")
        (1..35).forEach { // more than the app's page of 30, each a moment later
            server.notes.notify(una.id, "PET", "UNLOST_PET_FOUND", "Note $it", "Found $it",
                mapOf("type" to "OPEN_UNLOST_PET_LOCATION", "petFound" to mapOf("petId" to "p1", "phone" to "+15550100")), mapOf("id" to "p1", "type" to "PET"))
            Thread.sleep(2)
        }
        val main = mainScreen("una@example.org", R.id.navigation_notifications)
        val list = row(shown(main, "Note 35")).parent as RecyclerView
        assertEquals(listOf("Mark all as read", "New"), texts(list.getChildAt(0)))
        assertEquals("Note 35", texts(list.getChildAt(1)).first { it.startsWith("Note") })
        repeat(60) { if (list.adapter!!.itemCount < 36) list.scrollBy(0, 40); shadowOf(Looper.getMainLooper()).idle() } // on to the second page
        await { list.adapter!!.itemCount == 36 }
        list.scrollToPosition(35); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Note 1", texts(list.getChildAt(list.childCount - 1)).first { it.startsWith("Note") })
        list.scrollToPosition(0); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Mark all as read", "New"), texts(list.getChildAt(0)))
    }

    /** A finger put on [main]'s window at ([x], [y]) and lifted [dy] px lower, moving there in steps. */
    private fun finger(main: MainActivity, x: Int, y: Int, dy: Int) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = main.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, x.toFloat(), y + dy * step / 10f, 0)).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        touch(MotionEvent.ACTION_DOWN, 0)
        if (dy != 0) (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerUnderTheRowsKeepsTheAppAndAPullReloadsTheList() {
        ShadowView.setUseRealDrawTraversals(true) // frames drawn as on a device, so the refresh spinner's animation ends and calls the app
        try {
            val ivy = OtherUser(server, "ivy@example.org", "Ivy Moss")
            OtherUser(server, "bob@example.org", "Bob Ray").call("POST", "/social/api/v3/follow/users/${ivy.id}/follow")
            val main = mainScreen("ivy@example.org", R.id.navigation_notifications)
            await { main.findViewById<TabLayout>(R.id.notificationsTabLayout)?.getTabAt(0) != null }
            tap(main.findViewById<TabLayout>(R.id.notificationsTabLayout).getTabAt(0)!!.view) // the social tab
            val bob = row(shown(main, "Bob Ray"))
            OtherUser(server, "joe@example.org", "Joe Fox").call("POST", "/social/api/v3/follow/users/${ivy.id}/follow")
            val at = IntArray(2)
            await { bob.getLocationInWindow(at); at[0] == 0 } // the tab's page has slid in
            val page = main.findViewById<View>(R.id.viewPager)
            val bottom = IntArray(2).also { page.getLocationInWindow(it) }[1] + page.height
            finger(main, at[0] + bob.width / 2, (at[1] + bob.height + bottom) / 2, 0) // a touch under the only row (an app that ends throws here)
            finger(main, at[0] + bob.width / 2, at[1] + bob.height / 2, 300) // a pull down on the list
            shown(main, "Joe Fox")
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    @Test
    fun unlostPetFoundNotificationShowsTheFindersContact() {
        val lee = OtherUser(server, "lee@example.org", "Lee Park")
        server.notes.notify(lee.id, "PET", "UNLOST_PET_FOUND", "Bo was found", "Someone found Bo",
            mapOf("type" to "OPEN_UNLOST_PET_LOCATION", "petFound" to mapOf("petId" to "p1", "phone" to "+15550100", "email" to "ann@example.org")), mapOf("id" to "p1", "type" to "PET"))
        val main = mainScreen("lee@example.org", R.id.navigation_notifications)
        tap(row(shown(main, "Bo was found")))
        await { main.supportFragmentManager.findFragmentByTag("RescurerContactDialog") != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("RescurerContactDialog") as ContactRescuerDialog).requireDialog()
        assertEquals("+15550100", dialog.findViewById<TextView>(R.id.phoneTextView).text.toString())
    }

    @Test
    fun commentNotificationOpensThePost() {
        val post = OtherUser(server, "kay@example.org", "Kay Lin").post("Hello")
        OtherUser(server, "bob@example.org", "Bob Ray").call("POST", "/social/api/v3/posts/$post/comments", mapOf("message" to "Nice"))
        val main = mainScreen("kay@example.org", R.id.navigation_notifications)
        await { main.findViewById<TabLayout>(R.id.notificationsTabLayout)?.getTabAt(0) != null }
        tap(main.findViewById<TabLayout>(R.id.notificationsTabLayout).getTabAt(0)!!.view) // the social tab
        tap(row(shown(main, "commented on your post")))
        val next = next(main)
        assertEquals(PostActivity::class.java.name, next.component!!.className)
        assertEquals(post, next.getStringExtra("postId"))
    }
}
