package com.bralator.melmeno.social

import android.view.View
import android.view.ViewGroup
import app.auth.await
import app.auth.next
import backend.Json
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.ui.activity.LocationActivity

import dialog.ContactOwnerDialog
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.api.SocialApi

/** J29/J30: another user's post shows on the main screen's discover tab; liking it on the feed tab reaches the server; the feed's location bar opens the picker. */
@RunWith(RobolectricTestRunner::class)
class SocialFeedJobTest : SocialScreens() {
    /** Ann posts; Bob ([bob]) is the app's user. */
    private fun annPosts(ann: String, bob: String): String {
        val (_, annApi) = SocialWiring.signUp(ann, "Ann Lee")
        signUp(bob, "Bob Ray")
        return runBlocking { annApi.create(SocialApi::class.java).createPost(NewPostDto(null, false, null, null, "Hello park", null, null, null, null, null)) }.body()!!.post!!.id
    }

    @Test
    fun discoverListsAnotherUsersPost() {
        annPosts("ann@example.org", "bob@example.org")
        shown(mainScreen("bob@example.org", R.id.navigation_discover), "DiscoverFragment", "Hello park")
    }

    @Test
    fun likingAFeedPostReachesTheServer() {
        val postId = annPosts("cat@example.org", "dan@example.org")
        val post = shown(mainScreen("dan@example.org", R.id.navigation_feed), "FeedFragment", "Hello park")
        // the like button of the post's card
        generateSequence(post) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.likeContainer) }.performClick()
        await { server.social.posts.getValue(postId).likes.isNotEmpty() }
        assertEquals(setOf(server.users.all.values.single { it.email == "dan@example.org" }.id), server.social.posts.getValue(postId).likes)
    }

    @Test
    fun tappingTheHomeLocationOpensTheLocationPicker() {
        signUp("eve@example.org", "Eve Ito")
        val main = mainScreen("eve@example.org", R.id.navigation_feed)
        val home = { main.supportFragmentManager.findFragmentByTag("FeedFragment")?.view?.findViewById<ViewGroup>(R.id.feedHomeLocation) }
        await { home() != null }
        home()!!.getChildAt(0).performClick() // the location bar's container
        await { shadowOf(main).peekNextStartedActivity()?.component?.className == LocationActivity::class.java.name }
    }

    /** The contact button of a lost-pet post offers the poster's phone; the mark-found button opens the end of the search. */
    @Test
    fun lostPetPostContactsItsOwnerAndEndsTheSearch() {
        val client = SocialWiring.signUp("eve@example.org", "Eve Fox").second.callFactory() as OkHttpClient
        fun post(path: String, body: Any) = Json.map(Json.read(client.newCall(Request.Builder().url(server.apiUrl + path)
            .post(Json.write(body).toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }))
        val pet = post("/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        server.pets.get(pet).imageId = "rex-photo" // the post's header shows the pet's picture
        post("/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("phone" to "5551234", "email" to "eve@example.org")))
        val main = mainScreen("eve@example.org", R.id.navigation_feed)
        val card = generateSequence(shown(main, "FeedFragment", "Rex ran off")) { it.parent as? View }
        card.firstNotNullOf { it.findViewById<View>(R.id.lostPostHolderContactOwner) }.performClick()
        await { main.supportFragmentManager.findFragmentByTag(ContactOwnerDialog::class.java.simpleName) != null }
        assertEquals("5551234", main.supportFragmentManager.findFragmentByTag(ContactOwnerDialog::class.java.simpleName)!!.requireArguments().getString("phone"))
        card.firstNotNullOf { it.findViewById<View>(R.id.lostPostFooterEndSearchContainer) }.performClick()
        assertEquals(RalbeViaEndSearchActivity::class.java.name, next(main).component?.className)
    }
}
