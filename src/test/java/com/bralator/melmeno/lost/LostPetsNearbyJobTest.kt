package com.bralator.melmeno.lost

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import app.auth.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.auth.tap

/** A guest's way to the lost pets nearby: the launcher with no account, onboarding's "found a pet", Start, then the QR check's second button. */
fun openLostPetsNearbyAsGuest(): TelroNiaFlowActivity {
    val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
    val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next(intro)).setup().get()
    await { onboarding.findViewById<View>(R.id.foundPetButton)?.isShown == true }
    tap(onboarding.findViewById(R.id.foundPetButton))
    val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, next(onboarding)).setup().get()
    for (button in listOf(R.id.startButton, R.id.secondButton)) {
        await { flow.findViewById<View>(button)?.isShown == true }
        tap(flow.findViewById(button))
    }
    return flow
}

/** A guest's found-pet flow lists the lost-pet posts from the server (through the client that sends a token only when there is one), and (also after Back from the found-pet post's place step) a tap opens the post once; each post shows a picture. */
@RunWith(RobolectricTestRunner::class)
class LostPetsNearbyJobTest : LostFoundJob() {
    @Test
    fun listsLostPetPosts() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        backend("POST", "/social/api/v3/posts", mapOf("message" to "Hello"))
        backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))
        onIo { app.authManager.signOut() }

        val flow = openLostPetsNearbyAsGuest()
        awaitMain { flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        tap(flow.findViewById(R.id.ralbeViaListFooterButtonNotHere)) // the found-pet post's place step, and Back to the list
        awaitMain { shadowOf(flow).peekNextStartedActivity() != null } // the step asks for the location permission
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(flow).nextStartedActivity.action)
        flow.onBackPressedDispatcher.onBackPressed()
        awaitMain { flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val list = flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)
        assertEquals(1, list.adapter?.itemCount)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Rex", item.findViewById<TextView>(R.id.ralbeViaHolderTextViewPetName).text.toString())
        awaitMain { item.findViewById<ImageView>(R.id.ralbeViaHolderImageViewPet).let { it.drawable != null && it.height > 0 } } // a picture in the pet's place (the placeholder: the post has none)
        tap(item)
        awaitMain { shadowOf(flow).peekNextStartedActivity() != null }
        assertEquals(RalbeViaPostActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(flow).nextStartedActivity) // once
    }

    /** In a metric country, with the phone's position known, a lost pet's row gives its distance in kilometres. */
    @Test
    @Config(qualifiers = "de-rDE", shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun showsTheDistanceInKilometres() {
        signUp("ann@example.org", "Ann Lee")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1),
            "location" to mapOf("name" to "Prater", "details" to mapOf("latitude" to 48.2, "longitude" to 16.4, "accuracy" to 5.0, "altitude" to 0.0, "ts" to 1))))
        onIo { app.authManager.signOut() }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        val flow = openLostPetsNearbyAsGuest()
        awaitMain { ShadowFusedLocation.waiting() }
        deliverFix(48.2, 16.37) // 2.22 km west of the post's place
        awaitMain { flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val info = flow.findViewById<RecyclerView>(R.id.ralbeViaListRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.ralbeViaHolderTextViewInfo)
        assertTrue(info.isShown)
        assertEquals("Lost pet km away 2.22", info.text.lines().first())
    }
}
