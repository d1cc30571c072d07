package com.bralator.melmeno.lost

import android.net.Uri
import app.telronia.flow.PetPostType
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.create_post.WhatHappenedViewModelImpl
import com.bralator.melmeno.missing_pet.review_post.ReviewTelroNiaPostViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.TelroNiaTargets
import com.squareup.moshi.Moshi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J41: the owner writes what happened, adds a picture and posts the lost-pet post; the pet is then lost.
 * Kept at view-model level: the flow's place step (FoundPetLocationFragment) reverse-geocodes the place through Mapbox's geocoding service (outside host), which can't run here.
 */
@RunWith(RobolectricTestRunner::class)
class ReportLostPetJobTest : LostFoundJob() {
    @Test
    fun lostPetPostMarksThePetLost() {
        signUp("ann@example.org", "Ann Lee")
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val pet = Moshi.Builder().build().adapter(PetDetailsDto::class.java).fromJson(backendText("GET", "/pet/api/v3/pets/$id"))!!
        val picture = File(app.cacheDir, "rex.png").apply {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this)
        }

        val flow = viewModel(TelroNiaFlowViewModelImpl::class.java)
        flow.showPetDetails(pet)
        flow.showLocationDetails(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, 1_700_000_000_000))
        val form = viewModel(WhatHappenedViewModelImpl::class.java)
        form.submitPost(PetPostType.LOST_PET_POST, "", "Rex", null, emptyList())
        form.onViewCreated()
        form.addPhoto(Uri.fromFile(picture))
        form.setPetName("Rex ran off near the lake")
        val draft = await(form.observeUiState()) { form.clearDraft() }
        val preview = await(flow.navigateCommands) { flow.showFilter(draft) }.destination as TelroNiaTargets.PostPreview

        val review = viewModel(ReviewTelroNiaPostViewModelImpl::class.java)
        review.submitReport(preview.postData, preview.type)
        val posted = await(review.observeFeedItem()) { review.refreshFeed() }
        assertEquals("Rex ran off near the lake", posted.post?.message?.message)
        assertEquals(true, server.pets.get(id).lost)
        assertEquals(posted.id, server.pets.get(id).lostPostId)
    }
}
