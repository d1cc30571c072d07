/*
 * Backend stand-in (see BackendServer): pets and their profile fields, tags and nameplates, found-pet
 * reports, location history, medical records and the pet reference lists (behaviours, diseases,
 * medications, record categories).
 */
package backend

import java.time.Instant
import java.time.ZoneOffset

class Pet(val id: String, var name: String, var type: String, var ownerId: String) {
    var imageId: String? = null
    val info = linkedMapOf<String, Any?>()
    var lost = false
    var lostPostId: String? = null
    val guardians = linkedSetOf<String>()
    val parents = linkedSetOf<String>()
    var tag: MutableMap<String, Any?>? = null
    var microchip: Any? = null
    var license: Any? = null
    val milaRo = linkedMapOf<String, Any?>()
    var leash = false
    var userInRange: Pair<String, Long>? = null
    var reportId: String? = null
    val gallery = mutableListOf<String>()
    val locations = mutableListOf<Map<String, Any?>>()
    val records = linkedMapOf<String, MutableMap<String, Any?>>()
    val exports = mutableListOf<Any?>()
}

class Nameplate(val code: String, val content: String) {
    var petId: String? = null
    var selected = false
    var enabled = true
    var store: Any? = null
    /** QrCodeType: a nameplate unless a test makes it a Melmeno QR tag ("QR_TAG"). */
    var type = "NAMEPLATE"
}

class PetArea(private val s: BackendServer) {
    val all = linkedMapOf<String, Pet>()
    private val nameplates = linkedMapOf<String, Nameplate>()
    private val reports = linkedMapOf<String, MutableMap<String, Any?>>()
    private val stores = mutableListOf<Any?>()
    private var nextMinor = 0

    fun get(id: String) = all[id] ?: throw Failure(404, 404, "No pet $id")
    fun owned(userId: String) = all.values.filter { it.ownerId == userId || userId in it.parents }
    fun shared(userId: String) = all.values.filter { userId in it.guardians && userId !in it.parents }
    fun mine(userId: String) = owned(userId) + shared(userId)
    fun caretakers(p: Pet) = listOf(p.ownerId) + p.parents + p.guardians
    fun foundReportsBy(userId: String) = reports.values.count { it["finder"] == userId }
    private fun byTag(key: String) = all.values.firstOrNull { tagKey(it) == key }
    private fun tagKey(p: Pet): String? = (p.tag?.get("tagId") as? Map<*, *>)?.let { "${it["major"].asLong()}.${it["minor"].asLong()}" }

    /** Only the owner, a co-parent or a guardian may change a pet. */
    fun careOf(c: Call, id: String): Pet = get(id).also { if (c.me() !in caretakers(it)) throw Failure(403, 403, "Not your pet") }

    fun relation(p: Pet, viewer: String?) = when {
        viewer == p.ownerId || viewer in p.parents -> "OWNED"
        viewer in p.guardians -> "SHARED"
        p.lost -> "LOST"
        else -> "SOCIAL"
    }

    fun imageUrl(p: Pet) = p.imageId?.let { s.files.url(it) }
    fun userPet(p: Pet) = obj("id" to p.id, "imageUrl" to imageUrl(p), "name" to p.name)
    fun smallPet(p: Pet) = obj("id" to p.id, "name" to p.name, "imageUrl" to imageUrl(p))

    /** PetDetailsDto as the viewer sees it. */
    fun details(p: Pet, viewer: String?): Map<String, Any?> {
        val walker = s.tracks.activeWalk(p.id)?.userId
        val filled = p.info.values.count { it != null } + listOf(p.imageId, p.microchip, p.license).count { it != null }
        return obj(
            "id" to p.id, "image" to s.files.image(p.imageId), "lost" to p.lost, "name" to p.name,
            "ownerId" to p.ownerId, "petInfo" to p.info, "petType" to p.type, "relationType" to relation(p, viewer),
            "onWalk" to (walker != null), "tagInfo" to p.tag, "sharedUsersCount" to p.guardians.size,
            "userInRange" to p.userInRange?.let { inRange(p, it.first) }, "lostPostId" to p.lostPostId,
            "following" to (viewer != null && s.social.follows(viewer, "pet", p.id)),
            "owner" to (viewer == p.ownerId), "completionScore" to minOf(100, filled * 100 / 12),
            "milaRoDetails" to p.milaRo, "userOnWalk" to walker?.let { inRange(p, it) },
            "conversationEnabled" to (caretakers(p).size > 1), "newMessages" to (viewer != null && s.chat.hasUnread(viewer, p.id)),
            "upfReport" to p.reportId?.let { obj("reportId" to it) },
            "qrTags" to nameplates.values.filter { it.petId == p.id }.map { qr(it) },
            "microchip" to p.microchip, "license" to p.license
        )
    }

