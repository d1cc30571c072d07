package com.bralator.melmeno.location

import app.core.ApiResult
import app.location2.LocationManager2
import app.pet.PetBackend
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.location_history.LocationHistoryViewModel
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: the days on which the pet's tag was seen, then one day's sightings on the list and the map. */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryJobTest {
    @Test
    fun daysThenOneDaysSightings() = PetBackend(MapWiring.context).use { backend ->
        val pets = backend.repository
        val pet = (runBlocking(Dispatchers.IO) { pets.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        runBlocking(Dispatchers.IO) {
            pets.addTagToPet(pet.id, TagCreateDto(TagIdDto(1, 77), "1.0", "1.0"))
            for (lat in listOf(48.20, 48.21)) pets.sendTagStoreLocationRequest(1, 77, LocationDetailsDto(lat, 16.37, 5.0, 0.0, System.currentTimeMillis()))
        }
        val history = LocationHistoryViewModel(MapWiring.context, pets, backend.users, LocationManager2(MapWiring.context), backend.features)
        history.saveLocation("Bo", pet.id, null, null)
        val days = PetBackend.await(history.observeLocationList()) { history.initialize() }
        assertEquals(listOf(2), days.map { it.locationsCount })

        val open = PetBackend.await(history.navigationEvent()) { history.onDayClicked(0) }
        assertEquals(days[0].day.id, (open.destination as FragmentCommand.OpenDay).id)
        val sightings = PetBackend.await(history.observeHistoryList()) { history.onResume() }
        assertEquals(3, sightings.size) // two sightings and the footer
        assertEquals(2, history.observeRouteLines().value!!.size)
    }
}
