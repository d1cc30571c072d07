/*
 * Backend stand-in (see BackendServer): walks (start, end, upload, list, notes, map, day statistics)
 * and the beacon reports of tags seen by phones, which feed a pet's location and "in range" state.
 */
package backend

import java.time.Instant
import java.time.ZoneOffset

class Walk(val id: String, val petId: String, val userId: String, val start: Long) {
    var end: Long? = null
    var distance = 0.0
    var mapImageId: String? = null
    var notes: String? = null
    var actions: List<Any?> = emptyList()
    var locations: List<Any?> = emptyList()
}

class TrackArea(private val s: BackendServer) {
    private val walks = linkedMapOf<String, Walk>()
    private val sightings = mutableListOf<Map<String, Any?>>()

    fun activeWalk(petId: String) = walks.values.lastOrNull { it.petId == petId && it.end == null }
    fun walksBy(userId: String) = walks.values.count { it.userId == userId && it.end != null }
    private fun get(id: String) = walks[id] ?: throw Failure(404, 404, "No walk $id")
    private fun mine(c: Call, id: String) = get(id).also { s.pets.careOf(c, it.petId) }

    /** AltaFenDto. */
    private fun dto(w: Walk) = obj(
        "id" to w.id, "startDate" to w.start, "endDate" to w.end, "status" to if (w.end == null) "ACTIVE" else "DONE",
        "distance" to w.distance, "mapImageUrl" to w.mapImageId?.let { s.files.url(it) },
        "pet" to s.pets.smallPet(s.pets.get(w.petId)), "user" to s.users.small(w.userId), "notes" to w.notes,
        "actions" to w.actions, "durationSeconds" to ((w.end ?: s.now()) - w.start) / 1000
    )

    private fun sighting(c: Call, kind: String) {
        val b = c.map
        sightings += b + obj("kind" to kind, "by" to c.userId, "ts" to s.now())
        val pet = s.pets.all.values.firstOrNull { p ->
            (p.tag?.get("tagId") as? Map<*, *>)?.let { "${it["major"].asLong()}.${it["minor"].asLong()}" } == (b["beaconId"] ?: c.vars["beaconId"])
        } ?: return
        when (kind) {
            "detected" -> {
                s.pets.located(pet, b["location"], c.userId, "TAG")
                b["lowBattery"]?.let { pet.tag?.set("lowBattery", it) }
                if (pet.lost && c.userId !in s.pets.caretakers(pet)) for (u in s.pets.caretakers(pet)) {
                    s.notes.notify(u, "PET", "PET_WAS_LOCATED", "${pet.name} was located", "A phone nearby saw ${pet.name}'s tag",
                        obj("type" to "OPEN_PET_PROFILE", "pet" to s.pets.smallPet(pet)), s.pets.petAvatar(pet))
                }
            }
            "nearby" -> if (b["nearby"] == false) pet.userInRange = null else {
                c.userId?.let { pet.userInRange = it to s.now() }
                // A lost pet's tag seen by a phone nearby: its place goes into the pet's history
                if (pet.lost) s.pets.located(pet, b["location"], c.userId, "TAG")
            }
            "lost" -> if (pet.userInRange?.first == c.userId) pet.userInRange = null
        }
    }