    private fun inRange(p: Pet, userId: String) =
        obj("relation" to (if (userId == p.ownerId || userId in p.parents) "OWNER" else "GUARDIAN"), "user" to s.users.details(userId, null))

    /** QrCodeDto. */
    private fun qr(n: Nameplate) = obj(
        "id" to n.code, "firstLine" to n.petId?.let { all[it]?.name }, "secondLine" to n.petId?.let { all[it]?.let { p -> s.users.all[p.ownerId]?.phone } },
        "selected" to n.selected, "nameplateImageUrl" to null, "qrCodeImageUrl" to n.content, "type" to n.type
    )

    /** UnRalbeViaFoundDto: what a finder sees of a pet. */
    private fun found(p: Pet) = obj(
        "petId" to p.id, "petName" to p.name, "petImage" to p.imageId?.let { s.files.image(it) }, "milaRoDetails" to p.milaRo,
        "lost" to p.lost, "petOwner" to s.users.small(p.ownerId), "activeContact" to (s.users.all[p.ownerId]?.phone != null),
        "lostPostId" to p.lostPostId
    )

    /** Keeps a sighting in the pet's location history. */
    fun located(p: Pet, location: Any?, by: String?, kind: String) {
        val l = Json.map(location).takeIf { it["latitude"] != null } ?: return
        p.locations += l + obj("ts" to (l["ts"].asLong() ?: s.now()), "by" to by, "kind" to kind, "lost" to p.lost)
        p.tag?.takeIf { kind == "TAG" }?.set("locationDetails", l)
    }

    fun nameplate(content: String): Nameplate {
        val code = content.trimEnd('/').substringAfterLast('/')
        return nameplates.getOrPut(code) { Nameplate(code, content) }
    }

    /** A finder reports a pet by tag or QR code: the report is kept and the carers are told. */
    private fun report(c: Call, tagId: String?, qrCode: String?, location: Any?, contact: Map<String, Any?>?): Pet {
        val p = tagId?.let { byTag(it) } ?: qrCode?.let { nameplates[nameplate(it).code]?.petId?.let { id -> all[id] } }
            ?: throw Failure(404, 404, "No pet with this tag")
        val id = s.newId("report")
        val place = Json.map(location).let { if (it.containsKey("details")) it else obj("details" to it, "name" to "") }
        reports[id] = obj("id" to id, "pet" to p.id, "finder" to c.userId, "location" to place, "status" to "NEW", "contact" to contact)
        p.reportId = id
        located(p, place["details"], c.userId, "SCAN")
        for (u in caretakers(p)) {
            s.notes.notify(u, "PET", "UNLOST_PET_FOUND", "${p.name} was found", "Someone found ${p.name}",
                obj("type" to "OPEN_UNLOST_PET_FOUND_REPORT", "upfReport" to obj("reportId" to id), "pet" to smallPet(p)), petAvatar(p))
        }
        return p
    }

    fun petAvatar(p: Pet) = obj("avatarUrl" to imageUrl(p), "id" to p.id, "type" to "PET")

    /** UnLostReportDto. */
    private fun reportDto(r: Map<String, Any?>): Map<String, Any?> {
        val p = get(r["pet"].toString())
        val contact = Json.map(r["contact"])
        val finder = r["finder"] as String?
        return obj(
            "contact" to obj("email" to (contact["email"] ?: finder?.let { s.users.all[it]?.email }), "phone" to (contact["phone"] ?: finder?.let { s.users.all[it]?.phone })),
            "id" to r["id"], "location" to r["location"], "lostPostId" to p.lostPostId, "pet" to userPet(p),
            "status" to r["status"], "user" to (finder?.let { s.users.small(it) } ?: obj())
        )
    }

