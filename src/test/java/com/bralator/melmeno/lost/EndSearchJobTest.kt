package com.bralator.melmeno.lost

import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J43: the owner ends the search with the pet safe; the post becomes a found-pet post and the pet is no longer lost. */
@RunWith(RobolectricTestRunner::class)
class EndSearchJobTest : LostFoundJob() {
    @Test
    fun petSafeEndsTheSearch() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val post = backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))["id"] as String
        assertEquals(true, server.pets.get(pet).lost)

        val viewModel = viewModel(EndSearchViewModelImpl::class.java)
        viewModel.showPostDetails(null, post, "Rex", null, pet, false)
        val next = await(viewModel.navigateCommands) { viewModel.hideKeyboard() }
        assertEquals(FragmentCommand.LoadEvent, next.destination)
        assertEquals(false, server.pets.get(pet).lost)
        assertEquals("LOST_PET_FOUND", (backend("GET", "/social/api/v3/posts/$post")["post"] as Map<*, *>)["postType"])
    }
}
