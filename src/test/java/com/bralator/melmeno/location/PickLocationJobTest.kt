package com.bralator.melmeno.location

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.provider.SocialLocationFragment
import app.provider.SocialLocationViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J34: in the location picker opened for the home location, the confirmed place is saved as the user's home and handed back (result code 90).
 * The map step (camera centre reverse-geocoded by Mapbox) can't run here (map GL, Mapbox's server): the test hands in its answer.
 */
@RunWith(RobolectricTestRunner::class)
class PickLocationJobTest : LostFoundJob() {
    @Test
    fun confirmedPlaceBecomesHome() {
        val userId = signUp("hal@example.org", "Hal Berg")
        val intent = Intent(app, LocationActivity::class.java).putExtra("locationType", LocationActivity.LocationType.HOME.ordinal)
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.locationContainer) as SocialLocationFragment
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[SocialLocationViewModel::class.java]
        // Confirming the map's center reverse-geocodes it through Mapbox (no map renders here, no Mapbox server): its answer.
        val place = CarmenFeature.fromJson("""{"type":"Feature","id":"address.1","text":"Hauptstrasse 1","place_name":"Hauptstrasse 1, 1010 Wien",
            "center":[16.37,48.2],"geometry":{"type":"Point","coordinates":[16.37,48.2]},"properties":{}}""")
        (viewModel.geocodedLocation as MutableLiveData).value = place

        awaitMain(30_000) { activity.isFinishing }
        assertEquals(LocationActivity.RESULT_CODE, shadowOf(activity).resultCode)
        val home = shadowOf(activity).resultIntent.getParcelableExtra<LocationDto>("location")!!
        assertEquals("Hauptstrasse 1, 1010 Wien", home.name)
        assertEquals(48.2, home.details.latitude, 1e-9)
        assertEquals("Hauptstrasse 1, 1010 Wien", (server.users.get(userId).location as Map<*, *>)["name"])
    }
}
