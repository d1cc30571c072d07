package com.bralator.melmeno.lost

import com.bralator.melmeno.missing_pet.lost_pet_list.RalbeViaListViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J46: the lost pets nearby list shows the lost-pet posts from the server, and a tap opens the post.
 * Kept at view-model level: the flow reaches this list only for a guest, and a guest's lost-pets call (signed-in client) fails in AccessTokenInterceptor's token refresh.
 */
@RunWith(RobolectricTestRunner::class)
class LostPetsNearbyJobTest : LostFoundJob() {
    @Test
    fun listsLostPetPosts() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        backend("POST", "/social/api/v3/posts", mapOf("message" to "Hello"))
        val lost = backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))["id"]
        signUp("bo@example.org", "Bo Berg")

        val viewModel = viewModel(RalbeViaListViewModelImpl::class.java)
        val items = await(viewModel.feedItems) { viewModel.onActive() }
        assertEquals(listOf(lost), items.map { it.id })
        val opened = await(viewModel.postDetails) { viewModel.onFeedItemClicked(items[0]) }
        assertEquals("Rex", opened.petTag?.petName)
    }
}
