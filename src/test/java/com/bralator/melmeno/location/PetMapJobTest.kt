package com.bralator.melmeno.location

import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: the map follows the pet to where it was last seen, with its bottom bar; a refresh reads the pet from the server. */
@RunWith(RobolectricTestRunner::class)
class PetMapJobTest : LostFoundJob() {
    @Test
    fun mapFollowsThePet() {
        signUp("pia@example.org", "Pia Moss")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        val pet = object : PetInfo() { init { id = petId; name = "Bo"; latitude = 48.2; longitude = 16.37 } }

        val map = viewModel(PetMapViewModelImpl::class.java)
        val shown = await(map.markersState()) { map.updatePet(pet, true) }
        assertEquals(LatLng(48.2, 16.37), shown.latLng)
        assertEquals("Bo", map.poiCategories().value!!.petInfo.name)

        map.reloadPets()
        awaitMain(30_000) { map.currentPet().value?.petDetailsDto != null }
        assertEquals(petId, map.currentPet().value!!.petDetailsDto.id)
    }
}