    private fun reportOf(c: Call): MutableMap<String, Any?> =
        (reports[c.pathVar("id")] ?: reports.values.lastOrNull { it["pet"] == c.pathVar("id") } ?: throw Failure(404, 404, "No report"))
            .also { careOf(c, it["pet"].toString()) }

    /** LocationHistoryLocationDto of one day; the day id is the shifted date, yyyy-MM-dd. */
    private fun day(p: Pet, viewer: String, id: String, shift: Long, full: Boolean): Map<String, Any?> {
        val points = p.locations.filter { dayOf(it["ts"].asLong()!!, shift) == id }
        val start = java.time.LocalDate.parse(id).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() - shift * 1000
        val features = points.map { l ->
            val by = l["by"] as String?
            obj(
                "type" to "Feature", "geometry" to obj("type" to "Point", "coordinates" to listOf(l["longitude"], l["latitude"])),
                "properties" to obj(
                    "detectedBy" to obj("id" to by, "name" to by?.let { s.users.all[it]?.name }, "imageUrl" to by?.let { s.users.imageUrl(it) },
                        "type" to when (by) { viewer -> "YOU"; p.ownerId -> "PET_PARENT"; in p.guardians -> "GUARDIAN"; else -> "COMMUNITY" }),
                    "fromTime" to Instant.ofEpochMilli(l["ts"].asLong()!!).toString(), "locationType" to l["kind"], "lost" to l["lost"]
                )
            )
        }
        return obj(
            "day" to obj("id" to id, "startDayUtc" to start, "lostThisDay" to points.any { it["lost"] == true }),
            "locations" to if (full) obj("type" to "FeatureCollection", "features" to features) else null,
            "locationsCount" to points.size
        )
    }

    private fun dayOf(ts: Long, shift: Long) = Instant.ofEpochMilli(ts + shift * 1000).atZone(ZoneOffset.UTC).toLocalDate().toString()

    /** The field updates: each path names what the {"value": ...} body sets. */
    private fun update(p: Pet, field: String, value: Any?) {
        when (field) {
            "name" -> p.name = value.toString()
            "profilePhoto" -> p.imageId = value?.toString()
            "astrologicalSign" -> p.info["astroSign"] = value
            "behaviors" -> p.info["behavior"] = value
            "diseases" -> p.milaRo["medicalConditions"] = value
            "medications" -> p.milaRo["medications"] = value
            "medicalRequirements" -> p.milaRo["requirements"] = value
            in INFO -> p.info[field] = value
            else -> throw Failure(404, 404, "No pet field $field")
        }
    }

