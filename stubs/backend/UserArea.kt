/*
 * Backend stand-in (see BackendServer): accounts, sessions and tokens, profile, phone and password,
 * Facebook/Apple sign-in, shipping for pro orders and blocked users. Purchases are never verified
 * here: the premium call always refuses, and every account stays STANDARD.
 */
package backend

import java.util.UUID

class User(val id: String, var name: String) {
    var login: String? = null
    var email: String? = null
    var password: String? = null
    var phone: String? = null
    var countryCode: String? = null
    var imageId: String? = null
    var location: Any? = null
    var facebookId: String? = null
    var appleId: String? = null
    var authType = "EMAIL"
    var shipping: Map<String, Any?>? = null
    var removalRequested = false
    var showRateApp = true
    val blocked = linkedSetOf<String>()
    val orders = mutableListOf<Any?>()
}

class UserArea(private val s: BackendServer) {
    val all = linkedMapOf<String, User>()
    private val access = HashMap<String, String>()
    private val refresh = HashMap<String, String>()
    val resetCodes = HashMap<String, String>()
    val phoneCodes = HashMap<String, Triple<String, String, String>>()

    fun get(id: String) = all[id] ?: throw Failure(404, 404, "No user $id")
    fun userOf(authorization: String?): String? = authorization?.removePrefix("Bearer ")?.trim()?.let { access[it] }
    fun byLogin(login: String?) = all.values.firstOrNull {
        login != null && (it.login.equals(login, true) || it.email.equals(login, true) || it.phone == login)
    }

    private fun code() = (100000 + (Math.random() * 900000).toInt()).toString()

    /** The texted code: four digits, the length the app's code screen takes (app.phone.CodeValidator). */
    private fun smsCode() = (1000 + (Math.random() * 9000).toInt()).toString()

