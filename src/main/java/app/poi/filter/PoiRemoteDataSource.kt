/*
 * Wraps the POI backend endpoints as suspend functions that each return an ApiResult. Every method
 * follows the same path: withContext moves the work to dispatchers.computation,
 * backendRequestHandler.request receives a block, and that block takes a service from its
 * dagger.Lazy holder and calls one endpoint. Category lookups use the category service, and every
 * other call uses the POI service. No state is kept between calls beyond the injected
 * dependencies.
 */
package app.poi.filter

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.poi.PoiApi
import app.poi.PoiCategoryApi
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.poi.dto.NewPoiDto
import com.bralator.melmeno.poi.dto.MelmenoPoiDetailsDto
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto
import com.bralator.melmeno.poi.dto.PoiDto
import com.bralator.melmeno.poi.dto.PoiForMapDto
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto
import com.bralator.melmeno.poi.dto.PoiVoteDetailsDto
import com.bralator.melmeno.poi.dto.YelpPoiDetailsDto
import kotlinx.coroutines.withContext

/**
 * Both services are held as dagger.Lazy, so neither is created until a method first calls get(),
 * and later get() calls return that same instance.
 */
class PoiRemoteDataSource(
    private val poiCategoriesRestService: dagger.Lazy<PoiCategoryApi>,
    private val poiRestService: dagger.Lazy<PoiApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * withContext suspends the caller until the request block finishes, returns its ApiResult as
     * is, and leaves the caller on its own dispatcher afterwards.
     */
    suspend fun createPoi(dto: NewPoiDto): ApiResult<PoiDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            // The service is taken from its lazy holder inside the request block, so it is built
            // on the first request, not at construction.
            poiRestService.get().createPoi(dto)
        }
    }

    suspend fun deletePoi(id: String): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            poiRestService.get().deletePoi(id)
        }
    }

    /**
     * The result depends on params because this calls the search endpoint, and no unfiltered fetch
     * happens here.
     */
    suspend fun getAllPois(params: PoiSearchParamsDto): ApiResult<ListOfDtos<PoiForMapDto>> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            poiRestService.get().searchPois(params)
        }
    }

    suspend fun getMelmenoPoiDetails(id: String, secondId: String): ApiResult<MelmenoPoiDetailsDto> = withContext(dispatchers.computation){
        backendRequestHandler.request {
            poiRestService.get().getMelmenoPoiDetails(id, secondId)
        }
    }

    /**
     * Only this method uses the category service, and query is forwarded without trimming or an
     * empty check.
     */
    suspend fun getPoiCategories(query: String): ApiResult<ListOfDtos<PoiCategoryInfoDto>> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            poiCategoriesRestService.get().getPoiCategories(query)
        }
    }

    /**
     * This takes the same two ids as getMelmenoPoiDetails but calls the Yelp details endpoint.
     */
    suspend fun getYelpPoiDetails(id: String, secondId: String): ApiResult<YelpPoiDetailsDto> = withContext(dispatchers.computation){
        backendRequestHandler.request {
            poiRestService.get().getYelpPoiDetails(id, secondId)
        }
    }

    /**
     * The vote details come from the service response, and nothing is counted locally.
     */
    suspend fun voteDownPoi(id: String): ApiResult<PoiVoteDetailsDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            poiRestService.get().voteDownPoi(id)
        }
    }

    suspend fun voteUpPoi(id: String): ApiResult<PoiVoteDetailsDto> = withContext(dispatchers.computation){
        backendRequestHandler.request {
            poiRestService.get().voteUpPoi(id)
        }
    }
}
