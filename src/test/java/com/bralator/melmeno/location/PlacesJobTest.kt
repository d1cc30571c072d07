package com.bralator.melmeno.location

import app.pet.PetBackend
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.pet_map.add_poi_details.AddPoiDetailsViewModelImpl
import com.bralator.melmeno.pet_map.poi_details.melmeno_poi.MelmenoPoiDetailsViewModelImpl
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto
import app.core.ApiResult
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ZendeskRepository
import zendesk.support.Support

/** J20: a place added on the map is found by the category filter, its details load and an up-vote counts. */
@RunWith(RobolectricTestRunner::class)
class PlacesJobTest {
    @Test
    fun addFilterShowAndVote() = PetBackend(MapWiring.context).use { backend ->
        MapWiring.signUp("uma@example.org", "Uma Reed")
        val repository = MapWiring.poiRepository()
        runBlocking { repository.fetchPoiCategories() }

        val add = AddPoiDetailsViewModelImpl(repository)
        add.moveToCoordinates(CoordinatesDto(48.2, 16.37))
        add.loadCategories()
        add.openPoiCategory("Bark Park")
        add.selectPoiCategory(add.observePoiCategories().value!!.first { it.name == "Dog park" })
        add.showLoading()
        MapWiring.awaitMain { add.observeSelectedPoi().value != null }

        val area = PoiSearchParamsDto(CoordinatesDto(48.1, 16.3), CoordinatesDto(48.3, 16.4), CoordinatesDto(48.2, 16.35), 10, repository.getCachedCategoryIds())
        val found = (runBlocking { repository.getAllPois(area) } as ApiResult.Success).data
        assertEquals(listOf(add.observeSelectedPoi().value!!.id), found.map { it.id })

        val providers = Support.INSTANCE.provider()
        val details = MelmenoPoiDetailsViewModelImpl(MelmenoApplication(), repository,
            ZendeskRepository(EventBus(), providers.helpCenterProvider(), providers.requestProvider(), providers.uploadProvider(), backend.analytics))
        details.selectPoi(found[0])
        details.onResume()
        MapWiring.awaitMain { details.dialogCommands.value != null }
        assertEquals("Bark Park", details.dialogCommands.value!!.text)
        details.goBack()
        MapWiring.awaitMain { details.baseCloseEvents.value != null }
        val votes = (runBlocking { repository.fetchMelmenoPoiDetails(found[0].id) } as ApiResult.Success).data.votes
        assertEquals(1, votes.votesUp)
    }
}
