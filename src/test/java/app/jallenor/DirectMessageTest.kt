package app.jallenor

import android.view.View
import android.widget.EditText
import app.auth.await
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J40: from the notifications tab Ann opens the messages list, then her conversation with Bob, and answers; her message reaches the server over the app's socket. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest : SocialScreens() {
    @Test
    fun answerInAConversationReachesTheServer() {
        val bob = OtherUser(server, "bob@example.org", "Bob Ray")
        val ann = signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_notifications)
        await { server.stomp.connected(ann) } // the app connects its socket in the foreground
        val conversation = bob.call("POST", "/communication/api/v1/chats/PRIVATE/$ann")["id"] as String
        server.chat.send(bob.id, conversation, mapOf("message" to "Hi Ann"))
        val messages = { main.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.toolbarRightIcon) }
        await { messages()?.isShown == true }
        tap(messages()!!)
        val activity = Robolectric.buildActivity(JalleNorActivity::class.java, next(main)).setup().get()
        shown(activity, "Hi Ann") // the conversation's row in the list
        tap(activity.findViewById(R.id.conversationItemView))
        val composer = { activity.findViewById<View>(R.id.typeMessageEditText) }
        await { composer() != null }
        composer().findViewById<EditText>(R.id.commentEditText).setText("Hello Bob")
        tap(composer().findViewById(R.id.addCommentButtonContainer))
        val sent = server.chat.conversations.getValue(conversation).messages
        await { sent.size == 2 }
        assertEquals(ann to "Hello Bob", sent.last().let { it.userId to it.body["message"] })
    }
}
