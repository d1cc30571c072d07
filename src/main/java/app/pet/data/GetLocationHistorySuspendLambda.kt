/*
 * Requests a pet's location history from the pet service, passing the time-shift payload along,
 * and returns the response as it comes.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.location_history.model.LocationHistoryDto
import com.bralator.melmeno.location_history.model.TimeShiftDto

suspend fun getLocationHistorySuspendLambda(source: PetRemoteDataSource, petId: String, dto: TimeShiftDto): ApiResponse<LocationHistoryDto> {
  return source.getPetRestService().get()
      .fetchLocationHistory(petId, dto)
}
