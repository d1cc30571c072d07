package com.bralator.melmeno.social

import android.view.View
import android.view.ViewGroup
import app.auth.await
import app.auth.next
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.LocationActivity

import dialog.ContactOwnerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import app.auth.tap

/** Another user's post shows on the main screen's discover tab; on the feed tab liking it reaches the server and its menu hides it; the feed's location bar opens the picker. */
@RunWith(RobolectricTestRunner::class)
class SocialFeedJobTest : SocialScreens() {
    /** Ann posts [message]; Bob ([bob]) is the app's user. */
    private fun annPosts(ann: String, bob: String, message: String): String {
        val post = OtherUser(server, ann, "Ann Lee").post(message)
        signUp(bob, "Bob Ray")
        return post
    }

    @Test
    fun discoverListsAnotherUsersPost() {
        annPosts("ann@example.org", "bob@example.org", "Hello park")
        shown(mainScreen("bob@example.org", R.id.navigation_discover), "DiscoverFragment", "Hello park")
    }

    @Test
    fun likingAndHidingAFeedPost() {
        val postId = annPosts("cat@example.org", "dan@example.org", "Ball in the pond")
        val main = mainScreen("dan@example.org", R.id.navigation_feed)
        val card = generateSequence(shown(main, "FeedFragment", "Ball in the pond")) { it.parent as? View }
        tap(card.firstNotNullOf { it.findViewById(R.id.likeContainer) })
        await { server.social.posts.getValue(postId).likes.isNotEmpty() }
        assertEquals(setOf(server.users.all.values.single { it.email == "dan@example.org" }.id), server.social.posts.getValue(postId).likes)
        tap(card.firstNotNullOf { it.findViewById(R.id.postButtonMore) })
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val hide = menu.menu.findItem(R.id.postOptionsHide)
        assertTrue(hide.isVisible && hide.isEnabled)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(hide)
        await { ArrayList<View>().also { main.supportFragmentManager.findFragmentByTag("FeedFragment")!!.requireView().findViewsWithText(it, "Ball in the pond", View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown } }
    }

    @Test
    fun tappingTheHomeLocationOpensTheLocationPicker() {
        signUp("eve@example.org", "Eve Ito")
        val main = mainScreen("eve@example.org", R.id.navigation_feed)
        val home = { main.supportFragmentManager.findFragmentByTag("FeedFragment")?.view?.findViewById<ViewGroup>(R.id.feedHomeLocation) }
        await { home() != null }
        tap(home()!!.getChildAt(0)) // the location bar's container
        await { shadowOf(main).peekNextStartedActivity()?.component?.className == LocationActivity::class.java.name }
    }

    /** The contact button of a lost-pet post offers the poster's phone; the mark-found button opens the end of the search. */
    @Test
    fun lostPetPostContactsItsOwnerAndEndsTheSearch() {
        val eve = OtherUser(server, "eve@example.org", "Eve Fox")
        val pet = eve.call("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        server.pets.get(pet).imageId = "rex-photo" // the post's header shows the pet's picture
        eve.call("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("phone" to "5551234", "email" to "eve@example.org")))
        val main = mainScreen("eve@example.org", R.id.navigation_feed)
        val card = generateSequence(shown(main, "FeedFragment", "Rex ran off")) { it.parent as? View }
        tap(card.firstNotNullOf { it.findViewById<View>(R.id.lostPostHolderContactOwner) })
        await { main.supportFragmentManager.findFragmentByTag(ContactOwnerDialog::class.java.simpleName) != null }
        assertEquals("5551234", main.supportFragmentManager.findFragmentByTag(ContactOwnerDialog::class.java.simpleName)!!.requireArguments().getString("phone"))
        tap(card.firstNotNullOf { it.findViewById<View>(R.id.lostPostFooterEndSearchContainer) })
        assertEquals(RalbeViaEndSearchActivity::class.java.name, next(main).component?.className)
    }
}
