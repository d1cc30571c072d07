package com.bralator.melmeno.location

import androidx.room.Room
import app.map.settings.MapSettingsRepositoryImpl
import app.map.settings.MapViewMode
import backend.BackendServer
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.settings.MapSettingsViewModelImpl
import com.bralator.melmeno.social.SocialWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the map style chosen in the settings is stored for the user and comes back on the next visit and in the result. */
@RunWith(RobolectricTestRunner::class)
class MapSettingsJobTest {
    @Test
    fun satelliteViewIsKept() {
        val server = BackendServer.start()
        try {
            MapWiring.signUp("ned@example.org", "Ned Pole")
            val db = Room.inMemoryDatabaseBuilder(MapWiring.context, MelmenoDatabase::class.java).allowMainThreadQueries().build()
            fun open() = MapSettingsViewModelImpl(MapSettingsRepositoryImpl(MapWiring.userRepository(), db.mapSettingsDao),
                SocialWiring.socialRepository()).also { it.onViewReady() }
            val first = open()
            MapWiring.awaitMain { first.observeToasts().value != null }
            assertEquals(R.string.MAP_MAP_SETTINGS_DEFAULT_MAP_VIEW, first.observeToasts().value!!.textRes)
            first.mapViewModeItemSelected(R.id.mapModeSatellite)
            MapWiring.awaitMain { first.observePetLocations().value?.viewMode == MapViewMode.SATELITE }
            first.navigateBack()
            MapWiring.awaitMain { first.baseResultEvents.value != null }
            assertEquals(MapViewMode.SATELITE, first.baseResultEvents.value!!.extras.getSerializable("MAP_STYLE"))

            val second = open()
            MapWiring.awaitMain { second.observeToasts().value != null }
            assertEquals(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW, second.observeToasts().value!!.textRes)
        } finally {
            server.stop()
        }
    }
}
