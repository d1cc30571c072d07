package app.mention

import app.provider.GeometryToLatLngKt
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.mapbox.api.geocoding.v5.models.CarmenFeature

/** Turns a geocoding result into the location that a post or the home setting stores. */
object PlaceMapper {

    /** A post's place: its point, named by the place's own name (its full name when it has none). */
    fun mapToProvidedLocationDto(feature: CarmenFeature): LocationDto =
        toLocationDto(feature, feature.text() ?: feature.placeName())

    /** The home location: its point, named by the full address. */
    fun mapToHomeProvidedOrGeocoded(feature: CarmenFeature): LocationDto =
        toLocationDto(feature, feature.placeName() ?: feature.text())

    /** A location is usable when it has a name and a point (a result without one maps to 0, 0). */
    fun isLocationValid(location: LocationDto): Boolean =
        location.name.isNotBlank() && (location.details.latitude != 0.0 || location.details.longitude != 0.0)

    private fun toLocationDto(feature: CarmenFeature, name: String?): LocationDto {
        val point = GeometryToLatLngKt.toLatLng(feature)
        return LocationDto(LocationDetailsDto(point.latitude, point.longitude, 0.0, 0.0, System.currentTimeMillis()), name.orEmpty())
    }
}
