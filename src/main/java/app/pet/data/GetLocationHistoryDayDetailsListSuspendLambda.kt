/*
 * Sends a pet id, a day string and a time-shift payload to the pet service's per-day location
 * history call, and returns the typed response as it comes.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto
import com.bralator.melmeno.location_history.model.TimeShiftDto

suspend fun getLocationHistoryDayDetailsListSuspendLambda(source: PetRemoteDataSource, petId: String, day: String, dto: TimeShiftDto): ApiResponse<LocationHistoryLocationDto> {
  return source.getPetRestService().get()
      .updateLocationHistoryForDay(petId, day, dto)
}
