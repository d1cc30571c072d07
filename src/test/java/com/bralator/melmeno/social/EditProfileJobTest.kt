package com.bralator.melmeno.social

import android.view.View
import android.widget.EditText
import app.auth.await
import app.auth.next
import app.auth.openSettings
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From settings a user opens their own profile (no blocked notice, Unblock or Follow there) and its edit screen, changes the name and saves; the server keeps the new name. */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest : SocialScreens() {
    @Test
    fun renamedUserIsSaved() {
        val main = openSettings(server, "ann@example.org")
        assertNotNull(main.findViewById<android.widget.ImageView>(R.id.toolbarRightImageView).drawable) // no picture of hers: the placeholder shows
        tap(main.findViewById<View>(R.id.settingsToolbar).findViewById(R.id.rightSideImageContainer)) // the avatar: the user's own profile
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, next(main)).setup().get()
        await { activity.findViewById<View>(R.id.followButton)?.isShown == false } // the profile has loaded
        assertEquals(listOf(false, false, true), listOf(R.id.blockedProfileTextView, R.id.unblockButton, R.id.editProfileButton).map { activity.findViewById<View>(it).isShown })
        tap(activity.findViewById(R.id.editProfileButton))
        val name = { activity.findViewById<EditText>(R.id.socialUserProfileEditName) }
        await { name()?.text?.toString() == "Ann Lee" }
        name().setText("Ann Bell")
        val toolbar = activity.findViewById<View>(R.id.socialUserProfileEditToolbar)
        tap(toolbar.findViewById(R.id.toolbarRightIcon))
        await { server.users.all.values.single { it.email == "ann@example.org" }.name == "Ann Bell" }
    }
}
