package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import app.drarimex.RalbeViaEndSearchSafeFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

        // As RalbeViaEndSearchActivity.launchWithIds starts it
        val intent = Intent(app, RalbeViaEndSearchActivity::class.java).putExtra("ralbeViaPostId", post)
            .putExtra("ralbeViaName", "Rex").putExtra("ralbeViaPicture", "").putExtra("ralbeViaId", pet)
        val activity = Robolectric.buildActivity(RalbeViaEndSearchActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<View>(R.id.ralbeViaEndSearchChooseFlowButtonSafe) != null }
        activity.findViewById<View>(R.id.ralbeViaEndSearchChooseFlowButtonSafe).performClick()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.ralbeViaEndSearchContainer) is RalbeViaEndSearchSafeFragment }
        assertEquals(false, server.pets.get(pet).lost)
        assertEquals("LOST_PET_FOUND", (backend("GET", "/social/api/v3/posts/$post")["post"] as Map<*, *>)["postType"])
    }
}
