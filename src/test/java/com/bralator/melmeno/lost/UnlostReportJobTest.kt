package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import melmeno.unlostpetreport.UnRalbeViaReportFragment
import ui.contactrescuer.ContactRescuerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment

/** The owner opens the report of someone who found the pet (the push opens the main screen with it), sees it (the pet has no lost post: "report lost" is offered), contacts the finder (who left no phone: no phone row) and marks the pet safe. */
@RunWith(RobolectricTestRunner::class)
class UnlostReportJobTest : LostFoundJob() {
    /** [owner]'s Rex, with the QR code [code], found by [finder] at a place; the owner signed in. */
    private fun rexFound(owner: String, finder: String, code: String) {
        signUp(owner, owner.substringBefore('@'))
        backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "qrUrl" to "https://qr.example/q/$code"))
        signUp(finder, finder.substringBefore('@'))
        backend("POST", "/pet/api/v4/pets/found", mapOf("qrCode" to "https://qr.example/q/$code",
            "location" to mapOf("latitude" to 48.2, "longitude" to 16.37, "accuracy" to 5, "altitude" to 0, "ts" to 1_700_000_000_000)))
        signIn(owner)
    }

    @Test
    fun ownerSeesTheReportAndMarksThePetSafe() {
        rexFound("ann@example.org", "bo@example.org", "ABC1")
        val report = server.pets.all.values.single().reportId!!

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("reportId", report)).setup().get()
        lateinit var sheet: UnRalbeViaReportFragment
        awaitMain { (main.supportFragmentManager.findFragmentByTag("UnLostReportDialog") as? UnRalbeViaReportFragment)?.view?.also { sheet = main.supportFragmentManager.findFragmentByTag("UnLostReportDialog") as UnRalbeViaReportFragment } != null }
        val view = sheet.requireView()
        awaitMain { view.findViewById<TextView>(R.id.petNameTextView).text.toString() == "Rex was found" }
        assertFalse(view.findViewById<View>(R.id.petSafeSuccessLayout).isShown) // until the pet is marked safe
        awaitMain { view.findViewById<TextView>(R.id.lostOptionButton).let { it.isShown && it.text.toString() == app.getString(R.string.FOUND_PET_REPORT_UNLOST_PET_REPORT_LOST_BUTTON, "Rex") } }
        // The owner contacts the finder first: the rescuer's contact dialog opens, and the report's buttons stay
        val contact = view.findViewById<View>(R.id.contactButton)
        assertTrue(contact.isShown && contact.isEnabled)
        tap(contact)
        awaitMain { (main.supportFragmentManager.findFragmentByTag("RescurerContactDialog") as? ContactRescuerDialog)?.dialog?.isShowing == true }
        val rescuer = (main.supportFragmentManager.findFragmentByTag("RescurerContactDialog") as ContactRescuerDialog).requireDialog()
        assertEquals("bo@example.org", rescuer.findViewById<TextView>(R.id.mailTextView).text.toString())
        assertFalse(rescuer.findViewById<View>(R.id.phoneContainer).isShown)
        tap(rescuer.findViewById(R.id.mailContainer)) // the finder's address: the dialog gives it and closes
        awaitMain { !rescuer.isShowing }
        val safe = view.findViewById<View>(R.id.petSafeButton)
        awaitMain { safe.isShown }
        assertTrue(safe.isEnabled)
        tap(safe)
        awaitMain { backend("GET", "/pet/api/v4/reports/$report")["status"] == "PET_SAFE" }
        awaitMain { view.findViewById<View>(R.id.petSafeSuccessLayout).visibility == View.VISIBLE }
    }

    /** From the notifications list, after the tab was left and returned to: one tap on "Rex was found" opens one report sheet, and its back icon, confirmed, leaves none. */
    @Test
    fun foundPetNotificationOpensOneReportAfterAReturn() {
        rexFound("cy@example.org", "di@example.org", "CY1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = { main.supportFragmentManager.findFragmentByTag("NotificationsFragment") }
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.mainContainer) != null }
        for (tab in listOf(R.id.navigation_notifications, R.id.navigation_my_pets, R.id.navigation_notifications)) {
            tap(main.findViewById(tab))
            awaitMain { (list()?.isResumed == true) == (tab == R.id.navigation_notifications) }
        }
        val title = { ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Rex was found", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }
        awaitMain { title() != null }
        tap(generateSequence(title()!!) { it.parent as? View }.first { it.parent is RecyclerView }) // its row
        val sheets = { main.supportFragmentManager.fragments.filterIsInstance<UnRalbeViaReportFragment>() }
        awaitMain { sheets().any { it.view?.findViewById<TextView>(R.id.petNameTextView)?.text.toString() == "Rex was found" } }
        assertEquals(1, sheets().size)
        tap(sheets().single().requireView().findViewById<View>(R.id.unlostReportToolbar).findViewById(R.id.toolbarLeftIcon))
        val confirm = { sheets().single().childFragmentManager.findFragmentByTag("confirmActionDialog") as? DialogFragment }
        awaitMain { confirm()?.dialog?.isShowing == true }
        tap(confirm()!!.dialog!!.findViewById(R.id.confirmActionButton))
        awaitMain { sheets().isEmpty() }
    }
}
