package com.bralator.melmeno.walk

import android.view.View
import android.widget.TextView
import app.core.Permissions
import app.ui.view.WalkSummaryBottomSheet
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import dordevik.WalkActionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: a walk ended from the My pets card shows its summary sheet with the distance and time; Save uploads it with its pee counted. */
@RunWith(RobolectricTestRunner::class)
class WalkSummaryTest : LostFoundJob() {
    @Test
    fun endedWalkIsSummedUpAndSaved() {
        server.users.get(signUp("sue@example.org", "Sue Berg")).phone = "6641234567"
        val petId = petWithPhoto("Rex")
        clearPhoneWalks()
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.locationActivityPermissions)
        val main = myPets()
        val service = startWalkOnTheMap(main, petId)
        // One fix: with more, ending asks Play services' fused provider for a last one, which gives none here.
        service.fix(48.2)
        // The main screen opened again finds the walk stored on the phone and offers to end it.
        val pets = myPets().supportFragmentManager.findFragmentByTag("MyPetsFragment")!!
        awaitMain { (pets.childFragmentManager.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog)?.dialog != null }
        val end = (pets.childFragmentManager.findFragmentByTag("EndWalkConfirmTag") as WalkActionDialog).dialog!!.findViewById<TextView>(R.id.cancelActionButton)
        assertEquals(app.getString(R.string.COMMON_WALK_END_WALK), end.text.toString())
        end.performClick()
        awaitMain(30_000) { pets.childFragmentManager.findFragmentByTag("WalkSummaryTag")?.view != null }
        val sheet = pets.childFragmentManager.findFragmentByTag("WalkSummaryTag") as WalkSummaryBottomSheet
        fun text(id: Int) = sheet.requireView().findViewById<TextView>(id).text.toString()
        awaitMain { text(R.id.walkDistance).isNotEmpty() }
        assertEquals(listOf("0.0 mi", "00:00:00"), listOf(text(R.id.walkDistance), text(R.id.walkDuration)))
        sheet.requireView().findViewById<View>(R.id.peeCounter).findViewById<View>(R.id.plusIcon).performClick()
        awaitMain { text(R.id.walkPee) == "1" }
        assertEquals("0", text(R.id.walkPoo))
        val save = sheet.requireView().findViewById<View>(R.id.saveButton)
        assertTrue(save.isShown && save.isEnabled)
        save.performClick()
        awaitMain(30_000) { backendText("GET", "/walk/api/v2/pets/$petId").contains("PEE") }
    }
}
