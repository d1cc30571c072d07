/*
 * Pairs a map source id with a GeoJSON FeatureCollection. The collection is either given directly
 * or built from POIs, as one Point feature per POI in list order. It is stored by reference, and
 * both getters return that same instance.
 */
package map.overlay;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.bralator.melmeno.poi.data.PoiForMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GeoSource {

    @NotNull
    private final String sourceId;

    @NotNull
    private final FeatureCollection points;

    /**
     * Null checks run before assignment, so a null id or collection fails at construction with an
     * exception naming the parameter.
     */
    public GeoSource(@NotNull String sourceId, @NotNull FeatureCollection points) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(points, "points");
        this.sourceId = sourceId;
        this.points = points;
    }

    @NotNull
    public final FeatureCollection getPoints() {
        return this.points;
    }

    /** The same features; the map's layer code reads them under this name. */
    @NotNull
    public final FeatureCollection getFeatureCollection() {
        return this.points;
    }

    @NotNull
    public final String getSourceId() {
        return this.sourceId;
    }

    /**
     * Features carry geometry only: no POI fields become feature properties, so only position
     * reaches the map by this path.
     */
    public GeoSource(@NotNull List<PoiForMap> poisForMap, @NotNull String sourceId) {
        this(sourceId, toFeatureCollection(poisForMap));
    }

    // missing coordinates are placed at 0.0
    private static FeatureCollection toFeatureCollection(List<PoiForMap> poisForMap) {
        ArrayList<Feature> features = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(poisForMap, 10));
        for (PoiForMap poiForMap : poisForMap) {
            Double lng = poiForMap.getCoordinates().getLng();
            double longitude = lng != null ? lng : 0.0;
            Double lat = poiForMap.getCoordinates().getLat();
            double latitude = lat != null ? lat : 0.0;
            // Example: lng 12.5 with lat null gives Point.fromLngLat(12.5, 0.0); longitude comes
            // first, as GeoJSON orders it.
            features.add(Feature.fromGeometry(Point.fromLngLat(longitude, latitude)));
        }
        FeatureCollection collection = FeatureCollection.fromFeatures(features);
        Intrinsics.checkNotNullExpressionValue(collection, "fromFeatures(...)");
        return collection;
    }
}