    /** A JWT-shaped token (the app decodes its tokens as JWTs): unsigned, a unique id and expiry. */
    private fun jwt(subject: String, seconds: Long): String {
        fun part(json: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        val exp = s.now() / 1000 + seconds
        return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." +
            part("{\"sub\":\"$subject\",\"jti\":\"${UUID.randomUUID()}\",\"exp\":$exp}") + ".stand-in"
    }

    /** UserDto: a fresh token pair and the user. */
    private fun session(u: User): Map<String, Any?> {
        val a = jwt(u.id, 3600)
        val r = jwt(u.id, 30L * 24 * 3600)
        access[a] = u.id
        refresh[r] = u.id
        return obj("token" to obj("accessToken" to a, "refreshToken" to r), "user" to info(u))
    }

    private fun create(name: String): User = User(s.newId("user"), name).also { all[it.id] = it }

    /** UserInfoDto. */
    fun info(u: User): Map<String, Any?> {
        val names = u.name.trim().split(Regex("\\s+"), 2)
        return obj(
            "userId" to u.id, "firstName" to names[0], "lastName" to names.getOrNull(1),
            "email" to u.email, "phoneNumber" to u.phone, "countryCode" to u.countryCode,
            "image" to u.imageId?.let { s.files.image(it) }, "location" to u.location,
            "authenticationType" to u.authType,
            "authentication" to obj("facebookAccess" to (u.facebookId != null), "emailAccess" to (u.password != null)),
            "accountType" to "STANDARD", "trialEligible" to false, "showPremiumOffer" to false,
            "showRateApp" to u.showRateApp
        )
    }

    fun imageUrl(id: String) = all[id]?.imageId?.let { s.files.url(it) }

    /** SmallUser. */
    fun small(id: String, relation: String? = null) =
        obj("id" to id, "name" to all[id]?.name, "imageUrl" to imageUrl(id), "relation" to relation)

    /** UserDetailsDto as the viewer sees it. */
    fun details(id: String, viewer: String?) = obj(
        "id" to id, "imageUrl" to imageUrl(id), "name" to (all[id]?.name ?: ""), "phone" to all[id]?.phone,
        "following" to (viewer != null && s.social.follows(viewer, "user", id)),
        "ownedPets" to s.pets.owned(id).map { s.pets.userPet(it) },
        "sharedPets" to s.pets.shared(id).map { s.pets.userPet(it) }
    )

    /** UserProfileInfoDto as the viewer sees it. */
    fun profile(id: String, viewer: String?): Map<String, Any?> {
        val u = get(id)
        val guardian = viewer != null && s.pets.owned(id).any { viewer in it.guardians }
        return obj(
            "id" to id, "name" to u.name, "imageUrl" to imageUrl(id),
            "following" to (viewer != null && s.social.follows(viewer, "user", id)),
            "superscout" to (s.pets.foundReportsBy(id) > 0), "guardian" to guardian, "phone" to u.phone,
            "pets" to (s.pets.owned(id) + s.pets.shared(id)).map { s.pets.userPet(it) },
            "blocked" to (viewer != null && id in get(viewer).blocked)
        )
    }

    init {
        s.on("POST", "/user/api/auth/v2/sign-up") { c ->
            val login = c.need("login")
            if (byLogin(login) != null) throw Failure(409, 2, "An account with this login exists")
            val u = create(c.need("name"))
            u.login = login
            if ('@' in login) u.email = login
            u.password = c.need("password")
            session(u)
        }
        s.on("POST", "/user/api/auth/v2/sign-in") { c ->
            val u = byLogin(c.need("login"))
            if (u == null || u.password != c.need("password")) throw Failure(400, 4, "Wrong login or password")
            session(u)
        }
        s.on("POST", "/user/api/auth/v2/refresh") { c ->
            // the refresh token is spent; access tokens (of this and the user's other sessions) stay good, as JWTs do until they expire
            val id = refresh.remove(c.need("refreshToken")) ?: throw Failure(401, 1, "Refresh token is not valid")
            session(get(id))
        }
        s.on("POST", "/user/api/auth/v2/facebook") { c ->
            val fb = c.need("facebookId")
            val u = all.values.firstOrNull { it.facebookId == fb } ?: create("Facebook user").also { it.facebookId = fb; it.authType = "FACEBOOK" }
            session(u)
        }
        s.on("POST", "/user/api/auth/firebase") { c ->
            val apple = c.need("appleId")
            val u = all.values.firstOrNull { it.appleId == apple } ?: create(c.need("name")).also { it.appleId = apple; it.authType = "APPLE" }
            c.str("email")?.let { u.email = it }
            c.str("name")?.let { u.name = it }
            c.str("imageId")?.let { u.imageId = it }
            session(u)
        }
        s.on("POST", "/user/api/user/password/request-reset") { c ->
            val u = byLogin(c.need("email")) ?: throw Failure(404, 5, "No account with this e-mail")
            val code = code()
            resetCodes[code] = u.id
            println("backend stand-in: password reset code for ${u.email}: $code")
        }
        s.on("POST", "/user/api/user/password/reset-with-code") { c ->
            val id = resetCodes.remove(c.need("code")) ?: throw Failure(400, 6, "The code is not valid")
            get(id).password = c.need("newPassword")
        }
        s.on("GET", "/user/api/user/userInfo") { c -> info(get(c.me())) }
        s.on("PUT", "/user/api/user/userInfo") { c ->
            val u = get(c.me())
            u.name = c.need("name")
            c.str("email")?.let { u.email = it }
            c.str("imageId")?.let { u.imageId = it }
            info(u)
        }
        s.on("PUT", "/user/api/user/password") { c ->
            val u = get(c.me())
            // an account with no password yet (external sign-in) sets its first one: no current password to match
            if (u.password != null && u.password != c.str("oldPassword")) throw Failure(400, 19, "Wrong password")
            u.password = c.need("newPassword")
            info(u)
        }
        s.on("POST", "/user/api/user/phone/request-code") { c ->
            val code = smsCode()
            phoneCodes[c.me()] = Triple(c.need("countryPrefix"), c.need("phoneNumber"), code)
            println("backend stand-in: phone code for ${c.str("countryPrefix")}${c.str("phoneNumber")}: $code")
        }
        s.on("POST", "/user/api/user/phone/verify-code") { c ->
            val u = get(c.me())
            val (prefix, number, code) = phoneCodes[u.id] ?: throw Failure(400, 7, "No code was requested")
            if (prefix != c.str("countryPrefix") || number != c.str("phoneNumber") || code != c.str("verifyCode")) {
                throw Failure(400, 7, "The code is not valid")
            }
            val other = all.values.firstOrNull { it.id != u.id && it.phone == number && it.countryCode == prefix }
            if (other != null && c.map["force"] != true) throw Failure(409, 38, "The number belongs to another account")
            other?.phone = null
            phoneCodes.remove(u.id)
            u.phone = number
            u.countryCode = prefix
            info(u)
        }
        s.on("POST", "/user/api/user/facebook/confirmation") { c ->
            val u = get(c.me())
            c.str("email")?.let { u.email = it }
            c.str("name")?.let { u.name = it }
            c.str("imageId")?.let { u.imageId = it }
            info(u)
        }
        s.on("POST", "/user/api/user/auth/facebook") { c ->
            val fb = c.need("facebookId")
            if (all.values.any { it.facebookId == fb && it.id != c.me() }) throw Failure(409, 9, "Facebook account in use")
            get(c.me()).also { it.facebookId = fb }.let { info(it) }
        }
        s.on("DELETE", "/user/api/user/auth/facebook") { c -> get(c.me()).also { it.facebookId = null }.let { info(it) } }
        s.on("POST", "/user/api/user/homeLocation") { c -> get(c.me()).also { it.location = c.body }.let { info(it) } }
        s.on("GET", "/user/api/v2/users/{userId}") { c -> profile(c.pathVar("userId"), c.userId) }
        s.on("PUT", "/user/api/v2/users/requestRemove") { c -> get(c.me()).removalRequested = true }
        s.on("GET", "/user/api/user/pro/shipping") { c -> get(c.me()).shipping ?: throw Failure(404, 404, "No shipping address") }
        s.on("POST", "/user/api/user/pro/shipping") { c ->
            val address = c.map
            if (address["country"] !in SHIPPING) throw Failure(400, 10, "No shipping to ${address["country"]}")
            get(c.me()).shipping = address
            address
        }
        s.on("GET", "/user/api/user/pro/shipping/country") { dtos(SHIPPING) }
        s.on("POST", "/user/api/user/pro/order") { c ->
            val u = get(c.me())
            u.orders += u.shipping ?: throw Failure(400, 11, "Shipping address missing")
        }
        s.on("POST", "/user/api/user/premium") { throw Failure(402, 402, "The purchase could not be verified") }
        s.on("GET", "/communication/api/v1/block") { c -> dtos(get(c.me()).blocked.map { small(it) }) }
        s.on("POST", "/communication/api/v1/block/{userId}") { c ->
            get(c.pathVar("userId"))
            get(c.me()).blocked += c.pathVar("userId")
            obj("userBlocked" to true, "userId" to c.pathVar("userId"))
        }
        s.on("DELETE", "/communication/api/v1/block/{userId}") { c ->
            get(c.me()).blocked -= c.pathVar("userId")
            obj("userBlocked" to false, "userId" to c.pathVar("userId"))
        }
    }

    companion object {
        /** Countries the pro order ships to. */
        val SHIPPING = kotlin.collections.listOf("US", "CA", "GB", "DE", "FR", "IT", "ES", "NL", "PL", "SE")
    }
}
