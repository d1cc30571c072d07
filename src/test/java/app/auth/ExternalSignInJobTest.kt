package app.auth

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/**
 * An account made by a Facebook sign-in (the SDK's login dialog can't run here: the app's AuthManager takes its token) has no
 * e-mail, so the start screen opens the confirm screen, which shows the picture taken as the avatar (the camera covers the
 * screen meanwhile) and sends it with the name and e-mail the user types.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalSignInJobTest : BackendJob() {
    @Test
    fun facebookAccountConfirmsItsData() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        inApp { app.authManager.signUpOrSignIn(FacebookAuthenticationDto("fb-1", "token")) }
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val intent = next(intro)
        assertEquals(ConfirmExternalServiceDataActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ConfirmExternalServiceDataActivity::class.java, intent).setup()
        val confirm = screen.get()
        // A picture taken for the account: the camera covers the screen and posts the file on the app's bus.
        tap(confirm.findViewById<android.view.View>(R.id.imageContainer))
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.takePhoto)) }
        val camera = Robolectric.buildActivity(MediaHelperActivity::class.java, next(confirm)).create().get()
        screen.pause().stop()
        val photo = File(app.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        camera.eventBus.post(MediaUriEvent(Uri.fromFile(photo), MediaHelperActivity.Type.IMAGE))
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle() // the screen takes the picture
        // and shows it: the avatar gets its bitmap at the avatar's size (not the placeholder shape nor the 48 dp fallback icon)
        val avatar = confirm.findViewById<ImageView>(R.id.userImageView)
        await { (avatar.drawable as? BitmapDrawable)?.bitmap?.width == avatar.width }
        confirm.findViewById<EditText>(R.id.confirmFbDataName).setText("Ann Lee")
        confirm.findViewById<EditText>(R.id.confirmFbDataMail).setText("ann@example.org")
        tap(confirm.findViewById<android.view.View>(R.id.confirmDataButton))
        await { confirm.isFinishing }
        assertEquals("ann@example.org", server.users.all.values.single().email)
        assertNotNull(server.users.all.values.single().imageId)
    }
}
