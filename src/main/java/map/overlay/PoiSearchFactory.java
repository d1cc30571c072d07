/*
 * Builds the POI search request for the visible map area. From the camera bounds, the zoom and the
 * selected category ids, it returns the corners, the centre and a search radius, or null when no
 * search should be made.
 */
package map.overlay;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.bralator.melmeno.poi.dto.PoiSearchParamsDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiSearchFactory {

    @Nullable
    public static final PoiSearchParamsDto createSearchParams(@NotNull LatLngBounds bounds, double currentZoom,
                                                              @NotNull List<Integer> filteredCategories) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        Intrinsics.checkNotNullParameter(filteredCategories, "filteredCategories");
        // No request is built when no category is selected or when the zoom is 4.0 or lower, so
        // callers must handle the null.
        if (filteredCategories.isEmpty() || currentZoom <= 4.0) {
            return null;
        }
        LatLng center = bounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center, "getCenter(...)");
        LatLng northEast = bounds.getNorthEast();
        Intrinsics.checkNotNullExpressionValue(northEast, "getNorthEast(...)");
        LatLng southWest = bounds.getSouthWest();
        Intrinsics.checkNotNullExpressionValue(southWest, "getSouthWest(...)");
        float[] distance = new float[1];
        // Location.distanceBetween writes the distance in meters into distance[0]. Centre to
        // north-east corner is half the visible diagonal, so a circle of that radius reaches the
        // corners.
        Location.distanceBetween(
                center.getLatitude(),
                center.getLongitude(),
                northEast.getLatitude(),
                northEast.getLongitude(),
                distance
        );
        float distanceMeters = distance[0];
        // a non-positive distance falls back to the maximum radius
        int roundedDistance = distanceMeters > 0
                ? Math.min(MathKt.roundToInt(distanceMeters), 40000)
                : 40000;
        // Arguments go in the order south-west, north-east, centre, radius, categories; the
        // category list is passed on as given.
        return new PoiSearchParamsDto(
                toCoordinatesDto(southWest),
                toCoordinatesDto(northEast),
                toCoordinatesDto(center),
                roundedDistance,
                filteredCategories
        );
    }

    private static final CoordinatesDto toCoordinatesDto(LatLng latLng) {
        return new CoordinatesDto(latLng.getLatitude(), latLng.getLongitude());
    }
}
