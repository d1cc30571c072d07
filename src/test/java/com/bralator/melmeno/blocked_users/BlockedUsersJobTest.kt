package com.bralator.melmeno.blocked_users

import android.view.View
import android.widget.TextView
import app.auth.await
import app.dialog.InfoActionDialog
import app.network.api2.UserApi
import com.bralator.melmeno.R
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.SocialWiring
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J38: the blocked-users screen lists whom the user blocked; unblock, confirmed, reaches the server. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersJobTest : SocialScreens() {
    @Test
    fun listsAndUnblocksABlockedUser() {
        val (bob, _) = SocialWiring.signUp("bob@example.org", "Bob Ray")
        val api = SocialWiring.signUp("ann@example.org", "Ann Lee").second.create(UserApi::class.java)
        runBlocking { api.blockUser(bob) }
        signIn("ann@example.org")
        val activity = Robolectric.buildActivity(BlockedUsersActivity::class.java).setup().get()
        val row = { activity.findViewById<View>(R.id.unblockButton) }
        await { row() != null }
        assertEquals("Bob Ray", activity.findViewById<TextView>(R.id.userNameTextView).text.toString())
        row().performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("confirmActionDialog") as? InfoActionDialog }
        await { dialog()?.dialog != null }
        dialog()!!.dialog!!.findViewById<View>(R.id.confirmActionButton).performClick()
        await { runBlocking { api.getBlockedUsers() }.body()!!.data.isEmpty() }
    }
}
