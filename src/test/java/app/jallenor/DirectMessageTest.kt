package app.jallenor

import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.auth.await
import app.auth.next
import app.auth.texts
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** From the notifications tab (also after Back to it from another tab) Ann opens the messages list, once, then her conversation with Bob, and answers with a picture (the picker covers the conversation while she chooses it); her message and its picture reach the server over the app's socket; after its details and Back, Bob's next message is listed once; back on the list, removing the conversation asks once. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest : SocialScreens() {
    @Test
    fun answerInAConversationReachesTheServer() {
        val bob = OtherUser(server, "bob@example.org", "Bob Ray")
        val ann = signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_notifications)
        await { server.stomp.connected(ann) } // the app connects its socket in the foreground
        val conversation = bob.call("POST", "/communication/api/v1/chats/PRIVATE/$ann")["id"] as String
        server.chat.send(ann, conversation, mapOf("message" to "Hi Bob"))
        server.chat.send(bob.id, conversation, mapOf("message" to "Hi Ann"))
        val messages = { main.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.toolbarRightIcon) }
        await { messages()?.isShown == true }
        tap(main.findViewById(R.id.navigation_settings)) // another tab, and Back to the notifications
        await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
        main.onBackPressed()
        await { main.supportFragmentManager.findFragmentByTag("NotificationsFragment")?.isResumed == true && messages()?.isShown == true }
        tap(messages()!!)
        val screen = Robolectric.buildActivity(JalleNorActivity::class.java, next(main)).setup()
        assertEquals(null, shadowOf(main).nextStartedActivity) // the messages list opened once
        val activity = screen.get()
        shown(activity, "Hi Ann") // the conversation's row in the list
        assertFalse("Dot" in texts(activity.findViewById<View>(R.id.conversationItemView).parent as View)) // the row: a separator, no word
        tap(activity.findViewById(R.id.conversationItemView))
        val composer = { activity.findViewById<View>(R.id.typeMessageEditText) }
        await { composer() != null }
        assertFalse(composer().findViewById<View>(R.id.contentUploadProgressBar).isShown) // nothing uploads yet
        shown(activity, "Hi Ann") // Bob's message and Ann's, which have no link to preview
        shown(activity, "Hi Bob")
        assertTrue(ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Url preview", View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown })
        // A picture: the field's image icon, "Choose photo"; the picker covers the conversation and posts the picked file on the app's bus.
        val field = composer().findViewById<EditText>(R.id.commentEditText).apply { requestFocus() }
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width - 2f, at[1] + field.height / 2f, 0))
        val items = { shadowOf(activity.application).latestPopupWindow?.contentView?.let(::listIn) }
        await { (items()?.adapter?.count ?: 0) > 0 }
        items()!!.let { list -> list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.action_pick_photo }, 0) }
        val picker = Robolectric.buildActivity(MediaHelperActivity::class.java, next(activity)).create().get()
        screen.pause().stop()
        val photo = File(activity.cacheDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        picker.eventBus.post(MediaUriEvent(Uri.fromFile(photo), MediaHelperActivity.Type.IMAGE))
        screen.restart().resume() // back in the conversation
        field.setText("Hello Bob")
        val send = composer().findViewById<View>(R.id.addCommentButton)
        await { composer().findViewById<View>(R.id.addedImageImageView).isShown && send.isEnabled } // the picture shown and uploaded
        tap(send) // the send icon, as a finger finds it
        val sent = server.chat.conversations.getValue(conversation).messages
        await { sent.size == 3 }
        assertEquals(ann to "Hello Bob", sent.last().let { it.userId to it.body["message"] })
        assertNotNull(sent.last().body["imageId"])
        val details = { activity.findViewById<View>(R.id.dmToolbar).findViewById<View>(R.id.toolbarRightIcon) }
        await { details().isShown }
        tap(details()) // the conversation's details, and Back: Bob's next message is listed once
        await { activity.supportFragmentManager.findFragmentByTag("conversationInfoFragment")?.isResumed == true }
        activity.onBackPressed()
        await { composer() != null }
        server.chat.send(bob.id, conversation, mapOf("message" to "See you"))
        shown(activity, "See you")
        assertEquals(1, ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "See you", View.FIND_VIEWS_WITH_TEXT) }.size)
        activity.onBackPressed() // back to the list: removing the conversation asks once
        val remove = { activity.findViewById<View>(R.id.removeContainer) }
        await { remove()?.isShown == true }
        tap(remove()!!)
        val asks = { activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.tag == "confirmActionDialog" } }
        await { asks().firstOrNull()?.dialog?.isShowing == true }
        assertEquals(1, asks().size)
    }

    /** Amy's messages list, open, shows a conversation that Cy starts with her meanwhile. */
    @Test
    fun listShowsAConversationStartedMeanwhile() {
        val bo = OtherUser(server, "bo@example.org", "Bo Park")
        val cy = OtherUser(server, "cy@example.org", "Cy Moss")
        val amy = signUp("amy@example.org", "Amy Ng")
        val main = mainScreen("amy@example.org", R.id.navigation_notifications)
        await { server.stomp.connected(amy) }
        server.chat.send(bo.id, bo.call("POST", "/communication/api/v1/chats/PRIVATE/$amy")["id"] as String, mapOf("message" to "Hi Amy"))
        val messages = { main.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.toolbarRightIcon) }
        await { messages()?.isShown == true }
        tap(messages()!!)
        val activity = Robolectric.buildActivity(JalleNorActivity::class.java, next(main)).setup().get()
        shown(activity, "Hi Amy")
        server.chat.send(cy.id, cy.call("POST", "/communication/api/v1/chats/PRIVATE/$amy")["id"] as String, mapOf("message" to "Hello from Cy"))
        shown(activity, "Hello from Cy") // its row, under Bo's
    }
}

/** The list of a popup window's [view] (a menu's items). */
private fun listIn(view: View): ListView? = view as? ListView ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
