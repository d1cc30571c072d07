package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap
import app.auth.next
import app.auth.commentWithPicture
import com.bralator.melmeno.social.ui.activity.PostActivity

/** On the lost post (its picture above its footer, where it was last seen, one comment field) the owner's comment sent with a picked picture has it at the server; from there the owner ends the search with the pet safe, then posts a success story with a picture picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
class EndSearchJobTest : LostFoundJob() {
    private fun tap(activity: android.app.Activity, id: Int) {
        awaitMain { activity.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
        tap(activity.findViewById<View>(id))
    }

    @Test
    fun safePetGetsASuccessStoryWithAPicture() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val post = backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1), "images" to listOf("no-picture"),
            "location" to mapOf("name" to "Prater", "details" to mapOf("latitude" to 48.2, "longitude" to 16.4, "accuracy" to 5.0, "altitude" to 0.0, "ts" to 1))))["id"] as String

        // The lost post with its picture, as PostActivity.start opens it (from the feed or a notification): its End search
        val screen = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java).putExtra("postId", post)).setup()
        val postScreen = screen.get()
        awaitMain { postScreen.findViewById<android.widget.ImageView>(R.id.singleImageView)?.drawable != null }
        assertTrue(postScreen.findViewById<android.widget.TextView>(R.id.locationDetailsText).text.startsWith("${app.getString(R.string.POST_NAME_LOCATION_LAST_SEEN_NEAR)} Prater•"))
        fun View.fields(): Int = if (this is EditText) 1 else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { g.getChildAt(it).fields() } } ?: 0
        assertEquals(1, postScreen.window.decorView.fields())
        commentWithPicture(screen, "Seen at the lake")
        awaitMain { server.social.posts.getValue(post).comments.values.any { it.body["message"] == "Seen at the lake" && it.body["imageId"] != null } }
        tap(postScreen, R.id.endSearchContainer)
        val activity = Robolectric.buildActivity(RalbeViaEndSearchActivity::class.java, next(postScreen)).setup().get()
        tap(activity, R.id.ralbeViaEndSearchChooseFlowButtonSafe)
        awaitMain { server.pets.get(pet).lost == false }
        tap(activity, R.id.shareFoundPetStoryButton)

        pickPhoto(activity)
        // The picture, then the add-picture tile
        awaitMain { activity.findViewById<RecyclerView>(R.id.addPostPictureRecyclerView).adapter?.itemCount == 2 }
        // The picked picture shows in the strip, beside the add tile
        val photo = { activity.findViewById<android.widget.ImageView>(R.id.addPictureHolderImageViewPhoto) }
        awaitMain { photo()?.drawable != null }
        assertTrue(photo().isShown && photo().height > 0)
        activity.findViewById<EditText>(R.id.foundPetStoryEditText).setText("Rex is home again")
        tap(activity, R.id.successStoryPostButton)
        awaitMain(20_000) { server.social.posts.values.any { it.body["message"] == "Rex is home again" } }
        assertEquals(1, (server.social.posts.values.first { it.body["message"] == "Rex is home again" }.body["images"] as List<*>).size)
    }
}
