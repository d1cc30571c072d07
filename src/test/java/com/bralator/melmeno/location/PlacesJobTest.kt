package com.bralator.melmeno.location

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.di2.DaggerAppComponent
import app.petmap.PetMapFragment
import app.poi.details.PoiDetailsFragment
import app.poi.filter.PoiRepository
import app.poi2.AddPoiDetailsFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J20: over the pet map, a place added in the add-place sheet is found in the map's area; its details sheet names it and its up-vote counts. */
@RunWith(RobolectricTestRunner::class)
class PlacesJobTest : LostFoundJob() {
    @Test
    fun addFindShowAndVote() {
        signUp("uma@example.org", "Uma Reed")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        component.inject(app) // the screens below are injected by the component whose repository the test reads
        val activity = Robolectric.buildActivity(PetMapActivity::class.java, PetMapActivity.createIntent(app, MapWiring.pet(this, petId))).setup().get()
        val map = activity.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment

        // The place categories, as the main screen fetches them when it starts.
        @Suppress("UNCHECKED_CAST")
        val places = (DaggerAppComponent::class.java.getDeclaredField("poiRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<PoiRepository>).get()
        onIo { places.fetchPoiCategories() }
        val add = AddPoiDetailsFragment.newInstance(CoordinatesDto(48.2, 16.37))
        add.show(map.childFragmentManager, "addPoi")
        val categories = { add.view?.findViewById<RecyclerView>(R.id.addPinDetailCategories) }
        MapWiring.awaitMain { (categories()?.adapter?.itemCount ?: 0) > 0 }
        // The sheet's dialog window is not laid out here: lay the list out as a frame would.
        categories()!!.apply { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 320, measuredHeight) }
        add.requireView().findViewById<EditText>(R.id.addPinDetailName).setText("Bark Park")
        val dogPark = categories()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dog park", dogPark.findViewById<TextView>(R.id.addPinCategoryName).text.toString())
        dogPark.performClick()
        add.requireView().findViewById<View>(R.id.addPinDetailButton).performClick()

        val area = PoiSearchParamsDto(CoordinatesDto(48.1, 16.3), CoordinatesDto(48.3, 16.4), CoordinatesDto(48.2, 16.35), 10, places.getCachedCategoryIds())
        fun found() = (onIo { places.getAllPois(area) } as ApiResult.Success).data
        MapWiring.awaitMain { found().isNotEmpty() }

        val details = PoiDetailsFragment.newInstance(found().single())
        details.show(map.childFragmentManager, "poiDetails")
        val name = { details.view?.findViewById<TextView>(R.id.pinDetailsName)?.text.toString() }
        MapWiring.awaitMain { name() == "Bark Park" }
        assertEquals("Bark Park", name())
        details.requireView().findViewById<View>(R.id.pinDetailsUpVote).performClick()
        fun votesUp() = (backend("GET", "/poi/api/pois/melmeno/${found().single().id}/details")["votes"] as Map<*, *>)["votesUp"]
        MapWiring.awaitMain { (votesUp() as Number).toInt() == 1 }
        assertEquals(1, (votesUp() as Number).toInt())
    }
}
