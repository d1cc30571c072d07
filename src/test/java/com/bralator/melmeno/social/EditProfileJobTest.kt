package com.bralator.melmeno.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J37: on their own profile a user opens the edit screen, changes the name and saves; the server keeps the new name. */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest : SocialScreens() {
    @Test
    fun renamedUserIsSaved() {
        val userId = signUp("ann@example.org", "Ann Lee")
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("userId", userId).putExtra("username", "Ann Lee")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        await { activity.findViewById<View>(R.id.editProfileButton)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.editProfileButton).performClick()
        val name = { activity.findViewById<EditText>(R.id.socialUserProfileEditName) }
        await { name()?.text?.toString() == "Ann Lee" }
        name().setText("Ann Bell")
        val toolbar = activity.findViewById<View>(R.id.socialUserProfileEditToolbar)
        toolbar.findViewById<View>(R.id.toolbarRightIcon).performClick()
        await { server.users.get(userId).name == "Ann Bell" }
    }
}
