package com.bralator.melmeno.blocked_users

import android.view.View
import android.widget.TextView
import app.auth.await
import app.auth.next
import app.auth.tapSetting
import app.dialog.InfoActionDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings' blocked-users row lists whom the user blocked; unblock, confirmed, reaches the server. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersJobTest : SocialScreens() {
    @Test
    fun listsAndUnblocksABlockedUser() {
        val bob = OtherUser(server, "bob@example.org", "Bob Ray").id
        val ann = OtherUser(server, "ann@example.org", "Ann Lee").apply { call("POST", "/communication/api/v1/block/$bob") }.id
        val main = mainScreen("ann@example.org", R.id.navigation_settings)
        await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
        main.tapSetting(R.string.SETTINGS_BLOCKED_USERS)
        val activity = Robolectric.buildActivity(BlockedUsersActivity::class.java, next(main)).setup().get()
        val row = { activity.findViewById<View>(R.id.unblockButton) }
        await { row()?.isShown == true }
        assertEquals("Bob Ray", activity.findViewById<TextView>(R.id.userNameTextView).text.toString())
        tap(row())
        val dialog = { activity.supportFragmentManager.findFragmentByTag("confirmActionDialog") as? InfoActionDialog }
        await { dialog()?.dialog != null }
        tap(dialog()!!.dialog!!.findViewById(R.id.confirmActionButton))
        await { server.users.get(ann).blocked.isEmpty() }
        // then the unblocked confirmation shows
        val title = activity.getString(R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCKED_USER_TITLE)
        await { dialog()?.dialog?.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == title }
    }
}
