/*
 * Backend stand-in (see BackendServer): places on the map (POIs the users add, search and vote on),
 * the app configuration with its change log, the shop catalogue (products, engravings) and the
 * shop's order confirmations and discount offers. No purchase is taken here.
 */
package backend

import java.io.File

class Poi(val id: String, val userId: String, val body: Map<String, Any?>) {
    val votes = HashMap<String, Int>()
}

class PlaceArea(private val s: BackendServer) {
    val pois = linkedMapOf<String, Poi>()
    private val mobileTokens = HashMap<String, String>()
    private val orders = mutableListOf<Any?>()
    private val offers = mutableListOf<Map<String, Any?>>()

    private fun get(id: String) = pois[id] ?: throw Failure(404, 404, "No place $id")
    private fun category(id: Any?) = CATEGORIES.firstOrNull { it.first.toLong() == id.asLong() }

    private fun votes(p: Poi, viewer: String?) = obj("userVote" to (p.votes[viewer] ?: 0),
        "votesDown" to p.votes.values.count { it < 0 }, "votesUp" to p.votes.values.count { it > 0 })

    /** The firmware images it offers: the files NAME.bin of the folder -Dmelmeno.backend.firmware names, NAME being HARDWARE_SOFTWARE. */
    private fun firmwareDir() = File(System.getProperty("melmeno.backend.firmware") ?: "")
    private fun hardwares() = firmwareDir().listFiles { f -> f.name.endsWith(".bin") }.orEmpty().sortedBy { it.name }.map { f ->
        val (hardware, software) = f.name.removeSuffix(".bin").split('_', limit = 2)
        obj("androidMin" to 0, "downloadUrl" to "${s.apiUrl}/config/api/v1/firmware/${f.name}", "hardwareRevision" to hardware, "softwareRevision" to software)
    }

    private fun config() = obj(
        "configVersion" to VERSION, "hardwares" to hardwares(),
        "tagUuids" to obj("lowBattery" to listOf<Any>(), "primary" to listOf<Any>(), "registerable" to listOf<Any>()),
        "versions" to obj("engraving" to VERSION, "poiCategory" to VERSION),
        "features" to FEATURES.map { (id, paid) -> obj("id" to id, "state" to if (paid) "DISABLED" else "ENABLED") }
    )

    private fun product(type: String) = PRODUCTS.firstOrNull { it.first == type } ?: throw Failure(404, 404, "No product $type")

