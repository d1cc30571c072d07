/*
 * Builds one GeoSource per POI category. It keeps only the POIs whose category name maps to the
 * requested category and labels the result with a fixed source id for that category.
 */
package map.overlay;

import com.bralator.melmeno.poi.data.PoiForMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PoiSourceFactory {

    @NotNull
    public static final GeoSource createSource(@NotNull PoiCategory poiCategory, @NotNull List<PoiForMap> pois) {
        Intrinsics.checkNotNullParameter(poiCategory, "poiCategory");
        Intrinsics.checkNotNullParameter(pois, "pois");
        String sourceId = getSourceId(poiCategory);
        List<PoiForMap> filteredPois = new ArrayList<>();
        for (PoiForMap poi : pois) {
            // Each POI's name is mapped again on every call, so building all eight sources maps
            // each name eight times. A POI whose name maps to UNKNOWN is kept only when UNKNOWN
            // itself is requested.
            if (PoiCategoryMapper.fromName(poi.getPoiCategory().getName()) == poiCategory) {
                filteredPois.add(poi);
            }
        }
        // An empty match still yields a source, with an empty collection, under the category's id.
        return new GeoSource(filteredPois, sourceId);
    }

    @NotNull
    public static final String getSourceId(@NotNull PoiCategory poiCategory) {
        Intrinsics.checkNotNullParameter(poiCategory, "poiCategory");
        // The eight named categories get distinct ids, so each can back its own map source.
        switch (poiCategory) {
            case MELMENO_RETAILER:
                return "melmeno-retailer-source";
            case PET_HAZARD:
                return "pet-hazard-source";
            case DOG_PARK:
                return "dog-park-source";
            case PET_STORE:
                return "pet-store-source";
            case PET_HOSPITAL:
                return "pet-hospital-source";
            case VET:
                return "vet-source";
            case GROOMER:
                return "groomer-source";
            case SHELTER:
                return "shelter-source";
            case UNKNOWN:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
