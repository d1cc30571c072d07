/*
 * Backend stand-in (see BackendServer): posts (lost-pet posts included), comments and likes, the
 * feeds, follows of users, pets and hashtags, badges worked out from what a user did, and search.
 */
package backend

import com.bralator.melmeno.LocationUpdaterService.Companion.distanceMeters

class Post(val id: String, var userId: String?, val created: Long) {
    var updated = created
    var body: Map<String, Any?> = emptyMap()
    var type = "STANDARD"
    val likes = linkedSetOf<String>()
    val comments = linkedMapOf<String, Comment>()
}

class Comment(val id: String, val postId: String, val userId: String, val created: Long) {
    var updated: Long? = null
    var body: Map<String, Any?> = emptyMap()
    val likes = linkedSetOf<String>()
}

class SocialArea(private val s: BackendServer) {
    val posts = linkedMapOf<String, Post>()
    private val follows = HashMap<String, MutableSet<String>>()
    private val badgeOff = HashMap<String, MutableSet<String>>()
    private val ignoredBanners = HashMap<String, MutableSet<String>>()
    private val surveys = mutableListOf<Any?>()
    /**
     * Banners (BannerDetailsDto) and surveys (SurveyDetailsDto) the feed's first page shows above the
     * posts. No app call makes them: they are put here as the service's operator would. A banner the
     * user ignored and a survey the user answered are left out.
     */
    val banners = mutableListOf<Map<String, Any?>>()
    val offeredSurveys = mutableListOf<Map<String, Any?>>()

    private fun following(user: String) = follows.getOrPut(user) { linkedSetOf() }
    fun follows(user: String, kind: String, id: String) = "$kind:$id" in following(user)
    private fun followers(kind: String, id: String) = follows.filterValues { "$kind:$id" in it }.keys
    private fun get(id: String) = posts[id] ?: throw Failure(404, 404, "No post $id")
    fun firstImage(postId: String) = Json.list(get(postId).body["images"]).firstOrNull()?.toString()
    private fun comment(c: Call) = get(c.pathVar("uuid")).comments[c.pathVar("commentId")] ?: throw Failure(404, 404, "No comment")
    private fun own(c: Call) = get(c.pathVar("uuid")).also { if (it.userId != c.me()) throw Failure(403, 403, "Not your post") }

    private fun tags(text: Any?) = Regex("#(\\w+)").findAll(text?.toString() ?: "").map { it.groupValues[1].lowercase() }.toList()
    private fun allTags() = posts.values.flatMap { p -> tags(p.body["message"]) + p.comments.values.flatMap { tags(it.body["message"]) } }
        .groupingBy { it }.eachCount()

    /** MessageContentDetailsDto, with the @ids (as the app sends picked mentions) and @names that match a user or pet. */
    private fun message(id: String, text: Any?): Map<String, Any?>? = text?.let {
        val names = Regex("@(\\w+)").findAll(it.toString()).map { m -> m.groupValues[1].lowercase() }.toSet()
        val ids = Regex("@([\\w-]+)").findAll(it.toString()).map { m -> m.groupValues[1] }.toSet()
        obj("id" to id, "message" to it, "mentions" to mentions { i, n -> i in ids || n.lowercase().replace(" ", "") in names })
    }

    private fun mentions(match: (String, String) -> Boolean) =
        s.users.all.values.filter { match(it.id, it.name) }.map { obj("id" to it.id, "displayName" to it.name, "imageUrl" to s.users.imageUrl(it.id), "type" to "USER") } +
            s.pets.all.values.filter { match(it.id, it.name) }.map { obj("id" to it.id, "displayName" to it.name, "imageUrl" to s.pets.imageUrl(it), "type" to "PET") }

    private fun video(id: Any?) = id?.let { obj("id" to it, "videoUrl" to s.files.url(it.toString()), "status" to "DONE", "duration" to 0, "width" to 0, "height" to 0) }

    /** Metres from [from] (the viewer's LocationDetailsDto) to the post's [place] (a LocationDto), by the app's own distance; none without both. */
    private fun distance(from: Map<String, Any?>, place: Any?): Double? {
        val at = Json.map(Json.map(place)["details"])
        if (from["latitude"] == null || at["latitude"] == null) return null
        return distanceMeters(from["latitude"].asDouble(), from["longitude"].asDouble(), at["latitude"].asDouble(), at["longitude"].asDouble()).toDouble()
    }

