/*
 * Bundles category lists for points of interest with a SparseArray keyed by integer; every field
 * defaults to empty for an empty-state instance.
 */
package app.poi.filter

import android.util.SparseArray

import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto

internal class PoiCategoryLists(
    val allPoiCategories: List<PoiCategoryInfoDto> = emptyList(),
    val poiCategoriesCanBeAdded: List<PoiCategoryInfoDto> = emptyList(),
    val poiCategoriesCanBeFiltered: List<PoiCategoryInfoDto> = emptyList(),
    val poiCategoriesMap: SparseArray<PoiCategoryInfoDto> = SparseArray(0)
)
