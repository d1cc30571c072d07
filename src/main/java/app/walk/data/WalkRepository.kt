package app.walk.data

import app.core.ApiResult
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.walk.dto.PetDayWalkStatisticsDto
import com.bralator.melmeno.walk.dto.ShareWalkImageDto
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.dto.WalkLocationsDto
import com.bralator.melmeno.walk.dto.WalkUploadDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads try the server first and fall back to the local store. Remote successes are written
 * through to the local store.
 */
class WalkRepository(private val walkRemoteDataSource: WalkRemoteDataSource, private val walkLocalDataSource: WalkLocalDataSource){

    //region REMOTE
    suspend fun getWalksForPet(petId: String, page:Int?, page_size:Int?, since:Long? = null): ApiResult<ListOfDtos<AltaFenDto>> {

        val result:ApiResult<ListOfDtos<AltaFenDto>> = walkRemoteDataSource.getWalksForPet(petId, page, page_size, since)
        if(result is ApiResult.Success){
            //RemoteDataSource has succeeded in getting walks from the server, so store them in local db
            val walkDtos = result.data.data

            // Each walk is stored before the result is returned, so local reads after this call
            // already include this page.
            walkDtos.forEach {
                walkLocalDataSource.saveWalk(WalkLocalDto(it))
            }

            return result
        }
        else if(result is ApiResult.Failure){
            //if we fail remotely, return what we have locally, populating DTOs from DB objects
            val walkDataLocally = walkLocalDataSource.getWalksForPetLocally(petId)

            // A null or empty local list passes the original Failure through unchanged, so the
            // caller still sees the remote error.
            if(walkDataLocally.isNullOrEmpty()){
                //return remote failure object since there is no local data
                return result
            }
            else{
                /*
                If page is not 0 (or is null), return an empty list.
                Only if page == 0 do we return every walk saved locally.
                 */

                val walksToReturn = mutableListOf<AltaFenDto>()
                val firstPage = 0
                // Only page 0 gets the local cache, and it gets every saved walk, whatever
                // page_size or since asked for. Any other page, or a null page, gets an empty
                // list, which lets a caller that keeps paging stop there. This branch returns
                // Success either way, so the caller cannot tell cached data from server data.
                if(page != null && page == firstPage){
                    walkDataLocally.forEach {
                        walksToReturn.add(AltaFenDto(it))
                    }
                }


                val returnDTOs = ListOfDtos(walksToReturn)
                return  ApiResult.Success(returnDTOs)
            }
        }

        /*
        Reached only if the result is neither Success nor Failure.
         */
        return result
    }

    fun startWalk(petId:String){
        // The request runs in a new scope that is not tied to the caller, and its result is
        // dropped. This returns before the request is sent.
        CoroutineScope(Dispatchers.IO).launch {// start coroutine
            walkRemoteDataSource.startWalk(petId)         // send request
        }
    }

    fun endWalk(petId: String){
        CoroutineScope(Dispatchers.IO).launch {// start coroutine
            walkRemoteDataSource.endWalk(walkId = petId)         // send request
        }
    }

    suspend fun uploadWalk(walk: WalkUploadDto): ApiResult<AltaFenDto> {
        return walkRemoteDataSource.uploadWalk(walk)
    }

    suspend fun getLocationsForWalk(walkId: String): ApiResult<WalkLocationsDto> {
        val result = walkRemoteDataSource.getLocationsForWalk(walkId = walkId)
        if(result is ApiResult.Success){//can get locations from server so save them locally and return
            val locations = result.data.locations
            val locationsToSave = mutableListOf<WalkLocation>()
            locations.forEach {
                // Each server location is tagged with this walkId so getLocalLocations(walkId)
                // finds it when the server fails later.
                locationsToSave.add(WalkLocation(it, walkId))
            }
            walkLocalDataSource.saveLocalLocations(locations = locationsToSave)
            return result
        }
        else if(result is ApiResult.Failure){//can't get locations from server so get them locally & return them
            val locationsLocally = walkLocalDataSource.getLocalLocations(walkId = walkId)
            // A null or empty local list returns the server Failure instead of an empty Success.
            if(locationsLocally.isNullOrEmpty()){//there are no locally saved locations, so return the failure object
                return result
            }
            else{
                val locations:MutableList<LocationDetailsDto> = mutableListOf()
                locationsLocally.forEach {
                    locations.add(LocationDetailsDto(it))
                }

                val mapped = WalkLocationsDto(locations, walkId)
                return ApiResult.Success(mapped)
            }
        }
        //if the result is of another type, return it as is
        return result
    }

    //endregion REMOTE

    //region LOCAL
    fun saveWalkLocally(walkLocalDto:WalkLocalDto): Job {
        // A new scope is used for each call. Join the returned Job before reading the walk back.
        return CoroutineScope(Dispatchers.IO).launch {
            walkLocalDataSource.saveWalk(walkLocalDto)
        }
    }

    suspend fun getLocalLocation(walkLocationId:String): WalkLocation? {
        return walkLocalDataSource.getLocalLocation(walkLocationId)
    }

    suspend fun getLocalWalksForPet(petId:String):List<WalkLocalDto>{
        return walkLocalDataSource.getLocalWalksForPet(petId)
    }

    fun updateWalkLocally(walkLocalDto: WalkLocalDto): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            walkLocalDataSource.updateWalk(walkLocalDto)
        }
    }

    /**
     * The returned Job lets a caller join to wait until both removals finish.
     */
    suspend fun removeWalkFromLocalStorage(walkLocalDto: WalkLocalDto): Job {
        return CoroutineScope(Dispatchers.IO).launch{
            walkLocalDataSource.removeWalk(walkLocalDto)
            // Both removals run in order in one coroutine, so the walk row goes first and then its
            // locations. If the first call throws, the locations are left.
            walkLocalDataSource.removeLocationsForWalk(walkId = walkLocalDto.id)
        }
    }

    suspend fun saveLocalLocation(walkLocation: WalkLocation){
        walkLocalDataSource.saveLocation(walkLocation)
    }

    suspend fun clearLocalLocations(walkId: String){
        return walkLocalDataSource.clearLocalLocations(walkId)
    }

    suspend fun getLocalLocations(walkId: String): List<WalkLocation> {
        return walkLocalDataSource.getLocalLocations(walkId)
    }


    suspend fun getAllLocalWalks(): List<WalkLocalDto> {
        return(walkLocalDataSource.getAllLocalWalks())
    }
    //endregion LOCAL

    suspend fun deleteWalk(walkId: String): ApiResult<Unit>{

        return walkRemoteDataSource.discardWalk(walkId)

    }

    suspend fun syncWalk(walkId: String): ApiResult<Unit>{

        return walkRemoteDataSource.removeWalk(walkId)
    }

    suspend fun shareWalkImage(walkId: String): ApiResult<ShareWalkImageDto> {
        return walkRemoteDataSource.getWalkShareImage(walkId)
    }

    suspend fun updateWalkValue(walkId: String, update:UpdateStringValueDto):ApiResult<AltaFenDto>{
        return walkRemoteDataSource.updateWalkMapImage(walkId, update)
    }

    suspend fun patchWalkValue(walkId: String, update:UpdateStringValueDto):ApiResult<AltaFenDto>{
        return walkRemoteDataSource.updateWalkNotes(walkId, update)
    }

    suspend fun getPetDayStatistics(petId: String, timeShift:TimeShiftDto):ApiResult<PetDayWalkStatisticsDto>{
        return walkRemoteDataSource.getDailyWalksStatsForPet(petId,timeShift)
    }
}