    init {
        s.on("POST", "/walk/api/v2/pets/{petId}/startWalk") { c ->
            s.pets.careOf(c, c.pathVar("petId"))
            if (activeWalk(c.pathVar("petId")) != null) throw Failure(409, 30, "The pet is on a walk")
            Walk(s.newId("walk"), c.pathVar("petId"), c.me(), s.now()).also { walks[it.id] = it }
            Unit
        }
        s.on("POST", "/walk/api/v2/pets/{petId}/endWalk") { c ->
            s.pets.careOf(c, c.pathVar("petId"))
            (activeWalk(c.pathVar("petId")) ?: throw Failure(404, 404, "No walk in progress")).end = s.now()
        }
        s.on("POST", "/walk/api/v2/pets/{petId}/discard") { c ->
            s.pets.careOf(c, c.pathVar("petId"))
            walks.values.removeIf { it.petId == c.pathVar("petId") && it.end == null }
            Unit
        }
        s.on("POST", "/walk/api/v3/walks") { c ->
            val pet = s.pets.careOf(c, c.need("petId"))
            val b = c.map
            val w = activeWalk(pet.id)?.takeIf { it.userId == c.me() }
                ?: Walk(s.newId("walk"), pet.id, c.me(), b["startMilliseconds"].asLong() ?: s.now()).also { walks[it.id] = it }
            w.end = b["endMilliseconds"].asLong() ?: s.now()
            w.distance = b["distance"].asDouble()
            w.actions = Json.list(b["actions"])
            w.locations = Json.list(b["locations"])
            w.mapImageId = b["mapImageId"]?.toString()
            w.notes = b["notes"]?.toString()
            w.locations.forEach { s.pets.located(pet, it, c.me(), "WALK") }
            dto(w)
        }
        s.on("GET", "/walk/api/v2/pets/{petId}") { c ->
            s.pets.careOf(c, c.pathVar("petId"))
            val minTs = c.query("minTs")?.toLongOrNull() ?: 0
            val done = walks.values.filter { it.petId == c.pathVar("petId") && it.end != null && it.start >= minTs }.sortedByDescending { it.start }
            val size = c.query("size")?.toIntOrNull() ?: 20
            val page = c.query("page")?.toIntOrNull() ?: 0
            dtos(done.drop(page * size).take(size).map { dto(it) })
        }
        s.on("DELETE", "/walk/api/v3/walks/{walkId}") { c -> walks.remove(mine(c, c.pathVar("walkId")).id); Unit }
        s.on("GET", "/walk/api/v3/walks/{walkId}/locations") { c -> obj("locations" to mine(c, c.pathVar("walkId")).locations, "walkId" to c.pathVar("walkId")) }
        s.on("GET", "/walk/api/v3/walks/{walkId}/shareImage") { c ->
            val w = mine(c, c.pathVar("walkId"))
            val map = w.mapImageId ?: throw Failure(404, 404, "The walk has no map image")
            obj("pathImage" to s.files.image(map), "placeholderImage" to s.files.image(s.pets.get(w.petId).imageId))
        }
        s.on("PUT", "/walk/api/v3/walks/{walkId}/map") { c -> mine(c, c.pathVar("walkId")).also { it.mapImageId = c.value()?.toString() }.let { dto(it) } }
        s.on("PUT", "/walk/api/v3/walks/{walkId}/notes") { c -> mine(c, c.pathVar("walkId")).also { it.notes = c.value()?.toString() }.let { dto(it) } }
        s.on("PUT", "/walk/api/v2/pets/{petId}/stats") { c ->
            s.pets.careOf(c, c.pathVar("petId"))
            val shift = c.map["shiftSeconds"].asLong() ?: 0
            fun day(ts: Long) = Instant.ofEpochMilli(ts + shift * 1000).atZone(ZoneOffset.UTC).toLocalDate().toString()
            val today = day(s.now())
            val list = walks.values.filter { it.petId == c.pathVar("petId") && it.end != null && day(it.start) == today }
            fun count(type: String) = list.sumOf { w -> w.actions.count { Json.map(it)["type"] == type } }
            obj("day" to today, "totalDistance" to list.sumOf { it.distance }, "totalPee" to count("PEE"), "totalPoop" to count("POOP"),
                "totalTime" to list.sumOf { (it.end!! - it.start) / 1000 }, "totalWalks" to list.size)
        }

        s.on("POST", "/beacon/api/beacon/{beaconId}/nearby") { c -> sighting(c, "nearby") }
        s.on("POST", "/beacon/api/beacon/{beaconId}/detected") { c -> sighting(c, "detected") }
        s.on("POST", "/beacon/api/beacon/{beaconId}/lost") { c -> sighting(c, "lost") }
        s.on("POST", "/beacon/api/beacon/batch") { c ->
            for (item in Json.list(c.map["data"])) {
                sightings += Json.map(item) + obj("kind" to "detected", "by" to c.userId, "ts" to s.now())
                val b = Json.map(item)
                s.pets.all.values.firstOrNull { p ->
                    (p.tag?.get("tagId") as? Map<*, *>)?.let { "${it["major"].asLong()}.${it["minor"].asLong()}" } == b["beaconId"]
                }?.let { s.pets.located(it, b["location"], c.userId, "TAG") }
            }
        }
    }
}
