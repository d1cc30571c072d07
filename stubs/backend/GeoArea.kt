/*
 * Stand-in for the address lookup (Mapbox's geocoding server, an outside server that can't be had here),
 * served by the backend stand-in (see BackendServer) at the path and query Mapbox's geocoding client sends:
 * GET /geocoding/v5/{mode}/{query}.json, answered as the client's GeocodingResponse. It is not Mapbox's
 * server and holds no map data: it names points after the named locations the backend stand-in stores
 * (places, posts' places, home locations), by the app's own distance (LocationUpdaterService.distanceMeters).
 * The access token is not checked.
 */
package backend

import com.bralator.melmeno.LocationUpdaterService.Companion.distanceMeters

class GeoArea(private val s: BackendServer) {
    /** A named location: its name, latitude and longitude. */
    private class Named(val name: String, val lat: Double, val lng: Double)

    private fun named(): List<Named> {
        val pois = s.places.pois.values.map { it.body }.map { Named(it["name"]?.toString() ?: "", Json.map(it["coordinates"])["lat"].asDouble(), Json.map(it["coordinates"])["lng"].asDouble()) }
        val dtos = (s.social.posts.values.map { it.body["location"] } + s.users.all.values.map { it.location }).map(Json::map).filter { it.isNotEmpty() }
            .map { Named(it["name"]?.toString() ?: "", Json.map(it["details"])["latitude"].asDouble(), Json.map(it["details"])["longitude"].asDouble()) }
        return (pois + dtos).filter { it.name.isNotBlank() }
    }

    /** An address feature named [name] at [lng], [lat]. */
    private fun feature(name: String, lng: Double, lat: Double) = obj(
        "type" to "Feature", "id" to "address.${s.newId("geo")}", "text" to name, "place_name" to name, "place_type" to listOf("address"),
        "center" to listOf(lng, lat), "geometry" to obj("type" to "Point", "coordinates" to listOf(lng, lat)), "properties" to obj()
    )

    init {
        s.on("GET", "/geocoding/v5/{mode}/{query}") { c ->
            val query = c.pathVar("query").removeSuffix(".json")
            val point = query.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
            val features = if (point != null) {
                val (lng, lat) = point
                val near = named().minByOrNull { distanceMeters(lat, lng, it.lat, it.lng) }?.takeIf { distanceMeters(lat, lng, it.lat, it.lng) <= 250 }
                listOf(feature(near?.name ?: String.format(java.util.Locale.US, "%.5f, %.5f", lat, lng), lng, lat))
            } else {
                val from = c.query("proximity")?.split(',')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
                named().filter { it.name.contains(query, ignoreCase = true) }.distinctBy { Triple(it.name, it.lat, it.lng) }
                    .sortedBy { if (from == null) 0f else distanceMeters(from[1], from[0], it.lat, it.lng) }.map { feature(it.name, it.lng, it.lat) }
            }
            obj("type" to "FeatureCollection", "query" to query.split(','), "features" to features, "attribution" to "backend stand-in")
        }
    }
}
