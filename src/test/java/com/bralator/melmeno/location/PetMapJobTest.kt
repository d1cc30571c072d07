package com.bralator.melmeno.location

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.petmap.PetMapFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J18: the map screen opened for a pet names it in its bottom bar and centres on where it was last seen; a refresh reads the pet from
 * the server; the back button closes the screen. (No map renders here: the centring is read from the screen's view model.)
 */
@RunWith(RobolectricTestRunner::class)
class PetMapJobTest : LostFoundJob() {
    @Test
    fun mapFollowsThePet() {
        signUp("pia@example.org", "Pia Moss")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        val pet = MapWiring.pet(this, petId).apply { latitude = 48.2; longitude = 16.37 }
        val activity = Robolectric.buildActivity(PetMapActivity::class.java, PetMapActivity.createIntent(app, pet)).setup().get()
        val screen = activity.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment

        awaitMain(30_000) { screen.requireView().findViewById<TextView>(R.id.mapBottomBarPetName).text.toString() == "Bo" }
        val map = ViewModelProvider(screen, screen.viewModelFactory())[PetMapViewModelImpl::class.java]
        assertEquals(LatLng(48.2, 16.37), map.markersState().value!!.latLng)
        screen.onActivityChanged()
        awaitMain(30_000) { map.currentPet().value?.petDetailsDto != null }
        assertEquals(petId, map.currentPet().value!!.petDetailsDto.id)

        screen.requireView().findViewById<View>(R.id.backIconContainer).performClick()
        awaitMain(30_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