    init {
        s.on("GET", "/poi/api/poiCategories/lang/{lang}") {
            dtos(CATEGORIES.map { (id, name, vote) ->
                obj("canAdd" to true, "canFilter" to true, "canReport" to true, "defaultEnabled" to true, "id" to id,
                    "largeIconUrl" to "${s.apiUrl}/poi/icons/$id-large.png", "name" to name, "poiVoteType" to vote, "smallIconUrl" to "${s.apiUrl}/poi/icons/$id-small.png")
            })
        }
        s.on("POST", "/poi/api/pois") { c ->
            category(c.map["poiCategoryId"]) ?: throw Failure(400, 50, "No such category")
            val p = Poi(s.newId("poi"), c.me(), c.map)
            pois[p.id] = p
            p.body + obj("id" to p.id)
        }
        s.on("PUT", "/poi/api/pois") { c ->
            val sw = Json.map(c.map["southWestCoordinates"])
            val ne = Json.map(c.map["northEastCoordinates"])
            val wanted = Json.list(c.map["filteredPoiCategories"]).map { it.asLong() }
            dtos(pois.values.filter { p ->
                val at = Json.map(p.body["coordinates"])
                at["lat"].asDouble() in sw["lat"].asDouble()..ne["lat"].asDouble() &&
                    at["lng"].asDouble() in sw["lng"].asDouble()..ne["lng"].asDouble() &&
                    (wanted.isEmpty() || p.body["poiCategoryId"].asLong() in wanted)
            }.map { obj("coordinates" to it.body["coordinates"], "id" to it.id, "poiCategoryId" to it.body["poiCategoryId"], "poiType" to "MELMENO") })
        }
        s.on("DELETE", "/poi/api/pois/{id}") { c ->
            if (get(c.pathVar("id")).userId != c.me()) throw Failure(403, 403, "Not your place")
            pois.remove(c.pathVar("id"))
            Unit
        }
        s.on("GET", "/poi/api/pois/melmeno/{id}/details") { c ->
            val p = get(c.pathVar("id"))
            val cat = category(p.body["poiCategoryId"])
            obj("id" to p.id, "name" to p.body["name"], "categoryName" to (cat?.second ?: ""), "description" to p.body["description"],
                "poiVoteType" to (cat?.third ?: "DISABLED"), "votes" to votes(p, c.userId),
                "canReport" to (c.userId != null && c.userId != p.userId), "canDelete" to (c.userId == p.userId))
        }
        s.on("GET", "/poi/api/pois/yelp/{id}/details") { c -> throw Failure(404, 404, "No place ${c.pathVar("id")} from Yelp") }
        for ((path, vote) in listOf("voteUp" to 1, "voteDown" to -1)) {
            s.on("POST", "/poi/api/pois/{id}/$path") { c ->
                val p = get(c.pathVar("id"))
                if (p.votes[c.me()] == vote) p.votes.remove(c.me()) else p.votes[c.me()] = vote
                votes(p, c.me())
            }
        }

        // The only readers of these two lists are the store selection (ConfigLoadUseCase, TagLookupUseCase):
        // the countries where tags are sold, then the stores of one of them.
        s.on("GET", "/config/api/v1/configs") { dtos(STORES.keys.toList()) }
        s.on("GET", "/config/api/v1/configs/tokens/{pushToken}") { c -> dtos(STORES[c.pathVar("pushToken")] ?: throw Failure(404, 404, "No stores in ${c.pathVar("pushToken")}")) }
        s.on("PUT", "/config/api/v1/configs/tokens/{pushToken}") { c -> mobileTokens[c.userId ?: c.pathVar("pushToken")] = c.pathVar("pushToken"); Unit }
        s.on("GET", "/config/api/v1/configs/current") { config() }
        s.on("GET", "/config/api/v1/firmware/{name}") { c ->
            Raw(File(firmwareDir(), c.pathVar("name")).takeIf { it.isFile }?.readBytes() ?: throw Failure(404, 404, "No firmware ${c.pathVar("name")}"), "application/octet-stream")
        }
        s.on("GET", "/config/api/v1/configs/{version}") { c ->
            if (c.pathVar("version") != VERSION.toString()) throw Failure(404, 404, "No configuration ${c.pathVar("version")}")
            config()
        }
        s.on("GET", "/config/api/v1/changelog") { c ->
            // The change log a user has marked seen (the app's PUT of its id to configs/tokens) is not served again.
            if (c.userId != null && mobileTokens[c.userId] == "config-$VERSION") throw Failure(404, 404, "No new change log")
            obj("id" to "config-$VERSION", "title" to "What's new", "header" to "Version $VERSION",
                "description" to "${CATEGORIES.size} kinds of places, ${PRODUCTS.size} products",
                "feature" to PRODUCTS.map { (_, _, title) -> obj("header" to title, "description" to "In the shop") },
                "button" to obj("type" to "ZENDESK_ARTICLE", "text" to "Read more", "zendeskArticleId" to 211))
        }
        s.on("GET", "/config/api/v1/engraving") {
            dtos(ENGRAVINGS.map { (variant, title) -> obj("imageUrl" to s.files.url("engraving-$variant"), "name" to title, "shopifyId" to variant) })
        }
        s.on("GET", "/config/api/v1/products") {
            dtos(PRODUCTS.map { (type, id, title) -> obj("shopifyId" to id, "type" to type, "title" to title, "subtitle" to type.lowercase(), "imageUrl" to s.files.url("product-$id")) })
        }
        s.on("GET", "/config/api/v1/products/{productType}/shopify") { c -> obj("value" to product(c.pathVar("productType")).second) }

        s.on("POST", "/email/api/shopify/mobile/orders") { c ->
            Json.list(c.map["items"]).forEach { product(it.toString()) }
            orders += c.map + obj("user" to c.userId, "ts" to s.now())
            Unit
        }
        s.on("POST", "/email/api/shopify/discounts") { c ->
            val tag = Json.map(c.map["tagNameplate"])
            val pet = tag["petId"]?.let { s.pets.get(it.toString()) }
            val type = if (c.str("discountType")?.contains("BATTERY") == true) "BATTERY" else "NAMEPLATE"
            val (_, _, title) = product(type)
            val price = PRICES.getValue(type)
            val offer = obj("discountCode" to "${type.take(3)}-${pet?.id ?: "ANY"}-${offers.size + 1}".uppercase(), "discountPercentage" to 20.0,
                "offerDescription" to "20% off $title", "offerTitle" to title, "originalPrice" to price, "petName" to pet?.name,
                "priceAfterDiscount" to price * 0.8, "productType" to type, "screenName" to "special_offer")
            offers += offer
            offer
        }
    }

    companion object {
        const val VERSION = 1L
        /**
         * The features the app reads from the configuration (app.event.EventType) and whether each is a
         * paid one: those stay off, as every account here is STANDARD (the app offers premium in their place).
         * BOOSTED_LOST_PET_POST is the printable lost-pet poster and SAFETY_CHECK the safety check, both
         * subscription features in the app's premium offer (app.user.UserRepository).
         */
        val FEATURES = listOf("PET_DOCUMENT_ADD" to true, "PET_DOCUMENT_MODIFY" to true, "PET_DOCUMENT_EXPORT" to true,
            "INVITE_GUARDIAN" to true, "INVITE_PET_PARENT" to true, "UNLIMITED_LOCATION_HISTORY" to true,
            "BOOSTED_LOST_PET_POST" to true, "PREMIUM_OFFER" to false, "SAFETY_CHECK" to true)
        val STORES = mapOf("United States" to listOf("Pet Planet", "Online shop"), "Germany" to listOf("Tierwelt", "Online shop"))
        val CATEGORIES = listOf(Triple(1, "Dog park", "UP_DOWN"), Triple(2, "Veterinarian", "UP_DOWN"),
            Triple(3, "Pet shop", "UP_DOWN"), Triple(4, "Water bowl", "IS_THERE"), Triple(5, "Waste bin", "IS_THERE"))
        /** The nameplate designs: the storefront's nameplate variants (app.net.Storefront.Store) and their names. */
        val ENGRAVINGS = listOf(3 to "Classic nameplate")
        val PRODUCTS = listOf(Triple("BATTERY", "1001", "Tag battery"), Triple("NAMEPLATE", "7864760715", "Engraved nameplate"),
            Triple("TAG", "1003", "Smart tag"), Triple("REGULAR_QR", "1004", "QR tag"))
        val PRICES = mapOf("BATTERY" to 9.99, "NAMEPLATE" to 19.99, "TAG" to 39.99, "REGULAR_QR" to 14.99)
    }
}
