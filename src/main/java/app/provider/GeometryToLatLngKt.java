/*
 * Converts a geocoding CarmenFeature into a LatLng, starting from latitude 0 and longitude 0 and
 * overwriting both from the feature's geometry when one is present.
 */
package app.provider;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GeometryToLatLngKt {
   @NotNull
   public static final LatLng toLatLng(@NotNull CarmenFeature feature) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      LatLng latLng = new LatLng(0.0D, 0.0D);
      Geometry geometry = feature.geometry();
      if (geometry != null) {
         // The geometry must be a Point, since it is cast without a type check.
         Point point = (Point)geometry;
         latLng.setLatitude(point.latitude());
         latLng.setLongitude(point.longitude());
      }

      return latLng;
   }
}
