package com.bralator.melmeno.location

import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.petmap.PetMapFragment
import app.poi2.AddPoiDetailsFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.poi.ui.PoiFilterActivity
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.walk.card
import com.bralator.melmeno.walk.myPets
import com.bralator.melmeno.walk.petWithPhoto
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import backend.Json
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import app.auth.tap

/**
 * The map settings' "show on map" row opens the places filter; its "add a place" row opens the add-place sheet at the map's centre, whose
 * place the server then finds there. A place's details sheet closes after an up vote, a report and Remove (the vote and the removal at the server).
 */
@RunWith(RobolectricTestRunner::class)
class PlacesJobTest : LostFoundJob() {
    @Test
    fun filterThenAddAPlace() {
        signUp("vic@example.org", "Vic Hale") // another user's place, 0.04° east of the pet
        val vet = backend("POST", "/poi/api/pois", mapOf("name" to "Vet", "poiCategoryId" to 2, "coordinates" to mapOf("lat" to 48.2, "lng" to 16.41)))["id"]
        server.users.get(signUp("uma@example.org", "Uma Reed")).phone = "6641234567"
        val petId = petWithPhoto("Bo")
        backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to mapOf("major" to 1, "minor" to 73), "softwareRevision" to "1.0", "hardwareRevision" to "1.0"))
        backendText("PUT", "/pet/api/v3/tags/1.73/location", mapOf("latitude" to 48.2, "longitude" to 16.37, "accuracy" to 5.0, "altitude" to 0.0, "ts" to System.currentTimeMillis()))
        val main = myPets() // the main screen fetches the place categories
        tap(card(main)!!.findViewById<View>(R.id.beaconHolderMapImageView))
        val activity = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val map = activity.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment
        fun settingsRow(id: Int): View {
            awaitMain(30_000) { map.view != null }
            tap(map.requireView().findViewById<View>(R.id.settingsContainer))
            awaitMain { activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment")?.view != null }
            return activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment")!!.requireView().findViewById(id)
        }

        tap(settingsRow(R.id.mapSettingsShowOnMap))
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val filter = Robolectric.buildActivity(PoiFilterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().recreate().get()
        assertEquals(1, filter.supportFragmentManager.fragments.size) // turned: one filter list, not two
        assertTrue(filter.findViewById<View>(R.id.poiFilterToolbar).isShown)
        tap(filter.findViewById<Toolbar>(R.id.poiFilterToolbar).binding.leftIcon)
        assertTrue(filter.isFinishing)
        tap(activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment")!!.requireView().findViewById<Toolbar>(R.id.mapSettingsToolbar).binding.leftIcon)
        awaitMain { activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment") == null }

        tap(settingsRow(R.id.mapSettingsAddPoi))
        val add = { map.childFragmentManager.findFragmentByTag("AddPoi") as AddPoiDetailsFragment? }
        val categories = { add()?.view?.findViewById<RecyclerView>(R.id.addPinDetailCategories) }
        awaitMain(30_000) { categories()?.findViewHolderForAdapterPosition(0) != null } // the sheet shows its categories
        add()!!.requireView().findViewById<EditText>(R.id.addPinDetailName).setText("Bark Park")
        val dogPark = categories()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dog park", dogPark.findViewById<TextView>(R.id.addPinCategoryName).text.toString())
        tap(dogPark)
        tap(add()!!.requireView().findViewById<View>(R.id.addPinDetailButton))
        val area = mapOf("southWestCoordinates" to mapOf("lat" to 48.1, "lng" to 16.3), "northEastCoordinates" to mapOf("lat" to 48.3, "lng" to 16.4))
        awaitMain(30_000) { backendText("PUT", "/poi/api/pois", area).contains("\"id\"") }

        // The user's own shop, 0.04° west of the pet: on the map opened again the user zooms in on the pet (double taps) until
        // the places stand apart from it; a finger on a marker opens its details, which close after the up vote (the server
        // counts it) and a report of the other user's place, and after Remove of the user's shop (the server deletes it)
        val shop = backend("POST", "/poi/api/pois", mapOf("name" to "Shop", "poiCategoryId" to 3, "coordinates" to mapOf("lat" to 48.2, "lng" to 16.33)))["id"]
        tap(card(main)!!.findViewById<View>(R.id.beaconHolderMapImageView))
        val again = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val places = again.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment
        awaitMain(30_000) { places.view != null }
        val mapView = places.requireView().findViewById<MapView>(R.id.petMapView)
        var shown: MapboxMap? = null
        mapView.getMapAsync { shown = it }
        fun spot(at: LatLng) = shown!!.projection.toScreenLocation(at)
        fun place(title: String = "Veterinarian"): PointF {
            awaitMain(30_000) { shown?.markers?.any { it.title == title } == true }
            return spot(shown!!.markers.first { it.title == title }.position)
        }
        fun touch(at: PointF) = SystemClock.uptimeMillis().let { time ->
            val origin = IntArray(2).also { mapView.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                again.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, origin[0] + at.x, origin[1] + at.y, 0))
        }
        repeat(20) {
            val place = place()
            val pet = spot(LatLng(48.2, 16.37))
            if (place.x - pet.x < 80) {
                touch(pet)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                touch(pet)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        }
        val details = { places.childFragmentManager.findFragmentByTag("PoiDetails")?.view }
        fun closesAfter(id: Int, title: String = "Veterinarian", then: () -> Unit = {}) {
            touch(place(title))
            awaitMain { details()?.findViewById<View>(id)?.isShown == true }
            tap(details()!!.findViewById(id))
            then()
            awaitMain { details() == null }
        }
        closesAfter(R.id.pinDetailsUpVote)
        awaitMain { Json.map(backend("GET", "/poi/api/pois/melmeno/$vet/details")["votes"])["votesUp"] == 1.0 }
        closesAfter(R.id.pinDetailsReport) {
            awaitMain { ShadowPopupMenu.getLatestPopupMenu() != null }
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.reportPoiOption1)) }
        }
        closesAfter(R.id.pinDetailsRemove, "Pet shop")
        awaitMain { !backendText("PUT", "/poi/api/pois", area).contains("\"$shop\"") }
    }
}
