package com.bralator.melmeno.qr_codes.melmeno_qr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import qrcode.config.QrCodeType
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/**
 * J52, existing user: the link of an unclaimed Melmeno QR tag lists the user's pets; picking one opens
 * the tag's registration (where it was bought), and on return the tag is registered to that pet.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterQrTagJobTest : LostFoundJob() {
    @Test
    fun registersTheScannedTagToAPet() {
        onIo { MelmenoDatabase.getDatabase(app).clearAllTables() } // no pets cached by earlier tests of this JVM
        server.users.get(signUp("lea@example.org", "Lea Roy")).phone = "6641234567"
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Mia", "type" to "CAT"))["id"]
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/n/QX7732"))).setup().get()
        awaitMain(30_000) { shadowOf(intro).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()

        val pets = { main.supportFragmentManager.findFragmentByTag("PetListBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.list) }
        awaitMain(30_000) { (pets()?.childCount ?: 0) > 0 }
        tap(pets()!!.getChildAt(0))
        awaitMain(30_000) { shadowOf(main).peekNextStartedActivity() != null }
        val registration = shadowOf(main).nextStartedActivity
        assertEquals(SelectStoreActivity::class.java.name to "QX7732", registration.component!!.className to registration.getStringExtra("melmenoQrId"))
        shadowOf(main).receiveResult(registration, Activity.RESULT_OK, null)
        awaitMain(30_000) { "QX7732" in backendText("GET", "/pet/api/v3/pets/$petId/nameplates") }
    }

    /** J52, new user: signed out, an unclaimed Melmeno QR tag's link opened at the launcher opens that tag's registration. */
    @Test
    fun signedOutTagLinkOpensTagRegistration() {
        server.pets.nameplate("QT7734").type = "QR_TAG"
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/n/QT7734"))).setup().get()
        awaitMain(30_000) { shadowOf(intro).peekNextStartedActivity() != null }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        awaitMain(30_000) { shadowOf(onboarding).peekNextStartedActivity() != null }
        val opened = shadowOf(onboarding).nextStartedActivity
        assertEquals("QT7734", opened.getParcelableExtra<MelmenoQrCodeDto>("QR_DATA")?.qrCode?.id)
        val flow = Robolectric.buildActivity(RegisterTelvoNiaActivity::class.java, opened).setup().get()
        awaitMain(30_000) { flow.supportFragmentManager.findFragmentByTag("TelvoNiaReadyToRegisterFragment")?.view?.findViewById<View>(R.id.registerButton)?.isShown == true }
    }

    /** J52: the ready-to-register screen's Register opens the short register form, its Login the login step. */
    @Test
    fun readyToRegisterScreenLeadsOn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RegisterTelvoNiaActivity.launchWithQrData(host, MelmenoQrCodeDto(null, QrCodeDto("QX7733", null, null, false, null, "https://melmeno.example/n/QX7733", QrCodeType.QR_TAG)))
        val flow = Robolectric.buildActivity(RegisterTelvoNiaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val shown = { tag: String -> flow.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        val tap = { id: Int ->
            val ready = { flow.supportFragmentManager.findFragmentByTag("TelvoNiaReadyToRegisterFragment")?.view?.findViewById<View>(id) }
            awaitMain(30_000) { ready()?.let { it.isShown && it.isEnabled } == true }
            tap(ready()!!)
        }
        tap(R.id.registerButton)
        awaitMain(30_000) { shown("PeldaVelFormFragment") }
        flow.onBackPressed()
        tap(R.id.loginButton)
        awaitMain(30_000) { shown("PeldaVelSuccessFragment") }
    }
}
