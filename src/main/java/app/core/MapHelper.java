/*
 * Prepares Mapbox map data: it converts location DTOs to GeoJSON points, finds their bounding box,
 * and builds a line source plus a round-capped line layer that draws it. The typical order is
 * toPoints, then boundsOf for the camera, then createGeoJsonSource and createLineLayer. The
 * layer's mapboxSourceId must equal the sourceId given to the source. initMapbox must run before
 * any Mapbox map is shown.
 */
package app.core;

import android.content.Context;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.bralator.melmeno.backend.dto.LocationDetailsDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapHelper {
    public static final MapHelper INSTANCE = new MapHelper();

    private MapHelper() {
    }

    /**
     * Walks the points once, seeds all four extremes from the first point and widens them with
     * min/max afterwards. It then builds the bounds from the south-west and north-east corners.
     */
    public final LatLngBounds boundsOf(List<Point> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        // These zero starting values survive only for an empty list, in which case both corners
        // become (0, 0).
        double maxLatitude = 0.0d;
        double minLatitude = 0.0d;
        double minLongitude = 0.0d;
        int count = 0;
        double maxLongitude = 0.0d;
        for (Point point : points) {
            count++;
            double latitude = point.latitude();
            double longitude = point.longitude();
            // Seeding from the first point rather than from zero keeps the bounds correct when all
            // points lie on one side of the equator or meridian. For example, latitudes 10 and 20
            // give 10..20, not 0..20.
            if (count == 1) {
                maxLatitude = latitude;
                minLatitude = maxLatitude;
                minLongitude = longitude;
                maxLongitude = minLongitude;
            } else {
                minLatitude = Math.min(minLatitude, latitude);
                maxLatitude = Math.max(maxLatitude, latitude);
                minLongitude = Math.min(minLongitude, longitude);
                maxLongitude = Math.max(maxLongitude, longitude);
            }
        }
        // Example: points (lat 1, lng 5) and (lat 3, lng 2) give corners (1, 2) and (3, 5).
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(minLatitude, minLongitude)).include(new LatLng(maxLatitude, maxLongitude)).build();
        Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        return bounds;
    }

    public final List<Point> toPoints(List<LocationDetailsDto> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        List<LocationDetailsDto> list = locations;
        // Presizes the list to the input size, or to 10 if the input were not a Collection, and
        // keeps the input order.
        ArrayList<Point> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<LocationDetailsDto> it = list.iterator();
        while (it.hasNext()) {
            LocationDetailsDto locationDetailsDto = it.next();
            // fromLngLat takes longitude first, which is the GeoJSON order. Swapping the arguments
            // would place points at the wrong coordinates.
            result.add(Point.fromLngLat(locationDetailsDto.getLongitude(), locationDetailsDto.getLatitude()));
        }
        return result;
    }

    public final void initMapbox(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Initialises the Mapbox singleton with the access token. This must happen before any map
        // view is created.
        Mapbox.getInstance(context, "YOUR_MAPBOX_ACCESS_TOKEN");
    }

    public final Source createGeoJsonSource(List<Point> points, String sourceId) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // All points form one LineString inside a single-feature collection, so the route is drawn
        // as one connected line in list order.
        return new GeoJsonSource(sourceId, FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))}));
    }

    public final LineLayer createLineLayer(String layerId, String mapboxSourceId, float width, int color) {
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        Intrinsics.checkNotNullParameter(mapboxSourceId, "mapboxSourceId");
        LineLayer lineLayer = new LineLayer(layerId, mapboxSourceId);
        // Round caps and joins smooth the line's ends and corners. Width and colour are passed
        // through unchanged, with the colour as a packed int.
        lineLayer.withProperties(PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(width), PropertyFactory.lineColor(color));
        return lineLayer;
    }
}
