/*
 * Holds an optional map position with a private zoom defaulting to 16.
 */
package app.provider

import com.mapbox.mapboxsdk.geometry.LatLng

class MapCamera(
    val position: LatLng? = null,
    private val zoom: Float = 16f
)
