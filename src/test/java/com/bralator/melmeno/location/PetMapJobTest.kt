package com.bralator.melmeno.location

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.petmap.PetMapFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import com.bralator.melmeno.walk.card
import com.bralator.melmeno.walk.myPets
import com.bralator.melmeno.walk.petWithPhoto
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/**
 * The map opened from the pet's card names it in its bottom bar and centres on where its tag was last seen; a refresh
 * follows the pet to where it is seen next; the back button closes the screen. (No map renders here: the centring is read
 * from the screen's view model.)
 */
@RunWith(RobolectricTestRunner::class)
class PetMapJobTest : LostFoundJob() {
    @Test
    fun mapFollowsThePet() {
        server.users.get(signUp("pia@example.org", "Pia Moss")).phone = "6641234567"
        val petId = petWithPhoto("Bo")
        backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to mapOf("major" to 1, "minor" to 72), "softwareRevision" to "1.0", "hardwareRevision" to "1.0"))
        fun seen(lat: Double) = backendText("PUT", "/pet/api/v3/tags/1.72/location", mapOf("latitude" to lat, "longitude" to 16.37, "accuracy" to 5.0, "altitude" to 0.0, "ts" to System.currentTimeMillis()))
        seen(48.2)
        val main = myPets()
        tap(card(main)!!.findViewById<View>(R.id.beaconHolderMapImageView))
        val activity = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment

        awaitMain(30_000) { screen.requireView().findViewById<TextView>(R.id.mapBottomBarPetName).text.toString() == "Bo" }
        screen.requireView().let { assertEquals(it.height, it.findViewById<View>(R.id.petMapView).height) } // the map takes the screen, its controls over it
        val map = ViewModelProvider(screen, screen.viewModelFactory())[PetMapViewModelImpl::class.java]
        assertEquals(LatLng(48.2, 16.37), map.markersState().value!!.latLng)
        seen(48.25)
        screen.onActivityChanged()
        awaitMain(30_000) { map.markersState().value?.latLng == LatLng(48.25, 16.37) }

        tap(screen.requireView().findViewById<View>(R.id.backIconContainer))
        awaitMain(30_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