    /** FeedItemDto holding a PostDetailsDto; with the viewer's position [from], its metadata carries the distance to the post's place. */
    private fun item(p: Post, viewer: String?, from: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val b = p.body
        val images = Json.list(b["images"]).map { s.files.image(it.toString()) }
        val pet = (b["petId"] ?: Json.list(b["petIds"]).firstOrNull())?.let { s.pets.all[it.toString()] }
        val author = p.userId
        val post = obj(
            "createdTimestamp" to p.created, "gallery" to images.takeIf { it.isNotEmpty() }?.let { obj("id" to p.id, "images" to it) },
            "id" to p.id, "location" to b["location"], "ralbeVia" to b["ralbeVia"], "message" to message(p.id, b["message"]),
            "metadata" to obj("comments" to p.comments.size, "distance" to distance(from, b["location"]), "editable" to (viewer != null && viewer == author),
                "liked" to (viewer in p.likes), "likes" to p.likes.size, "operations" to obj("viewLikes" to true)),
            "ownedPets" to author?.let { a -> s.pets.owned(a).map { s.pets.userPet(it) } },
            "petTag" to pet?.let { obj("lost" to it.lost, "petId" to it.id, "petImageUrl" to (s.pets.imageUrl(it) ?: s.files.noPicture), "petName" to it.name) },
            "postType" to p.type, "sharedPets" to author?.let { a -> s.pets.shared(a).map { s.pets.userPet(it) } },
            "updatedTimestamp" to p.updated,
            "user" to (author?.let { s.users.details(it, viewer) } ?: obj("id" to "", "name" to "", "following" to false)),
            "video" to video(b["videoId"]), "urlPreview" to b["urlPreview"]
        )
        return obj("id" to p.id, "post" to post, "type" to "POST")
    }

    /** CommentDetailsDto. */
    private fun commentDto(m: Comment, viewer: String?) = obj(
        "createdTimestamp" to m.created, "editable" to (viewer == m.userId), "id" to m.id, "liked" to (viewer in m.likes),
        "likes" to m.likes.size, "message" to message(m.id, m.body["message"]), "postId" to m.postId,
        "ownedPets" to s.pets.owned(m.userId).map { s.pets.userPet(it) }, "sharedPets" to s.pets.shared(m.userId).map { s.pets.userPet(it) },
        "updatedTimestamp" to m.updated, "user" to s.users.details(m.userId, viewer),
        "image" to m.body["imageId"]?.let { s.files.image(it.toString()) }, "video" to video(m.body["videoId"]), "urlPreview" to m.body["urlPreview"]
    )

    /** FeedStreamDto: the posts that the viewer may see, newest first, one page. */
    private fun stream(c: Call, from: Map<String, Any?> = emptyMap(), filter: (Post) -> Boolean): Map<String, Any?> {
        val blocked = c.userId?.let { s.users.get(it).blocked } ?: emptySet()
        val list = posts.values.filter { it.userId !in blocked && filter(it) }.sortedByDescending { it.created }
        val (items, next) = page(list, c.map["token"], c.map["size"])
        return obj("nextToken" to next, "items" to items.map { item(it, c.userId, from) })
    }

    private fun extras(viewer: String?) =
        banners.filter { it["id"] !in ignoredBanners[viewer].orEmpty() }.map { obj("id" to it["id"], "banner" to it, "type" to "BANNER") } +
            offeredSurveys.filter { o -> surveys.none { Json.map(it)["user"] == viewer && Json.map(it)["survey"] == o["id"] } }
                .map { obj("id" to it["id"], "survey" to it, "type" to "SURVEY") }

    private fun petResult(id: String, viewer: String?) = s.pets.get(id).let { p ->
        obj("following" to (viewer != null && follows(viewer, "pet", p.id)), "id" to p.id, "imageUrl" to (s.pets.imageUrl(p) ?: s.files.noPicture),
            "name" to p.name, "ownerName" to s.users.all[p.ownerId]?.name, "type" to p.type)
    }

    /** HashTagSearchResultDto (search, the following list): its hashtag text carries the "#", as the app's rows expect. */
    private fun tagResult(tag: String, viewer: String?) =
        obj("following" to (viewer != null && follows(viewer, "tag", tag)), "hashtag" to "#$tag", "count" to (allTags()[tag] ?: 0))

