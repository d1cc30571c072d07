package com.bralator.melmeno.lost

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/** J46: the found-pet flow's lost pets nearby list shows the lost-pet posts from the server, and a tap opens the post.
 * Signed in, the list opened by the flow's showProgress (the QR check step's second button): the flow reaches that step only for a guest, whose list call goes through the signed-in social service (AccessTokenInterceptor refreshes and fails without a token).
 */
@RunWith(RobolectricTestRunner::class)
class LostPetsNearbyJobTest : LostFoundJob() {
    @Test
    fun listsLostPetPosts() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        backend("POST", "/social/api/v3/posts", mapOf("message" to "Hello"))
        backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))
        signUp("bo@example.org", "Bo Berg")

        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        ViewModelProvider(flow, flow.viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java).showProgress()
        awaitMain { flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val list = flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)
        assertEquals(1, list.adapter?.itemCount)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Rex", item.findViewById<TextView>(R.id.ralbeViaHolderTextViewPetName).text.toString())
        tap(item)
        awaitMain { shadowOf(flow).peekNextStartedActivity() != null }
        assertEquals(RalbeViaPostActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
    }
}
