/*
 * Backend stand-in (see BackendServer): the in-app notifications that the other areas raise (likes,
 * comments, follows, invites, found pets), the phones that register for pushes with their push
 * settings and locations, and the analytics events that the app logs.
 */
package backend

class Note(val id: String, val userId: String, val tab: String, val body: MutableMap<String, Any?>) {
    var dismissed = false
    var ignored = false
}

class NotificationArea(private val s: BackendServer) {
    private val notes = mutableListOf<Note>()
    private val seen = HashMap<String, Long>()
    private val devices = linkedMapOf<String, MutableMap<String, Any?>>()
    private val pushOff = HashMap<String, MutableSet<String>>()
    /** The rate-app answers (user, review id, action) the app sent, in order. */
    val reviews: MutableList<Any?> = java.util.Collections.synchronizedList(mutableListOf())
    /** The analytics events (LogEventDto bodies) the app posted, in order. */
    val events: MutableList<Any?> = java.util.Collections.synchronizedList(mutableListOf())

    /** Raises a notification (NotificationDto) for a user, on one of the tabs SOCIAL, PET and INFO. */
    fun notify(userId: String, tab: String, type: String, title: String, text: String, action: Map<String, Any?>, avatar: Map<String, Any?>) {
        val id = s.newId("note")
        notes += Note(id, userId, tab, obj("id" to id, "type" to type, "ts" to s.now(), "title" to title, "body" to text,
            "onPressAction" to action, "avatar" to avatar))
    }

    private fun visible(user: String, tab: String) = notes.filter { it.userId == user && it.tab == tab && !it.ignored }.sortedByDescending { it.body["ts"].asLong() }
    private fun dto(n: Note) = n.body + obj("dismissed" to n.dismissed)
    private fun own(c: Call) = notes.firstOrNull { it.id == c.pathVar("id") && it.userId == c.me() } ?: throw Failure(404, 404, "No notification")

    /** NotificationStreamDto of one tab; reading it marks the tab as seen. */
    private fun stream(c: Call): Map<String, Any?> {
        val (items, next) = page(visible(c.me(), c.pathVar("type")), c.map["token"], c.map["size"])
        seen["${c.me()}:${c.pathVar("type")}"] = s.now()
        return obj("nextToken" to next, "notifications" to items.map { dto(it) })
    }

    /** The push settings: every notification type, grouped, on unless the user switched it off. */
    private fun push(user: String, groups: Map<String, List<String>>) = dtos(groups.map { (group, types) ->
        obj("category" to group, "items" to types.map { t ->
            obj("id" to t, "name" to t.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, "enabled" to (t !in pushOff.getOrPut(user) { mutableSetOf() }))
        })
    })

    init {
        s.on("PUT", "/notification/api/v11/notifications/{type}") { c -> stream(c) }
        s.on("POST", "/notification/api/v11/notifications/{type}/dismissAll") { c ->
            visible(c.me(), c.pathVar("type")).forEach { it.dismissed = true }
            stream(c)
        }
        s.on("GET", "/notification/api/v11/notifications/new") { c ->
            val me = c.me()
            fun fresh(tab: String) = visible(me, tab).any { !it.dismissed && it.body["ts"].asLong()!! > (seen["$me:$tab"] ?: 0) }
            obj("info" to fresh("INFO"), "pet" to fresh("PET"), "social" to fresh("SOCIAL"), "chat" to s.chat.hasUnread(me))
        }
        s.on("POST", "/notification/api/v11/notifications/{id}/dismiss") { c -> own(c).dismissed = true; Unit }
        s.on("POST", "/notification/api/v11/notifications/{id}/ignore") { c -> own(c).ignored = true; Unit }
        s.on("PUT", "/notification/api/v1/review/{id}") { c ->
            reviews += obj("user" to c.me(), "id" to c.pathVar("id"), "action" to c.str("action"))
            s.users.get(c.me()).showRateApp = false
            Unit
        }

        s.on("POST", "/mobile/api/devices") { c ->
            devices[c.need("deviceId")] = (c.map + obj("userId" to c.userId, "ts" to s.now())).toMutableMap()
            Unit
        }
        s.on("DELETE", "/mobile/api/devices/{deviceId}") { c -> devices.remove(c.pathVar("deviceId")) ?: throw Failure(404, 404, "No device"); Unit }
        s.on("PUT", "/mobile/api/devices/{deviceId}/location") { c ->
            val d = devices[c.pathVar("deviceId")] ?: throw Failure(404, 404, "No device")
            @Suppress("UNCHECKED_CAST")
            (d.getOrPut("locations") { mutableListOf<Any?>() } as MutableList<Any?>) += c.body
            Unit
        }
        s.on("GET", "/mobile/api/v1/config/push/basic") { c -> push(c.me(), BASIC) }
        s.on("GET", "/mobile/api/v1/config/push/premium") { c -> push(c.me(), PREMIUM) }
        for (state in listOf("enable", "disable")) {
            s.on("PUT", "/mobile/api/v1/config/push/{id}/$state") { c ->
                if ((BASIC.values + PREMIUM.values).flatten().none { it == c.pathVar("id") }) throw Failure(404, 404, "No push setting")
                val off = pushOff.getOrPut(c.me()) { mutableSetOf() }
                if (state == "enable") off -= c.pathVar("id") else off += c.pathVar("id")
                Unit
            }
        }
        s.on("GET", "/mobile/api/v2/devices/heatMap") { c ->
            val from = c.query("minTs")?.toLongOrNull() ?: 0
            val to = c.query("maxTs")?.toLongOrNull() ?: Long.MAX_VALUE
            val points = devices.values.flatMap { Json.list(it["locations"]) }.map { Json.map(it) }
                .filter { (it["ts"].asLong() ?: 0) in from..to }
                .map { obj("type" to "Feature", "geometry" to obj("type" to "Point", "coordinates" to listOf(it["longitude"], it["latitude"])), "properties" to obj()) }
            Raw(Json.write(obj("type" to "FeatureCollection", "features" to points)).toByteArray(), "application/json")
        }
        s.on("POST", "/event/api/v1/log") { c -> events += c.body }
    }

    companion object {
        val BASIC = mapOf("Social" to listOf("SOCIAL"),
            "Pets" to listOf("PET_LOST", "NEARBY_LOST_PET", "PET_WAS_LOCATED", "UNLOST_PET_FOUND", "THANK_YOU"),
            "Invites" to listOf("GUARDIAN_INVITED", "GUARDIAN_ACCEPTED", "GUARDIAN_REJECTED", "PET_PARENT_INVITED", "PET_PARENT_PROMOTED"))
        val PREMIUM = mapOf("Caretaking alerts" to listOf("AMBER_ALERT"))
    }
}
