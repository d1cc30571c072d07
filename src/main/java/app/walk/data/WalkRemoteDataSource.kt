/*
 * Runs each walk-related backend call on the IO dispatcher and passes it through
 * backendRequestHandler.execute, so callers can invoke these suspend functions from any coroutine
 * context. Every method follows the same path: switch to dispatchers.io, ask the Provider for the
 * WalkApi, call one endpoint with the arguments unchanged, and return whatever execute yields. The
 * class keeps no state beyond its injected dependencies and needs no call order.
 */
package app.walk.data

import api.BackendRequestHandler
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.walk.dto.PetDayWalkStatisticsDto
import com.bralator.melmeno.walk.dto.ShareWalkImageDto
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.dto.WalkLocationsDto
import com.bralator.melmeno.walk.dto.WalkUploadDto
import javax.inject.Provider
import kotlinx.coroutines.withContext
import api.walk.WalkApi

/**
 * Holding a Provider rather than a WalkApi means the API is not resolved when this class is built,
 * only when a request is made, and each request asks the Provider again.
 */
class WalkRemoteDataSource(
  private val walkRestService: Provider<WalkApi>,
  private val dispatchers: CoroutineDispatchers,
  private val backendRequestHandler: BackendRequestHandler,
) {

  suspend fun discardWalk(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().discardPetWalks(walkId) }
  }

  suspend fun endWalk(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().endWalk(walkId) }
  }

  suspend fun getDailyWalksStatsForPet(petId: String, dto: TimeShiftDto) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().updateWalkStats(petId, dto) }
  }

  suspend fun getLocationsForWalk(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().getWalkLocations(walkId) }
  }

  suspend fun getWalkShareImage(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().getWalkShareImage(walkId) }
  }

  /**
   * The three paging and filter arguments may be null and are forwarded untouched to getPetWalks,
   * so how a missing page or timestamp is treated is decided there.
   */
  suspend fun getWalksForPet(petId: String, page: Int?, pageSize: Int?, updatedAfter: Long?) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().getPetWalks(petId, page, pageSize, updatedAfter) }
  }

  suspend fun removeWalk(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().getWalk(walkId) }
  }

  suspend fun startWalk(walkId: String) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().startWalk(walkId) }
  }

  /**
   * The map image and the notes both travel as an UpdateStringValueDto passed straight through
   * with the walk id.
   */
  suspend fun updateWalkMapImage(walkId: String, dto: UpdateStringValueDto) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().updateWalkMap(walkId, dto) }
  }

  suspend fun updateWalkNotes(walkId: String, dto: UpdateStringValueDto) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().updateWalkNotes(walkId, dto) }
  }

  /**
   * The walk is sent as a single WalkUploadDto through createWalk, with no walk id argument.
   */
  suspend fun uploadWalk(walk: WalkUploadDto) = withContext(dispatchers.io) {
    backendRequestHandler.execute { walkRestService.get().createWalk(walk) }
  }

}
