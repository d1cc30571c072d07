package com.bralator.melmeno.qr_codes.qr_code_configuration

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.squareup.moshi.Moshi
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/**
 * After the camera scan (which can't run here), the QR configuration screen shows the scanned
 * tag; its primary button attaches it to the pet on the server.
 */
@RunWith(RobolectricTestRunner::class)
class QrTagJobTest : LostFoundJob() {
    @Test
    fun scannedTagJoinsThePetsQrTags() {
        signUp("lou@example.org", "Lou Hart")
        val moshi = Moshi.Builder().build()
        val pet = moshi.adapter(PetDetailsDto::class.java).fromJson(backendText("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG")))!!
        val scanned = moshi.adapter(MelmenoQrCodeDto::class.java).fromJson(backendText("PUT", "/pet/api/v3/nameplates", mapOf("content" to "melmeno://qr/N1234")))!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        QrCodeConfigurationActivity.start(host, pet, scanned)
        val configuration = Robolectric.buildActivity(QrCodeConfigurationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val scannedScreen = { configuration.supportFragmentManager.findFragmentByTag("PairingNameplateHostFragment")
            ?.childFragmentManager?.findFragmentByTag("NameplateScannedFragment")?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the screen opens the scanned tag 150 ms after its list
        awaitMain(30_000) { scannedScreen()?.findViewById<View>(R.id.primaryButton) != null }
        tap(scannedScreen()!!.findViewById<View>(R.id.primaryButton))
        // The stand-in lists the tag among the pet's QR tags
        awaitMain(30_000) { "N1234" in backendText("GET", "/pet/api/v3/pets/${pet.id}/nameplates") }
    }

    /** On the pet's QR tag list a nameplate is opened and set as the pet's badge, then unset; after Back to the list it opens again, once, and Detach closes it. */
    @Test
    fun selectsAndUnselectsANameplate() {
        signUp("noa@example.org", "Noa Hill")
        val pet = Moshi.Builder().build().adapter(PetDetailsDto::class.java).fromJson(backendText("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG")))!!
        backendText("POST", "/pet/api/v3/pets/${pet.id}/nameplates/N5678", emptyMap<String, Any>())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        QrCodeConfigurationActivity.start(host, pet)
        val configuration = Robolectric.buildActivity(QrCodeConfigurationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val screen = { tag: String -> configuration.supportFragmentManager.findFragmentByTag(tag)?.view }
        awaitMain(30_000) { (screen("NameplateListFragment")?.findViewById<RecyclerView>(R.id.nameplateListRecyclerView)?.childCount ?: 0) > 0 }
        tap(screen("NameplateListFragment")!!.findViewById<RecyclerView>(R.id.nameplateListRecyclerView).getChildAt(0))
        for ((button, selected) in listOf(R.id.setNameplateSelectedButton to true, R.id.setNameplateUnSelectedButton to false)) {
            awaitMain(30_000) { screen("NameplateDetailsFragment")?.findViewById<View>(button)?.let { it.isShown && it.isEnabled } == true }
            tap(screen("NameplateDetailsFragment")!!.findViewById<View>(button))
            awaitMain(30_000) { "\"selected\":$selected" in backendText("GET", "/pet/api/v3/pets/${pet.id}/nameplates") }
        }
        // Back to the list, the nameplate again and Detach (confirmed): it closes on the list
        configuration.onBackPressed()
        val rows = { screen("NameplateListFragment")?.findViewById<RecyclerView>(R.id.nameplateListRecyclerView)?.takeIf { it.isShown && it.childCount > 0 } }
        awaitMain(30_000) { screen("NameplateDetailsFragment") == null && rows() != null }
        tap(rows()!!.getChildAt(0))
        awaitMain(30_000) { screen("NameplateDetailsFragment")?.findViewById<View>(R.id.detachButton)?.isShown == true }
        tap(screen("NameplateDetailsFragment")!!.findViewById<View>(R.id.detachButton))
        val popup = { configuration.supportFragmentManager.findFragmentByTag("confirmActionDialog") as? DialogFragment }
        awaitMain(30_000) { popup()?.dialog?.isShowing == true }
        tap(popup()!!.dialog!!.findViewById<View>(R.id.confirmActionButton))
        awaitMain(30_000) { screen("NameplateDetailsFragment") == null && screen("NameplateListFragment")?.isShown == true }
    }
}