    private fun tell(user: String?, from: String, text: String, p: Post, commentId: String? = null) {
        if (user == null || user == from) return
        s.notes.notify(user, "SOCIAL", "SOCIAL", s.users.get(from).name, text,
            obj("type" to if (commentId != null) "OPEN_POST_COMMENT" else "OPEN_POST", "post" to obj("postId" to p.id, "commentId" to commentId, "postType" to p.type)),
            obj("avatarUrl" to s.users.imageUrl(from), "id" to from, "type" to "USER"))
    }

    /** Badges worked out from the user's posts, comments and walks; the user may switch them off. */
    private fun badges(user: String): List<Map<String, Any?>> {
        val done = mapOf("posts" to posts.values.count { it.userId == user },
            "comments" to posts.values.sumOf { p -> p.comments.values.count { it.userId == user } }, "walks" to s.tracks.walksBy(user))
        return BADGES.map { (id, name, goal) ->
            val current = minOf(goal, done.getValue(id.substringBefore('-')))
            obj("id" to id, "name" to name, "description" to "$name: $goal", "progress" to obj("current" to current, "goal" to goal),
                "status" to when (current) { 0 -> "NEW"; goal -> "COMPLETED"; else -> "ONGOING" },
                "active" to (current == goal && id !in badgeOff.getOrPut(user) { mutableSetOf() }))
        }
    }

    private fun completed(user: String?) = user?.let { u -> badges(u).filter { it["status"] == "COMPLETED" }.map { it["id"] } }.orEmpty()

    /** Each badge that the user's last post or comment completed comes as an INFO_BADGE notification opening the badge popup. */
    private fun award(user: String?, before: List<Any?>) {
        val all = badges(user ?: return)
        for (b in all.filter { it["status"] == "COMPLETED" && it["id"] !in before }) {
            val next = all.firstOrNull { it["status"] != "COMPLETED" && it["id"].toString().substringBefore('-') == b["id"].toString().substringBefore('-') }
            s.notes.notify(user, "INFO", "INFO_BADGE", "New badge", "You earned ${b["name"]}",
                obj("type" to "SHOW_BADGE_POPUP", "badge" to obj("badgeName" to b["name"], "badgeUrl" to null, "nextBadgeName" to next?.get("name"))),
                obj("avatarUrl" to s.users.imageUrl(user), "id" to user, "type" to "USER"))
        }
    }

    private fun edit(p: Post, body: Map<String, Any?>) {
        p.body = p.body + body.filterValues { it != null }
        p.updated = s.now()
        val pet = (body["petId"] ?: Json.list(body["petIds"]).firstOrNull())?.let { s.pets.all[it.toString()] }
        if (body["ralbeVia"] != null && pet != null) {
            p.type = "LOST_PET"
            pet.lost = true
            pet.lostPostId = p.id
        }
    }

