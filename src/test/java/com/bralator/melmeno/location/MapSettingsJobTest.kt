package com.bralator.melmeno.location

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.map.settings.MapViewMode
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.settings.MapSettingsViewModelImpl
import com.bralator.melmeno.walk.WalkWiring
import mapsettings.MapSettingsSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J19: in the map settings screen (injected by the app's component) the satellite style is kept for the next visit and handed to the map on closing. */
@RunWith(RobolectricTestRunner::class)
class MapSettingsJobTest {
    @Test
    fun satelliteViewIsKept() = PetBackend(MapWiring.context).use {
        WalkWiring.joinApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun open() = MapSettingsSheet.newInstance().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
        fun modeText(sheet: MapSettingsSheet) = sheet.requireView().findViewById<TextView>(R.id.mapSettingsMapViewModeCurrentValueTextView).text.toString()
        var result: Any? = null
        activity.supportFragmentManager.setFragmentResultListener("MAP_SETTINGS_CLOSE_SETTINGS", activity) { _, extras -> result = extras.getSerializable("MAP_STYLE") }

        val first = open()
        MapWiring.awaitMain { modeText(first) == activity.getString(R.string.MAP_MAP_SETTINGS_DEFAULT_MAP_VIEW) }
        androidx.lifecycle.ViewModelProvider(first, first.viewModelFactory())[MapSettingsViewModelImpl::class.java].mapViewModeItemSelected(R.id.mapModeSatellite)
        MapWiring.awaitMain { modeText(first) == activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW) }
        first.onLeftClicked()
        MapWiring.awaitMain { result != null }
        assertEquals(MapViewMode.SATELITE, result)

        val second = open()
        MapWiring.awaitMain { modeText(second) == activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW) }
        assertEquals(activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW), modeText(second))
    }
}
