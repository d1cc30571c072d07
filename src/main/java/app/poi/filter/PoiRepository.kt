/*
 * Combines a remote source for points of interest with a local category store. fetchPoiCategories
 * has to have run first, because it fills the store. getAllPois and toPoiForMap resolve each
 * item's category id through that store and drop any item whose category is missing. Filter
 * choices are read from and saved to the same store, and clearCache empties it. Remote calls
 * receive the locale as a language_country string.
 */
package app.poi.filter

import kotlinx.coroutines.withContext

import app.core.ApiResult
import app.core2.CoroutineDispatchers

import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.poi.dto.NewPoiDto
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto
import com.bralator.melmeno.poi.dto.PoiDto
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto
import com.bralator.melmeno.poi.dto.PoiType

import java.util.Locale

class PoiRepository(
    private val poiRemoteDataSource: PoiRemoteDataSource,
    private val poiLocalDataSource: PoiCategoryFilterStore,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun fetchPoiCategories(locale: Locale = Locale.getDefault()): ApiResult<Unit> =
        withContext(dispatchers.io) {
            // The ApiResult carries Unit, and inside map the fetched list's data is handed to the
            // local store.
            poiRemoteDataSource.getPoiCategories(locale.toLocaleTag()).map {
                poiLocalDataSource.setPoiCategories(it.data)
            }
        }

    suspend fun getAllPois(params: PoiSearchParamsDto): ApiResult<List<PoiForMap>> =
        withContext(dispatchers.computation) {
            poiRemoteDataSource.getAllPois(params)
                .map { dto ->
                    dto.data.mapNotNull {
                        // mapNotNull drops items whose category id is not in the store. For
                        // example, three items, one with an unknown id, give two entries. poiType
                        // is copied from each item here, unlike toPoiForMap.
                        poiLocalDataSource.getCategoryAt(it.poiCategoryId)?.let { category ->
                            PoiForMap(
                                poiType = it.poiType,
                                poiCategory = category,
                                coordinates = it.coordinates,
                                id = it.id
                            )
                        }
                    }.toList()
                }
        }

    suspend fun fetchPoiById(id: String): ApiResult<Unit> =
        poiRemoteDataSource.deletePoi(id)

    fun getPoiCategories() = poiLocalDataSource.getCanAddCategories()

    fun getFilterableCategories(): List<PoiCategoryInfoDto> =
        poiLocalDataSource.getCanFilterCategories()

    fun getCachedCategories(): List<FilterPoiCategory> = poiLocalDataSource.getFilterCategories()

    fun getCachedCategoryIds(): List<Int> = poiLocalDataSource.getSelectedIds()

    fun saveCategory(poiCategory: FilterPoiCategory) =
        poiLocalDataSource.saveFilter(poiCategory)

    fun clearCache() = poiLocalDataSource.clear()

    suspend fun fetchMelmenoPoiDetails(id: String, locale: Locale = Locale.getDefault()) =
        poiRemoteDataSource.getMelmenoPoiDetails(id, locale.toLocaleTag())

    suspend fun fetchYelpPoiDetails(id: String, locale: Locale = Locale.getDefault()) =
        poiRemoteDataSource.getYelpPoiDetails(id, locale.toLocaleTag())

    suspend fun fetchPoiVoteSummary(id: String) = poiRemoteDataSource.voteUpPoi(id)

    suspend fun fetchPoiVoteDetails(id: String) = poiRemoteDataSource.voteDownPoi(id)

    suspend fun createPoi(dto: NewPoiDto) = poiRemoteDataSource.createPoi(dto)

    /**
     * Always tagged MELMENO; returns null when the category id is unknown locally.
     */
    fun toPoiForMap(poiDto: PoiDto): PoiForMap? =
        poiLocalDataSource.getCategoryAt(poiDto.poiCategoryId)?.let { category ->
            PoiForMap(
                poiType = PoiType.MELMENO,
                poiCategory = category,
                coordinates = poiDto.coordinates,
                id = poiDto.id
            )
        }

    /**
     * Joins language and country with an underscore. Locale("en", "US") gives "en_US", and a
     * locale with no country gives "en_".
     */
    private fun Locale.toLocaleTag() = "${language}_$country"
}
