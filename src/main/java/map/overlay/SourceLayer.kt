/*
 * Holds a source id, with an optional name and polygon.
 */
package map.overlay

import com.mapbox.geojson.Polygon

class SourceLayer(
    val sourceId: String,
    val name: String? = null,
    val polygon: Polygon? = null
)
