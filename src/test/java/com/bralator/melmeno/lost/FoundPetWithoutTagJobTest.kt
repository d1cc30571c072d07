package com.bralator.melmeno.lost

import android.content.Intent
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J45: a finder found a pet without a tag: "found a pet", "create a post", the place, the contact step (prefilled with the finder's phone and e-mail), what happened, then posts the found-pet post.
 */
@RunWith(RobolectricTestRunner::class)
class FoundPetWithoutTagJobTest : LostFoundJob() {
    @Test
    fun foundPetPostIsPosted() {
        val finder = signUp("bo@example.org", "Bo Berg")
        server.users.get(finder).phone = "+43999888"
        signIn("bo@example.org")

        // As TelroNiaFlowActivity.startForResult opens the flow
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        tapWhenReady(flow, R.id.foundPetButton)
        tapWhenReady(flow, R.id.createRalbeViaPostButton)
        postFromThePlaceStep(flow, "bo@example.org", "+43999888", "Brown dog at the park")

        awaitMain(20_000) { server.social.posts.values.any { it.userId == finder } }
        assertEquals("+43999888", (server.social.posts.values.single { it.userId == finder }.body["ralbeVia"] as Map<*, *>)["phone"])
    }
}
