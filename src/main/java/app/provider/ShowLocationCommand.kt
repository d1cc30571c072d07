/*
 * Pairs a required coordinate with a style mode string that defaults to empty.
 */
package app.provider

import com.mapbox.mapboxsdk.geometry.LatLng

class ShowLocationCommand(
    val latLng: LatLng,
    val mapViewStyleMode: String = ""
)