    init {
        s.on("POST", "/pet/api/v3/pets") { c ->
            val p = Pet(s.newId("pet"), c.need("name"), c.need("type"), c.me())
            p.imageId = c.str("imageId")
            p.microchip = c.map["microchip"]
            p.license = c.map["license"]
            all[p.id] = p
            c.str("qrUrl")?.let { nameplate(it).petId = p.id }
            details(p, c.me())
        }
        s.on("GET", "/pet/api/v3/pets") { c -> dtos(mine(c.me()).map { details(it, c.me()) }) }
        s.on("GET", "/pet/api/v3/users/{userId}/pets") { c -> dtos(owned(c.pathVar("userId")).map { details(it, c.userId) }) }
        s.on("GET", "/pet/api/v3/users/{userId}/profile") { c ->
            val u = s.users.get(c.pathVar("userId"))
            obj("imageUrl" to s.users.imageUrl(u.id), "name" to u.name, "userId" to u.id, "phoneNumber" to u.phone)
        }
        s.on("GET", "/pet/api/v3/pets/{petId}") { c -> details(get(c.pathVar("petId")), c.userId) }
        s.on("DELETE", "/pet/api/v3/pets/{petId}") { c ->
            val p = get(c.pathVar("petId"))
            if (p.ownerId != c.me()) throw Failure(403, 403, "Only the owner can delete a pet")
            all.remove(p.id)
            nameplates.values.filter { it.petId == p.id }.forEach { it.petId = null }
        }
        s.on("PUT", "/pet/api/v3/pets/{petId}/safetyNumbers") { c ->
            val p = careOf(c, c.pathVar("petId"))
            p.microchip = c.map["microchip"]
            p.license = c.map["license"]
            details(p, c.me())
        }
        s.on("PUT", "/pet/api/v3/pets/{petId}/gallery") { c ->
            val p = careOf(c, c.pathVar("petId"))
            val new = c.need("newImageId")
            val at = p.gallery.indexOf(c.str("oldImageId"))
            if (at >= 0) p.gallery[at] = new else p.gallery += new
            if (p.imageId == c.str("oldImageId")) p.imageId = new
            s.files.image(new)
        }
        s.on("POST", "/pet/api/v3/pets/{petId}/virtualLeash/{state}") { c -> careOf(c, c.pathVar("petId")).leash = c.pathVar("state") == "on"; Unit }
        s.on("GET", "/pet/api/v3/pets/{id}/contacts") { c ->
            val p = get(c.pathVar("id"))
            dtos(caretakers(p).distinct().map { u ->
                val user = s.users.get(u)
                obj("owner" to (u == p.ownerId), "relation" to if (u == p.ownerId || u in p.parents) "OWNED" else "SHARED",
                    "user" to obj("id" to u, "name" to user.name, "imageUrl" to s.users.imageUrl(u), "phone" to user.phone))
            })
        }

        // Tags: "major.minor" keys
        s.on("POST", "/pet/api/v3/tags") { obj("major" to 1, "minor" to ++nextMinor) }
        s.on("PUT", "/pet/api/v3/pets/{petId}/tag") { c ->
            val p = careOf(c, c.pathVar("petId"))
            val tagId = Json.map(c.map["tagId"])
            val key = "${tagId["major"].asLong()}.${tagId["minor"].asLong()}"
            val other = byTag(key)
            if (other != null && other != p && c.map["force"] != true) throw Failure(409, 20, "The tag belongs to another pet")
            other?.tag = null
            p.tag = obj("softwareRevision" to c.str("softwareRevision"), "hardwareRevision" to c.str("hardwareRevision"),
                "locationDetails" to null, "tagId" to tagId, "lowBattery" to false)
            details(p, c.me())
        }
        s.on("DELETE", "/pet/api/v3/pets/{petId}/tag") { c -> careOf(c, c.pathVar("petId")).also { it.tag = null }.let { details(it, c.me()) } }
        s.on("GET", "/pet/api/v3/tags/{tagId}") { c ->
            val p = byTag(c.pathVar("tagId")) ?: throw Failure(404, 404, "No pet with this tag")
            obj("availableToConnect" to false, "ownerName" to s.users.all[p.ownerId]?.name, "petId" to p.id,
                "petImage" to s.files.image(p.imageId), "petName" to p.name)
        }
        s.on("GET", "/pet/api/v3/tags/{tagId}/available") { c -> obj("response" to (byTag(c.pathVar("tagId")) == null)) }
        s.on("PUT", "/pet/api/v3/tags/{tagId}/location") { c ->
            val p = byTag(c.pathVar("tagId")) ?: throw Failure(404, 404, "No pet with this tag")
            located(p, c.body, c.userId, "TAG")
        }
        s.on("PUT", "/pet/api/v3/tags/{tagId}/store") { c -> stores += obj("tag" to c.pathVar("tagId"), "store" to c.body); Unit }
        s.on("GET", "/pet/api/v3/tags/{tagId}/selfCheck") { c ->
            val p = byTag(c.pathVar("tagId")) ?: all[c.pathVar("tagId")]
            val last = p?.locations?.lastOrNull { it["kind"] == "TAG" }
            val status = when {
                p?.tag == null -> "NOT_PAIRED"
                last != null && s.now() - last["ts"].asLong()!! < 86_400_000 -> "OK"
                else -> "PROBLEM_DETECTED"
            }
            obj("lastLocation" to last, "pet" to p?.let { obj("id" to it.id, "name" to it.name, "imageUrl" to imageUrl(it)) },
                "tagCommunicationStatus" to status)
        }

        // Nameplates (QR codes)
        for (v in listOf("v1", "v3")) {
            s.on("PUT", "/pet/api/$v/nameplates") { c ->
                val n = nameplate(c.need("content"))
                val p = n.petId?.let { all[it] }
                if (p != null) located(p, c.map["location"], c.userId, "SCAN")
                obj("connectedPet" to p?.let {
                    obj("id" to it.id, "name" to it.name, "imageUrl" to imageUrl(it), "myPet" to (c.userId in caretakers(it)), "lostPostId" to it.lostPostId)
                }, "qrCode" to qr(n))
            }
            s.on("PUT", "/pet/api/$v/nameplates/{code}/store") { c ->
                (nameplates[c.pathVar("code")] ?: throw Failure(404, 404, "No nameplate ${c.pathVar("code")}")).store = c.body
            }
        }
        s.on("GET", "/pet/api/v3/pets/{petId}/nameplates") { c -> dtos(nameplates.values.filter { it.petId == c.pathVar("petId") }.map { qr(it) }) }
        s.on("POST", "/pet/api/v3/pets/{petId}/nameplates/{code}") { c ->
            val p = careOf(c, c.pathVar("petId"))
            val n = nameplates[c.pathVar("code")] ?: nameplate(c.pathVar("code"))
            if (n.petId != null && n.petId != p.id) throw Failure(409, 21, "The nameplate belongs to another pet")
            n.petId = p.id
            n.enabled = c.query("enabled") != "false"
            qr(n)
        }
        s.on("DELETE", "/pet/api/v3/pets/{petId}/nameplates/{code}") { c ->
            careOf(c, c.pathVar("petId"))
            nameplates[c.pathVar("code")]?.takeIf { it.petId == c.pathVar("petId") }?.let { it.petId = null; it.selected = false }
        }
        for (action in listOf("select", "unselect")) {
            s.on("POST", "/pet/api/v3/pets/{petId}/nameplates/{code}/$action") { c ->
                careOf(c, c.pathVar("petId"))
                val n = nameplates[c.pathVar("code")]?.takeIf { it.petId == c.pathVar("petId") } ?: throw Failure(404, 404, "No such nameplate")
                if (action == "select") nameplates.values.filter { it.petId == n.petId }.forEach { it.selected = false }
                n.selected = action == "select"
                qr(n)
            }
        }

        // Found pets and their reports
        s.on("POST", "/pet/api/v4/pets/found") { c -> found(report(c, c.str("tagId"), c.str("qrCode"), c.map["location"], null)) }
        s.on("POST", "/pet/api/v4/pets/found/submit") { c ->
            report(c, c.str("tagId"), c.str("qrCode"), c.map["location"], obj("email" to c.str("email"), "phone" to c.str("phone")))
            Unit
        }
        s.on("GET", "/pet/api/v4/pets/{petId}/found") { c -> found(get(c.pathVar("petId"))) }
        s.on("GET", "/pet/api/v4/reports/{id}") { c -> reportDto(reportOf(c)) }
        s.on("POST", "/pet/api/v4/reports/{id}/{state}") { c ->
            val r = reportOf(c)
            val p = get(r["pet"].toString())
            r["status"] = if (c.pathVar("state") == "safe") "PET_SAFE" else "CLOSED"
            if (c.pathVar("state") == "safe") p.lost = false else p.reportId = null
            reportDto(r)
        }

        // Location history
        s.on("PUT", "/pet/api/v3/pets/{petId}/locationHistory") { c ->
            val p = careOf(c, c.pathVar("petId"))
            val shift = c.map["shiftSeconds"].asLong() ?: 0
            val days = p.locations.map { dayOf(it["ts"].asLong()!!, shift) }.distinct().sortedDescending()
            obj("history" to days.map { day(p, c.me(), it, shift, false) },
                "pet" to obj("id" to p.id, "imageUrl" to (imageUrl(p) ?: s.files.noPicture), "name" to p.name))
        }
        s.on("PUT", "/pet/api/v3/pets/{petId}/locationHistory/{day}") { c ->
            day(careOf(c, c.pathVar("petId")), c.me(), c.pathVar("day"), c.map["shiftSeconds"].asLong() ?: 0, true)
        }

        // Medical records
        s.on("GET", "/pet/api/v3/medical/categories") { dtos(CATEGORIES.map { (id, name, color) -> obj("id" to id, "name" to name, "color" to color) }) }
        s.on("GET", "/pet/api/v3/pets/{petId}/medicalRecords") { c -> dtos(careOf(c, c.pathVar("petId")).records.values.toList()) }
        s.on("POST", "/pet/api/v3/pets/{petId}/medicalRecords") { c ->
            val id = s.newId("record")
            careOf(c, c.pathVar("petId")).records[id] =
                obj("id" to id, "categories" to listOf<Any>(), "attachments" to mutableListOf<Any?>(), "user" to s.users.small(c.me()))
            obj("value" to id) // the app reads the new record's id as a ValueDto
        }
        s.on("PUT", "/pet/api/v3/pets/{petId}/medicalRecords/{recordId}") { c ->
            val r = record(c)
            for (k in listOf("name", "timestampMs", "veterinaryName", "notes")) r[k] = c.map[k]
            r["categories"] = Json.list(c.map["categories"]).mapNotNull { id ->
                CATEGORIES.firstOrNull { it.first == id }?.let { (i, n, col) -> obj("id" to i, "name" to n, "color" to col) }
            }
            r
        }
        s.on("DELETE", "/pet/api/v3/pets/{petId}/medicalRecords/{recordId}") { c -> careOf(c, c.pathVar("petId")).records.remove(c.pathVar("recordId")); Unit }
        s.on("POST", "/pet/api/v3/pets/{petId}/medicalRecords/export") { c ->
            val p = careOf(c, c.pathVar("petId"))
            val wanted = Json.list(c.map["documents"])
            if (wanted.any { id -> p.records.values.none { r -> id == r["id"] || Json.list(r["attachments"]).any { Json.map(it)["id"] == id } } }) {
                throw Failure(404, 404, "Unknown document")
            }
            p.exports += obj("email" to c.need("email"), "documents" to wanted, "ts" to s.now())
            Unit
        }

        // Reference lists, by pet type
        for ((path, table) in listOf("behaviors" to BEHAVIORS, "diseases" to DISEASES, "medications" to MEDICATIONS)) {
            s.on("GET", "/pet/api/v3/$path/{type}") { c ->
                dtos(table.filter { it.first == c.pathVar("type") || it.first == "ANY" }.map { (_, id, name) -> obj("id" to id, "name" to name) })
            }
        }
        // Last, so that the named sub-paths above match first
        s.on("PUT", "/pet/api/v3/pets/{petId}/{field}") { c ->
            val p = careOf(c, c.pathVar("petId"))
            update(p, c.pathVar("field"), c.value())
            details(p, c.me())
        }
    }

