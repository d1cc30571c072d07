package app.walk.data

import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation

/** The walks and walk locations kept on the device (WalkRepository's local side). */
interface WalkLocalDataSource {
    suspend fun saveWalk(walk: WalkLocalDto)
    suspend fun updateWalk(walk: WalkLocalDto)
    suspend fun removeWalk(walk: WalkLocalDto)
    /** Walks of the pet that came from the server. */
    suspend fun getWalksForPetLocally(petId: String): List<WalkLocalDto>
    /** Walks of the pet recorded here and not uploaded yet. */
    suspend fun getLocalWalksForPet(petId: String): List<WalkLocalDto>
    /** Walks recorded here that were never finished. */
    suspend fun getAllLocalWalks(): List<WalkLocalDto>
    suspend fun saveLocation(location: WalkLocation)
    suspend fun saveLocalLocations(locations: List<WalkLocation>)
    suspend fun getLocalLocations(walkId: String): List<WalkLocation>
    /** The walk's latest stored location, or null before the first. */
    suspend fun getLocalLocation(walkId: String): WalkLocation?
    suspend fun removeLocationsForWalk(walkId: String)
    suspend fun clearLocalLocations(walkId: String)
}
