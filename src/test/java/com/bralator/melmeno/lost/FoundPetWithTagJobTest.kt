package com.bralator.melmeno.lost

import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.OwnerContactListViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J44: a finder scans a pet's QR tag: the find is reported to the owner and the owner's contacts are listed. */
@RunWith(RobolectricTestRunner::class)
class FoundPetWithTagJobTest : LostFoundJob() {
    @Test
    fun scannedTagReportsTheFindAndListsTheOwner() {
        val owner = signUp("ann@example.org", "Ann Lee")
        server.users.get(owner).phone = "+43123456"
        backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "qrUrl" to "https://qr.example/q/ABC1"))
        signUp("bo@example.org", "Bo Berg")
        val scanned = Moshi.Builder().build().adapter(MelmenoQrCodeDto::class.java)
            .fromJson(backendText("PUT", "/pet/api/v3/nameplates", mapOf("content" to "https://qr.example/q/ABC1")))!!

        val flow = viewModel(TelroNiaFlowViewModelImpl::class.java)
        val shown = await(flow.navigateCommands) { flow.showQrCode(scanned) }.destination as FragmentCommand.TelroNiaTargets.TelroNiaTarget
        assertEquals("Rex", shown.foundPetDetails.petData.petName)
        assertNotNull(server.pets.all.values.single().reportId)

        val contacts = viewModel(OwnerContactListViewModelImpl::class.java)
        contacts.showRalbeViaDetails(shown.foundPetDetails)
        val listed = await(contacts.observeCaretakers()) { contacts.onStart() }
        assertEquals(listOf("+43123456"), listed.map { it.user.phone })
    }
}
