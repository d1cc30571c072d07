package com.bralator.melmeno.qr_codes.melmeno_qr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import addpet2.AddPetFragment
import app.auth.next
import app.auth.tap
import app.petdetails.SetPetNordaTroFragment
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import peldavel.PeldaVelFormFragment
import pet.add_type.AddPetTypeFragment
import signup.CompleteSignUpFragment

/**
 * An existing user: the link of an unclaimed Melmeno QR tag lists the user's pets; picking one opens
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

    /** Signed out, the unclaimed Melmeno QR tag [code]'s link opened at the launcher (as the phone's camera opens a scanned tag): onboarding opens the tag's registration, on its ready screen. */
    private fun openTagLink(code: String): Pair<OnBoardingActivity, RegisterTelvoNiaActivity> {
        server.pets.nameplate(code).type = "QR_TAG"
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/n/$code"))).setup().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next(intro)).setup().get()
        val opened = next(onboarding)
        assertEquals(code, opened.getParcelableExtra<MelmenoQrCodeDto>("QR_DATA")?.qrCode?.id)
        val flow = Robolectric.buildActivity(RegisterTelvoNiaActivity::class.java, opened).setup().get()
        awaitMain(30_000) { flow.supportFragmentManager.findFragmentByTag("TelvoNiaReadyToRegisterFragment")?.view?.findViewById<View>(R.id.registerButton)?.isShown == true }
        return onboarding to flow
    }

    /**
     * A new user: Register opens the short sign-up form; the account made there goes on to the tag's store, the pet's
     * type (a type taken back is not the pet's), name and photo and its safety numbers (after Back to them, each field shows its own number, and adding asks once and goes on once); "Sign in" at the end, signed in now, submits the pet with the tag.
     */
    @Test
    fun newUserRegistersTheTagToANewPet() {
        val flow = openTagLink("QT7734").second
        val step = { flow.supportFragmentManager.findFragmentById(R.id.registerTelvoNiaFragmentContainer)?.takeIf { it.isResumed } }
        fun on(id: Int): View = step()!!.requireView().findViewById(id)
        fun at(type: Class<*>) = awaitMain(30_000) { type.isInstance(step()) }
        tap(on(R.id.registerButton))
        at(PeldaVelFormFragment::class.java)
        (on(R.id.registerName) as EditText).setText("Nia Roe")
        (on(R.id.registerEmail) as EditText).setText("nia@example.org")
        (on(R.id.registerPassword) as EditText).setText("secret12")
        awaitMain(30_000) { on(R.id.registerButton).isEnabled }
        tap(on(R.id.registerButton))
        val store = next(flow)
        assertEquals(SelectStoreActivity::class.java.name to "QT7734", store.component!!.className to store.getStringExtra("melmenoQrId"))
        shadowOf(flow).receiveResult(store, Activity.RESULT_OK, null)
        at(AddPetTypeFragment::class.java)
        tap(on(R.id.dogHolder))
        tap(on(R.id.dogHolder)) // taken back: the pet is a cat
        tap(on(R.id.catHolder))
        tap(on(R.id.nextButton))
        at(AddPetFragment::class.java)
        (on(R.id.addPetName) as EditText).setText("Rex") // the name first, then the photo
        awaitMain(30_000) { !on(R.id.addBaseInfoButton).isShown } // with no photo yet the form has no button to go on
        val photo = java.io.File(app.cacheDir, "rex.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
        app.eventBus.post(MediaUriEvent(Uri.fromFile(photo), MediaHelperActivity.Type.IMAGE)) // the photo picker's answer
        awaitMain(30_000) { !on(R.id.addPetCamera).isShown } // the photo is shown in its place
        awaitMain(30_000) { on(R.id.addBaseInfoButton).let { it.isShown && it.isEnabled } }
        tap(on(R.id.addBaseInfoButton))
        at(SetPetNordaTroFragment::class.java)
        val number = { layout: Int -> on(layout).findViewById<EditText>(R.id.nordaTroEditText) }
        number(R.id.licenseNumberLayout).setText("HB-2026-0815")
        number(R.id.microChipNumberLayout).setText("976098100447123")
        tap(on(R.id.addPetButton))
        val popup = { flow.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.tag == "confirmActionDialog" } }
        awaitMain(30_000) { popup()?.dialog?.isShowing == true }
        tap(popup()!!.dialog!!.findViewById(R.id.confirmActionButton))
        at(CompleteSignUpFragment::class.java)
        val steps = flow.supportFragmentManager.backStackEntryCount
        flow.onBackPressed() // back to the safety numbers: adding asks once and goes on once
        at(SetPetNordaTroFragment::class.java)
        assertEquals("HB-2026-0815" to "976098100447123", number(R.id.licenseNumberLayout).text.toString() to number(R.id.microChipNumberLayout).text.toString())
        tap(on(R.id.addPetButton))
        awaitMain(30_000) { popup()?.dialog?.isShowing == true }
        assertEquals(1, flow.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.count { it.tag == "confirmActionDialog" })
        tap(popup()!!.dialog!!.findViewById(R.id.confirmActionButton))
        at(CompleteSignUpFragment::class.java)
        assertEquals(steps, flow.supportFragmentManager.backStackEntryCount)
        tap(on(R.id.signInButton))

        awaitMain(30_000) { server.pets.nameplate("QT7734").petId != null }
        val pet = server.pets.all.getValue(server.pets.nameplate("QT7734").petId!!)
        assertEquals(listOf("Rex", "CAT", "nia@example.org", "HB-2026-0815", "976098100447123"),
            listOf(pet.name, pet.type, server.users.get(pet.ownerId).email, (pet.license as Map<*, *>)["value"], (pet.microchip as Map<*, *>)["value"]))
    }

    /**
     * An existing user: Log in on the ready screen (it does as Login does) hands the tag to the sign-in; signed in, the user's pets are listed
     * and the tag is registered to the one picked (after where it was bought).
     */
    @Test
    fun existingUserLogsInAndRegistersTheTagToAPet() {
        server.users.get(signUp("max@example.org", "Max Ito")).phone = "6641234568"
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Mia", "type" to "CAT"))["id"]
        onIo { app.authManager.signOut() }
        val (onboarding, flow) = openTagLink("QT7735")
        tap(flow.supportFragmentManager.findFragmentByTag("TelvoNiaReadyToRegisterFragment")!!.requireView().findViewById(R.id.hideLoadingButton))
        awaitMain(30_000) { flow.isFinishing }
        shadowOf(onboarding).receiveResult(flow.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        val init = Robolectric.buildActivity(InitActivity::class.java, next(onboarding)).setup().get()
        awaitMain(30_000) { init.findViewById<View>(R.id.signInEmail)?.isShown == true }
        init.findViewById<EditText>(R.id.signInEmail).setText("max@example.org")
        init.findViewById<EditText>(R.id.signInPassword).setText("secret")
        awaitMain(30_000) { init.findViewById<View>(R.id.signInButton).isEnabled }
        tap(init.findViewById(R.id.signInButton))
        val main = Robolectric.buildActivity(MainActivity::class.java, next(init)).setup().get()
        val pets = { main.supportFragmentManager.findFragmentByTag("PetListBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.list) }
        awaitMain(30_000) { (pets()?.childCount ?: 0) > 0 }
        tap(pets()!!.getChildAt(0))
        shadowOf(main).receiveResult(next(main), Activity.RESULT_OK, null)
        awaitMain(30_000) { server.pets.nameplate("QT7735").petId == petId }
    }
}
