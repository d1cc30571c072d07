package com.bralator.melmeno.lost

import com.bralator.melmeno.missing_pet.unlost_report.UnRalbeViaReportViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J47: the owner opens the report of someone who found the pet, sees it and marks the pet safe. */
@RunWith(RobolectricTestRunner::class)
class UnlostReportJobTest : LostFoundJob() {
    @Test
    fun ownerSeesTheReportAndMarksThePetSafe() {
        signUp("ann@example.org", "Ann Lee")
        backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "qrUrl" to "https://qr.example/q/ABC1"))
        signUp("bo@example.org", "Bo Berg")
        backend("POST", "/pet/api/v4/pets/found", mapOf("qrCode" to "https://qr.example/q/ABC1",
            "location" to mapOf("latitude" to 48.2, "longitude" to 16.37, "accuracy" to 5, "altitude" to 0, "ts" to 1_700_000_000_000)))
        val report = server.pets.all.values.single().reportId!!
        signIn("ann@example.org")

        val viewModel = viewModel(UnRalbeViaReportViewModelImpl::class.java)
        viewModel.setPetField(report, false)
        val name = await(viewModel.observeDateChange()) { viewModel.setMapCoordinates(320, 200) }
        assertEquals("<b>Rex</b> was found", name.text)
        val next = await(viewModel.navigateCommands) { viewModel.clearForm() }
        assertTrue(next.destination is FragmentCommand.PetMarkedSafeTarget)
        assertEquals("PET_SAFE", backend("GET", "/pet/api/v4/reports/$report")["status"])
    }
}