    private fun record(c: Call) = careOf(c, c.pathVar("petId")).records[c.pathVar("recordId")] ?: throw Failure(404, 404, "No medical record")

    /** Keeps an uploaded document on its medical record (called by FileArea). */
    fun attach(c: Call, document: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (record(c)["attachments"] as MutableList<Any?>) += document
    }

    fun detach(c: Call, documentId: String) {
        (record(c)["attachments"] as MutableList<*>).removeIf { Json.map(it)["id"] == documentId }
    }

    companion object {
        val INFO = setOf("birthday", "breeds", "colors", "gender", "info", "description", "size", "weight", "personality",
            "acitivity", "favouriteFood", "activityLevel", "preferredStay")
        val CATEGORIES = listOf(Triple("vaccination", "Vaccination", "#4CAF50"), Triple("checkup", "Check-up", "#2196F3"),
            Triple("surgery", "Surgery", "#F44336"), Triple("lab", "Lab results", "#9C27B0"), Triple("other", "Other", "#607D8B"))
        val BEHAVIORS = listOf(Triple("DOG", "barking", "Barking"), Triple("DOG", "leash-pulling", "Leash pulling"),
            Triple("CAT", "scratching", "Scratching"), Triple("ANY", "anxiety", "Separation anxiety"), Triple("ANY", "chewing", "Chewing"))
        val DISEASES = listOf(Triple("ANY", "allergy", "Allergy"), Triple("ANY", "diabetes", "Diabetes"),
            Triple("DOG", "hip-dysplasia", "Hip dysplasia"), Triple("CAT", "kidney", "Kidney disease"))
        val MEDICATIONS = listOf(Triple("ANY", "antibiotic", "Antibiotic"), Triple("ANY", "insulin", "Insulin"),
            Triple("ANY", "antiparasitic", "Antiparasitic"), Triple("DOG", "joint", "Joint supplement"))
    }
}
