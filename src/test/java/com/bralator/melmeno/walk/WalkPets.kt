package com.bralator.melmeno.walk

import android.content.Context
import app.auth.BackendJob
import auth.TokenRepository
import backend.Json
import com.bralator.melmeno.lost.LostFoundJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The walk tests' step (tests only): a new pet of the signed-in user with a photo (the My pets card loads it), made at the stand-in over HTTP. */
fun LostFoundJob.petWithPhoto(name: String): String {
    val token = TokenRepository { app.getSharedPreferences("tokens", Context.MODE_PRIVATE) }.getAccessToken()
    val png = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", "pet.png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()).toRequestBody("image/png".toMediaType())).build()
    val upload = Request.Builder().url(BackendJob.server.apiUrl + "/zuul/resource/api/images").header("Authorization", "Bearer $token").post(png).build()
    val image = OkHttpClient().newCall(upload).execute().use { Json.map(Json.read(it.body!!.string()))["resourceId"] }
    return backend("POST", "/pet/api/v3/pets", mapOf("name" to name, "type" to "DOG", "imageId" to image))["id"] as String
}
