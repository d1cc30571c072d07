package app.jallenor

import android.view.View
import android.widget.EditText
import app.auth.await
import app.chat.PetVisibility
import com.bralator.melmeno.R
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.SocialWiring
import injection.CommunicationModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J40: Ann opens her conversation with Bob on the messages screen and answers; her message reaches the server over the app's socket. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest : SocialScreens() {
    @Test
    fun answerInAConversationReachesTheServer() {
        val (bob, bobApi) = SocialWiring.signUp("bob@example.org", "Bob Ray")
        val ann = signUp("ann@example.org", "Ann Lee")
        val conversation = runBlocking { CommunicationModule().provideCommunicationRestService(bobApi).createChat(PetVisibility.PRIVATE, ann) }.id
        server.chat.send(bob, conversation, mapOf("message" to "Hi Ann"))
        val activity = Robolectric.buildActivity(JalleNorActivity::class.java).setup().get()
        await { server.stomp.connected(ann) } // the app came to the foreground with its first screen
        shown(activity, "Hi Ann") // the conversation's row in the list
        activity.findViewById<View>(R.id.conversationItemView).performClick()
        val composer = { activity.findViewById<View>(R.id.typeMessageEditText) }
        await { composer() != null }
        composer().findViewById<EditText>(R.id.commentEditText).setText("Hello Bob")
        composer().findViewById<View>(R.id.addCommentButtonContainer).performClick()
        val messages = server.chat.conversations.getValue(conversation).messages
        await { messages.size == 2 }
        assertEquals(ann to "Hello Bob", messages.last().let { it.userId to it.body["message"] })
    }
}
