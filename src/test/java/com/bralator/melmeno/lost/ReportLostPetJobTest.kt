package com.bralator.melmeno.lost

import android.content.Intent
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.bralator.melmeno.location.ShadowFusedLocation
import app.auth.next
import app.auth.tap
import app.auth.tapRow
import app.auth.texts
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.walk.petWithPhoto

/** The owner reports the pet lost from its profile: the place (the phone's fix, named by the stand-in's geocoder after the owner's home close by), the contact step (prefilled with the owner's phone and e-mail), what happened (its picked picture shows in the preview; five pictures in all, added by finger), then posts; the pet is then lost and the post holds the five pictures and the place (a fix arriving after the step was left throws nothing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class ReportLostPetJobTest : LostFoundJob() {
    @Test
    fun lostPetPostMarksThePetLost() {
        val owner = signUp("ann@example.org", "Ann Lee")
        server.users.get(owner).phone = "+43123456"
        signIn("ann@example.org")
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val pet = Moshi.Builder().build().adapter(PetDetailsDto::class.java).fromJson(backendText("GET", "/pet/api/v3/pets/$id"))!!
        backend("POST", "/user/api/user/homeLocation", mapOf("name" to "Stadtpark", "details" to mapOf("latitude" to 48.2, "longitude" to 16.37, "accuracy" to 5.0, "altitude" to 0.0, "ts" to 1_700_000_000_000)))
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        // As TelroNiaFlowActivity.startWithPetDetails starts it from the pet's profile
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java).putExtra("PetDetails", pet)).setup().get()
        postFromThePlaceStep(flow, "ann@example.org", "+43123456", "Rex ran off near the lake", pictures = 5, lat = 48.201, lon = 16.371, place = "Stadtpark")

        awaitMain(20_000) { server.pets.get(id).lost }
        val post = server.social.posts.getValue(server.pets.get(id).lostPostId!!)
        assertEquals("Rex ran off near the lake", post.body["message"])
        val place = post.body["location"] as Map<*, *>
        assertEquals(listOf(5, "Stadtpark", 48.201, 16.371), listOf((post.body["images"] as List<*>).size, place["name"]) + (place["details"] as Map<*, *>).let { listOf(it["latitude"], it["longitude"]) })
    }

    /** Reporting from the social tab: create post, the lost pet option, "lost": the user's pets are listed with their photos from the server (after a Back without the empty-list text, their add-pet tile opening adding a pet), and the one picked (again after a Back) goes on to the report. */
    @Test
    fun lostPetPickedFromTheSocialTab() {
        server.users.get(signUp("cy@example.org", "Cy Park")).phone = "+43555666"
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        signIn("cy@example.org")
        val id = petWithPhoto("Tom")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.mainContainer) != null }
        tapWhenReady(main, R.id.navigation_feed)
        awaitMain { main.findViewById<android.view.View>(R.id.feedListToolbar)?.findViewById<android.view.View>(R.id.toolbarRightIcon)?.isShown == true }
        tap(main.findViewById<android.view.View>(R.id.feedListToolbar).findViewById(R.id.toolbarRightIcon))
        val add = Robolectric.buildActivity(AddPostActivity::class.java, next(main)).setup().get()
        tapWhenReady(add, R.id.addPostOptionsReportLostButton)
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, next(add)).setup().get()
        tapWhenReady(flow, R.id.ralbeViaButton)
        // Tom's tile shows his photo (a bitmap, where the placeholder is a shape)
        awaitMain { flow.findViewById<android.widget.ImageView>(R.id.userProfilePetHolderImage)?.drawable is android.graphics.drawable.BitmapDrawable }
        tapRow(flow, R.id.recyclerView, "Tom")
        // Back from the place step and Tom again: the place step is opened once (one Back leads to the list)
        val place = { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        awaitMain(done = place)
        val steps = flow.supportFragmentManager.backStackEntryCount
        flow.onBackPressedDispatcher.onBackPressed()
        // The list shows Tom without the empty-list text, and its trailing add-pet tile (its picture at its size) opens adding a pet
        val list = { flow.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        awaitMain { list()?.let { "Tom" in texts(it) } == true }
        assertFalse(flow.findViewById<android.view.View>(R.id.emptyListLayout).isShown)
        val tile = list().findViewHolderForAdapterPosition(list().adapter!!.itemCount - 1)!!.itemView
        awaitMain { tile.findViewById<android.view.View>(R.id.addPetDummyHolderBackground).height > 0 }
        tap(tile)
        awaitMain { flow.supportFragmentManager.findFragmentByTag("AddPetFragment")?.isResumed == true }
        flow.onBackPressedDispatcher.onBackPressed()
        tapRow(flow, R.id.recyclerView, "Tom")
        awaitMain(done = place)
        assertEquals(steps, flow.supportFragmentManager.backStackEntryCount)
        postFromThePlaceStep(flow, "cy@example.org", "+43555666", "Tom left by the window", lat = 48.25, lon = 16.45, place = "48.25000, 16.45000")
        awaitMain(20_000) { server.pets.get(id).lost }
    }
}
