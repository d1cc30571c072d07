package com.bralator.melmeno.lost

import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42: the owner writes the poster's text, the server makes the printable poster and its picture is offered. */
@RunWith(RobolectricTestRunner::class)
class LostPetPosterJobTest : LostFoundJob() {
    @Test
    fun posterIsMadeFromThePost() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        val post = backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))["id"] as String

        val viewModel = viewModel(RalbeViaPosterHostViewModelImpl::class.java)
        viewModel.showMessageDialog(post, "Brown dog, answers to Rex")
        val next = await(viewModel.navigateCommands) { viewModel.refreshContent() }
        assertEquals(FragmentCommand.PosterReady, next.destination)
        val url = await(viewModel.titleText()) { viewModel.dismissProgress() }
        val poster = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertEquals("image/png", poster.header("Content-Type"))
    }
}
