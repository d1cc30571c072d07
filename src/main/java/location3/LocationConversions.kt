@file:JvmName("LocationConversions")

package location3

import android.location.Location
import app.provider.GeometryToLatLngKt
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.mapboxsdk.geometry.LatLng

/** The Kotlin form of [LocationExtensions.toLocationDetails], for the Kotlin callers. */
fun Location.toLocationDetails(): LocationDetailsDto = LocationExtensions.toLocationDetails(this)

/** The Kotlin form of [LocationExtensions.toLatLng]. */
fun LocationDetailsDto.toLatLng(): LatLng = LocationExtensions.toLatLng(this)

/** The Kotlin form of [GeometryToLatLngKt.toLatLng]: a geocoding result's point. */
fun CarmenFeature.toLatLng(): LatLng = GeometryToLatLngKt.toLatLng(this)
