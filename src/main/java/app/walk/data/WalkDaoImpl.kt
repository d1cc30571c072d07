package app.walk.data

import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.bralator.common.room.MelmenoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** WalkDao over the walks and walk_locations tables of the app database; each call runs on the IO dispatcher. */
class WalkDaoImpl(private val database: MelmenoDatabase) : WalkDao {
    private val dao: WalkDao2
        get() = database.walkDao

    override suspend fun saveWalk(walk: WalkLocalDto) = io { dao.insertWalk(walk); Unit }

    override suspend fun updateWalk(walk: WalkLocalDto) = io { dao.updateWalks(walk) }

    override suspend fun removeWalk(walk: WalkLocalDto) = io { dao.deleteWalk(walk) }

    override suspend fun getWalksForPetLocally(petId: String): List<WalkLocalDto> = io { dao.getUploadedWalks(petId) }

    override suspend fun getLocalWalksForPet(petId: String): List<WalkLocalDto> = io { dao.getUnuploadedWalks(petId) }

    override suspend fun getAllLocalWalks(): List<WalkLocalDto> = io { dao.getUnfinishedWalks() }

    override suspend fun saveLocation(location: WalkLocation) = io { dao.insertLocations(location) }

    override suspend fun saveLocalLocations(locations: List<WalkLocation>) = io { dao.insertLocations(*locations.toTypedArray()) }

    override suspend fun getLocalLocations(walkId: String): List<WalkLocation> = io { dao.getLocations(walkId) }

    override suspend fun getLocalLocation(walkId: String): WalkLocation? = io { dao.getLatestLocation(walkId) }

    override suspend fun removeLocationsForWalk(walkId: String) = io { dao.deleteLocationsForWalk(walkId) }

    override suspend fun clearLocalLocations(walkId: String) = io { dao.deleteLocationsForWalk(walkId) }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
