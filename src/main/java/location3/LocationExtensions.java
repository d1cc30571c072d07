/*
 * Converts a LocationDetailsDto to a Mapbox LatLng, and an Android Location to a
 * LocationDetailsDto. Both reject a null receiver through Intrinsics.
 */
package location3;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.bralator.melmeno.backend.dto.LocationDetailsDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Conversions between location types.
 */
public final class LocationExtensions {

    public static final LatLng toLatLng(LocationDetailsDto location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        // Only latitude and longitude are copied. Accuracy, altitude and time in the DTO are
        // dropped.
        LatLng latLng = new LatLng();
        latLng.setLatitude(location.getLatitude());
        latLng.setLongitude(location.getLongitude());
        return latLng;
    }

    public static final LocationDetailsDto toLocationDetails(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        // Arguments follow the DTO's constructor order: latitude, longitude, accuracy, altitude,
        // then the fix time from getTime() in epoch milliseconds.
        return new LocationDetailsDto(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getAltitude(), location.getTime());
    }
}