    init {
        // A HASH_TAG condition (a hashtag page) keeps the posts whose text carries that tag.
        s.on("PUT", "/social/api/v1/feed") { c ->
            val wanted = (c.map["conditions"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .filter { it["type"] == "HASH_TAG" }.flatMap { tags(it["value"]) }
            val feed = stream(c) { p -> tags(p.body["message"]).containsAll(wanted) }
            if (wanted.isEmpty() && c.map["token"] == null) feed + obj("items" to extras(c.userId) + Json.list(feed["items"])) else feed
        }
        s.on("PUT", "/social/api/v1/feed/lostPets") { c -> stream(c, Json.map(c.map["userLocation"])) { it.type == "LOST_PET" } }
        s.on("PUT", "/social/api/v1/discover") { c -> stream(c) { it.userId != c.userId } }
        s.on("PUT", "/social/api/v3/posts/pets") { c ->
            val pet = c.need("id")
            stream(c) { it.body["petId"] == pet || pet in Json.list(it.body["petIds"]) }
        }
        s.on("PUT", "/social/api/v3/posts/users") { c -> stream(c) { it.userId == c.str("userId") } }
        s.on("POST", "/social/api/v3/posts") { c ->
            val p = Post(s.newId("post"), c.userId, s.now())
            val before = completed(c.userId)
            edit(p, c.map)
            posts[p.id] = p
            award(c.userId, before)
            for (f in followers("user", p.userId ?: "")) tell(f, p.userId!!, "New post", p)
            item(p, c.userId)
        }
        s.on("GET", "/social/api/v3/posts/{uuid}") { c -> item(get(c.pathVar("uuid")), c.userId) }
        s.on("POST", "/social/api/v3/posts/{uuid}") { c -> own(c).also { edit(it, c.map) }.let { item(it, c.me()) } }
        s.on("DELETE", "/social/api/v3/posts/{uuid}") { c ->
            val p = own(c)
            posts.remove(p.id)
            s.pets.all.values.filter { it.lostPostId == p.id }.forEach { it.lostPostId = null }
        }
        s.on("POST", "/social/api/v3/posts/{uuid}/endSearch") { c ->
            val p = own(c)
            val found = c.map["successfullyFound"] == true
            p.type = if (found) "LOST_PET_FOUND" else "STANDARD"
            p.body = p.body + obj("endSearch" to c.map)
            (p.body["petId"]?.let { s.pets.all[it.toString()] })?.let { it.lost = false; it.lostPostId = null }
            item(p, c.me())
        }
        s.on("POST", "/social/api/v3/posts/{postId}/owner") { c ->
            val p = posts[c.pathVar("postId")] ?: throw Failure(404, 404, "No post")
            if (p.userId != null && p.userId != c.me()) throw Failure(403, 403, "The post has an owner")
            p.userId = c.me()
            item(p, c.me())
        }
        for (like in listOf("like", "dislike")) {
            s.on("POST", "/social/api/v3/posts/{uuid}/$like") { c ->
                val p = get(c.pathVar("uuid"))
                if (like == "like" && p.likes.add(c.me())) tell(p.userId, c.me(), "likes your post", p)
                if (like == "dislike") p.likes.remove(c.me())
                item(p, c.me())
            }
            s.on("POST", "/social/api/v3/posts/{uuid}/comments/{commentId}/$like") { c ->
                val m = comment(c)
                if (like == "like") m.likes.add(c.me()) else m.likes.remove(c.me())
                commentDto(m, c.me())
            }
        }
        s.on("GET", "/social/api/v3/posts/{postId}/likes") { c ->
            dtos((posts[c.pathVar("postId")] ?: throw Failure(404, 404, "No post")).likes.map { s.users.details(it, c.userId) })
        }
        s.on("GET", "/social/api/v3/posts/{uuid}/comments") { c -> dtos(get(c.pathVar("uuid")).comments.values.map { commentDto(it, c.userId) }) }
        s.on("POST", "/social/api/v3/posts/{uuid}/comments") { c ->
            val p = get(c.pathVar("uuid"))
            val m = Comment(s.newId("comment"), p.id, c.me(), s.now()).also { it.body = c.map }
            val before = completed(c.me())
            p.comments[m.id] = m
            award(c.me(), before)
            tell(p.userId, c.me(), "commented on your post", p, m.id)
            commentDto(m, c.me())
        }
        s.on("POST", "/social/api/v3/posts/{uuid}/comments/{commentId}") { c ->
            val m = comment(c).also { if (it.userId != c.me()) throw Failure(403, 403, "Not your comment") }
            m.body = c.map
            m.updated = s.now()
            commentDto(m, c.me())
        }
        s.on("DELETE", "/social/api/v3/posts/{uuid}/comments/{commentId}") { c ->
            val m = comment(c)
            if (m.userId != c.me() && get(m.postId).userId != c.me()) throw Failure(403, 403, "Not your comment")
            get(m.postId).comments.remove(m.id)
            Unit
        }
        s.on("POST", "/social/api/v1/banners/{bannerId}/ignore") { c -> ignoredBanners.getOrPut(c.me()) { mutableSetOf() } += c.pathVar("bannerId") }
        s.on("POST", "/social/api/v1/survey/{id}/{value}") { c -> surveys += obj("user" to c.me(), "survey" to c.pathVar("id"), "value" to c.pathVar("value")) }

        s.on("GET", "/social/api/v1/badge/u/{userId}") { c -> dtos(badges(c.pathVar("userId"))) }
        for (state in listOf("activate", "deactivate")) {
            s.on("POST", "/social/api/v1/badge/{badgeId}/$state") { c ->
                val off = badgeOff.getOrPut(c.me()) { mutableSetOf() }
                if (state == "activate") off -= c.pathVar("badgeId") else off += c.pathVar("badgeId")
                badges(c.me()).firstOrNull { it["id"] == c.pathVar("badgeId") } ?: throw Failure(404, 404, "No badge")
            }
        }

        s.on("GET", "/social/api/v3/follow/u/{userId}/count") { c ->
            obj("followers" to followers("user", c.pathVar("userId")).size, "following" to following(c.pathVar("userId")).size)
        }
        s.on("GET", "/social/api/v3/follow/u/{userId}/following/users") { c ->
            obj("users" to following(c.pathVar("userId")).filter { it.startsWith("user:") }.map { s.users.details(it.substringAfter(':'), c.userId) })
        }
        s.on("GET", "/social/api/v3/follow/u/{userId}/following/pets") { c ->
            obj("pets" to following(c.pathVar("userId")).filter { it.startsWith("pet:") }.mapNotNull { id -> s.pets.all[id.substringAfter(':')]?.let { petResult(it.id, c.userId) } })
        }
        s.on("GET", "/social/api/v3/follow/u/{userId}/following/hashtags") { c ->
            obj("hashtags" to following(c.pathVar("userId")).filter { it.startsWith("tag:") }.map { tagResult(it.substringAfter(':'), c.userId) })
        }
        s.on("GET", "/social/api/v3/follow/u/{userId}/followers") { c ->
            obj("users" to followers("user", c.pathVar("userId")).map { s.users.details(it, c.userId) })
        }
        s.on("GET", "/social/api/v3/following/hashtags/{hashtag}") { c ->
            val t = c.pathVar("hashtag").removePrefix("#").lowercase()
            obj("count" to (allTags()[t] ?: 0), "hashtag" to t, "following" to (c.userId != null && follows(c.userId!!, "tag", t)))
        }
        for (kind in listOf("users", "pets", "hashtags")) {
            for (verb in listOf("follow", "unfollow")) {
                s.on("POST", "/social/api/v3/follow/$kind/{target}/$verb") { c ->
                    val key = kind.removeSuffix("s").replace("hashtag", "tag")
                    val target = if (key == "tag") c.pathVar("target").removePrefix("#").lowercase() else c.pathVar("target")
                    if (key == "user") s.users.get(target) else if (key == "pet") s.pets.get(target)
                    if (verb == "follow") {
                        if (following(c.me()).add("$key:$target") && key == "user") {
                            s.notes.notify(target, "SOCIAL", "SOCIAL", s.users.get(c.me()).name, "follows you",
                                obj("type" to "OPEN_USER_PROFILE", "user" to s.users.small(c.me())), obj("avatarUrl" to s.users.imageUrl(c.me()), "id" to c.me(), "type" to "USER"))
                        }
                    } else following(c.me()).remove("$key:$target")
                    when (key) { "user" -> s.users.profile(target, c.me()); "pet" -> petResult(target, c.me()); else -> tagResult(target, c.me()) }
                }
            }
        }

        s.on("PUT", "/social/api/v1/tags/search/hashtags") { c ->
            val q = c.need("search").removePrefix("#").lowercase()
            dtos(allTags().filterKeys { it.startsWith(q) }.map { (t, n) -> obj("count" to n, "hashtag" to t, "following" to (c.userId != null && follows(c.userId!!, "tag", t))) })
        }
        s.on("PUT", "/social/api/v1/tags/search/mentions") { c ->
            val q = c.need("search").removePrefix("@").lowercase()
            dtos(mentions { _, n -> n.lowercase().startsWith(q) })
        }
        s.on("POST", "/search/api/v2/social/users") { c ->
            val q = c.need("query").lowercase()
            val all = s.users.all.keys.filter { it != c.userId }
            obj("results" to all.filter { s.users.get(it).name.lowercase().contains(q) }.map { s.users.details(it, c.userId) },
                "popular" to all.sortedByDescending { followers("user", it).size }.take(5).map { s.users.details(it, c.userId) })
        }
        s.on("POST", "/search/api/v2/social/pets") { c ->
            val q = c.need("query").lowercase()
            obj("results" to s.pets.all.values.filter { it.name.lowercase().contains(q) }.map { petResult(it.id, c.userId) },
                "popular" to s.pets.all.values.sortedByDescending { followers("pet", it.id).size }.take(5).map { petResult(it.id, c.userId) })
        }
        s.on("POST", "/search/api/v2/social/hashtags") { c ->
            val q = c.need("query").removePrefix("#").lowercase()
            val counts = allTags()
            obj("results" to counts.keys.filter { it.contains(q) }.map { tagResult(it, c.userId) },
                "popular" to counts.entries.sortedByDescending { it.value }.take(5).map { tagResult(it.key, c.userId) })
        }
    }

    companion object {
        val BADGES = listOf(Triple("posts-1", "First post", 1), Triple("posts-10", "Storyteller", 10),
            Triple("comments-5", "Good neighbour", 5), Triple("walks-1", "First walk", 1), Triple("walks-25", "Trailblazer", 25))
    }
}
