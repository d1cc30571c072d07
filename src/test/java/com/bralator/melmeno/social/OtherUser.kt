package com.bralator.melmeno.social

import android.view.View
import backend.BackendServer
import backend.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A second person, signed up at the backend stand-in over HTTP, who acts there over HTTP (the app acts for its own user). */
class OtherUser(private val server: BackendServer, email: String, name: String) {
    private var token: String? = null
    val id: String

    init {
        val session = call("POST", "/user/api/auth/v2/sign-up", mapOf("login" to email, "name" to name, "password" to "secret"))
        token = Json.map(session["token"])["accessToken"] as String
        id = Json.map(session["user"])["userId"] as String
    }

    /** Sends [body] as JSON to [path] as this user; returns the answer. */
    fun call(method: String, path: String, body: Any? = null): Map<String, Any?> {
        val request = Request.Builder().url(server.apiUrl + path).apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, if (method == "GET") null else Json.write(body ?: emptyMap<String, Any?>()).toRequestBody("application/json".toMediaType())).build()
        return Json.map(Json.read(OkHttpClient().newCall(request).execute().use { it.body!!.string() }))
    }

    /** Posts [message]; returns the post's id. */
    fun post(message: String) = Json.map(call("POST", "/social/api/v3/posts", mapOf("message" to message))["post"])["id"] as String
}

/** Taps [view] as a user can: only once it is shown and enabled, inside the window. */
fun tap(view: View) {
    app.auth.tap(view)
}
