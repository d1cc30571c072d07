package com.bralator.melmeno.lost

import android.net.Uri
import app.ralbevia.model.RalbeViaPost
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.review_post.ReviewTelroNiaPostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.TelroNiaTargets
import contact.ContactInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J45: a finder without a tag (a guest, as onboarding opens the flow) fills in the contact and place, reviews the found-pet post and posts it with its picture.
 * Kept at view-model level: the flow's place step (FoundPetLocationFragment) reverse-geocodes the place through Mapbox's geocoding service (outside host), which can't run here.
 */
@RunWith(RobolectricTestRunner::class)
class FoundPetWithoutTagJobTest : LostFoundJob() {
    @Test
    fun foundPetPostIsPosted() {
        val picture = File(app.cacheDir, "found.png").apply {
            val image = java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB)
            javax.imageio.ImageIO.write(image, "png", this)
        }

        val flow = viewModel(TelroNiaFlowViewModelImpl::class.java)
        flow.showCamera()
        flow.showLocationDetails(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, 1_700_000_000_000))
        flow.showPhotoSelection(ContactInfo("+43999", "bo@example.org", true, "43"))
        val draft = RalbeViaPost(description = "Brown dog at the park", pictures = listOf(RalbeViaPostPictureItem(Uri.fromFile(picture))))
        val preview = await(flow.navigateCommands) { flow.showFilter(draft) }.destination as TelroNiaTargets.PostPreview

        val review = viewModel(ReviewTelroNiaPostViewModelImpl::class.java)
        review.submitReport(preview.postData, preview.type)
        review.initialize()
        val posted = await(review.observeFeedItem()) { review.refreshFeed() }
        assertEquals("Brown dog at the park", posted.post?.message?.message)
        assertEquals(1, posted.post?.gallery?.images?.size)
        assertEquals("+43999", posted.post?.ralbeVia?.phone)
    }
}
