package com.bralator.melmeno.lost

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import android.content.Context
import app.di2.DaggerAppComponent
import auth.TokenRepository
import backend.Json
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import app.auth.tap
import app.auth.openPicker

/**
 * Test base of the lost-and-found tests: the backend stand-in runs before the app starts (the app
 * reads its server's address when it is created), so the real MelmenoApplication, injected by
 * DaggerAppComponent from the manifest, talks to it.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
abstract class LostFoundJob : app.auth.BackendJob() {
    val app: MelmenoApplication get() = ApplicationProvider.getApplicationContext()

    /** Arranges state on the stand-in over HTTP as the signed-in user; returns the answer. */
    fun backend(method: String, path: String, body: Any? = null): Map<String, Any?> = Json.map(Json.read(backendText(method, path, body)))

    fun backendText(method: String, path: String, body: Any? = null): String {
        val token = TokenRepository { app.getSharedPreferences("tokens", Context.MODE_PRIVATE) }.getAccessToken()
        val request = Request.Builder().url(server.apiUrl + path).header("Authorization", "Bearer $token")
            .method(method, body?.let { Json.write(it).toRequestBody("application/json".toMediaType()) }).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** Signs in again through the app's AuthManager. */
    fun signIn(email: String) {
        val result = onIo { app.authManager.signIn(LocalLoginAuthenticationDto(email, "secret")) }
        check(result is ApiResult.Success) { result.toString() }
    }

    /** Signs up through the app's AuthManager; returns the stand-in's user id. */
    fun signUp(email: String, name: String): String {
        val result = onIo { app.authManager.signUp(LocalSignUpDto(email, name, "secret")) }
        check(result is ApiResult.Success) { result.toString() }
        return server.users.all.values.first { it.email == email }.id
    }

    /** Runs [block] off the main thread (the app's calls hop to the main looper), running the main looper meanwhile. */
    fun <T> onIo(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        awaitMain { call.isCompleted }
        return call.getCompleted()
    }

        /** Runs the main looper until [done] holds. */
        fun awaitMain(timeoutMillis: Long = 30_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError("not done within $timeoutMillis ms")
                // The clock moves on too, so delayed posts and the screens' frames (pre-draw) run.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
        }

        /** Adds a picture as the user does: the screen's add-picture label (or [addTile]), "Select photo", and the picker's answer (a PNG it posts on the app's bus). */
        fun pickPhoto(activity: android.app.Activity, addTile: android.view.View? = null) {
            if (addTile == null) awaitMain { activity.findViewById<android.view.View>(com.bralator.melmeno.R.id.addPictureLabel)?.isShown == true }
            val shown = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            tap(addTile ?: activity.findViewById(com.bralator.melmeno.R.id.addPictureLabel))
            awaitMain { org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().let { it != null && it !== shown } }
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(com.bralator.melmeno.R.id.selectPhoto))
            awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
            val picker = Robolectric.buildActivity(MediaHelperActivity::class.java, shadowOf(activity).nextStartedActivity).create().get()
            val photo = java.io.File(app.cacheDir, "photo.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
            picker.eventBus.post(MediaUriEvent(android.net.Uri.fromFile(photo), MediaHelperActivity.Type.IMAGE))
        }

        /** Taps the view [id] of [activity] once it is shown and enabled. */
        fun tapWhenReady(activity: android.app.Activity, id: Int) {
            awaitMain { activity.findViewById<android.view.View>(id)?.let { it.isShown && it.isEnabled } == true }
            tap(activity.findViewById(id))
        }

        /** Hands the phone's fix at [lat], [lon] to the requests waiting for one (ShadowFusedLocation). */
        fun deliverFix(lat: Double, lon: Double) = com.bralator.melmeno.location.ShadowFusedLocation.deliver(android.location.Location("fused").apply { latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis() })

        /**
         * The lost/found-pet [flow]'s place step, location allowed (ShadowFusedLocation): the phone's fix at [lat], [lon] shows the address the
         * stand-in's geocoder gives (no "Location obtain error" beside it) and enables Next; with [picked], the map button's picker, its camera
         * moved there as a pan would, and Confirm choose the place instead. Next hands it on; returns the address shown.
         */
        fun placeStep(flow: com.bralator.melmeno.missing_pet.TelroNiaFlowActivity, lat: Double, lon: Double, picked: com.mapbox.mapboxsdk.geometry.LatLng? = null): String {
            val view = { id: Int -> flow.findViewById<android.widget.TextView>(id) }
            val address = { view(com.bralator.melmeno.R.id.ralbeViaLocationTextViewAddress).let { if (it.isShown) it.text.toString() else null } }
            awaitMain { com.bralator.melmeno.location.ShadowFusedLocation.waiting() }
            deliverFix(lat, lon)
            awaitMain { address() != null && view(com.bralator.melmeno.R.id.ralbeViaLocationNextButton).isEnabled }
            if (picked != null) {
                val shown = address()
                tap(view(com.bralator.melmeno.R.id.ralbeViaLocationButton))
                val picker = openPicker(shadowOf(flow).peekNextStartedActivityForResult().intent, picked)
                tapWhenReady(picker, com.bralator.melmeno.R.id.locationFabConfirm)
                awaitMain { picker.isFinishing }
                shadowOf(flow).receiveResult(shadowOf(flow).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
                awaitMain { address().let { it != null && it != shown } }
            }
            org.junit.Assert.assertEquals(false, view(com.bralator.melmeno.R.id.locationObtainError).isShown)
            return address()!!.also { tapWhenReady(flow, com.bralator.melmeno.R.id.ralbeViaLocationNextButton) }
        }

        /**
         * The lost/found-pet [flow] from its place step on: the place step ([placeStep] at [lat], [lon], [picked]; its address is checked to
         * contain [place]), the contact step shows the user's [email] and [phone], [text] and a photo (shown in the preview; [pictures] - 1 more
         * through the add tile after them) tell what happened, and the review posts it (with the phone's fix: a fix
         * arriving after the step was left throws nothing).
         */
        fun postFromThePlaceStep(flow: com.bralator.melmeno.missing_pet.TelroNiaFlowActivity, email: String, phone: String, text: String, pictures: Int = 1,
                                 lat: Double = 48.2, lon: Double = 16.37, place: String = "48.20000, 16.37000", picked: com.mapbox.mapboxsdk.geometry.LatLng? = null) {
            awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
            val field = { id: Int -> flow.findViewById<android.widget.EditText>(id)?.text?.toString() }
            org.junit.Assert.assertTrue(placeStep(flow, lat, lon, picked).contains(place))
            awaitMain { !field(com.bralator.melmeno.R.id.contactDetailsEmailEditText).isNullOrEmpty() && !field(com.bralator.melmeno.R.id.contactDetailsPhoneEditText).isNullOrEmpty() }
            org.junit.Assert.assertEquals(email, field(com.bralator.melmeno.R.id.contactDetailsEmailEditText))
            org.junit.Assert.assertEquals(phone, field(com.bralator.melmeno.R.id.contactDetailsPhoneEditText))
            tapWhenReady(flow, com.bralator.melmeno.R.id.contactDetailsNextButton)
            awaitMain { flow.findViewById<android.widget.EditText>(com.bralator.melmeno.R.id.ralbeViaPostDetailsEditText) != null }
            flow.findViewById<android.widget.EditText>(com.bralator.melmeno.R.id.ralbeViaPostDetailsEditText).setText(text)
            pickPhoto(flow)
            awaitMain { flow.findViewById<android.view.View>(com.bralator.melmeno.R.id.addPictureHolderImageViewRemove)?.isShown == true }
            for (id in intArrayOf(com.bralator.melmeno.R.id.addPictureHolderImageViewPhoto, com.bralator.melmeno.R.id.addPictureHolderImageViewRemove)) // the picture and its remove icon lie in the window
                flow.findViewById<android.view.View>(id).let { val at = IntArray(2).also(it::getLocationInWindow); org.junit.Assert.assertTrue(at[1] + it.height <= it.rootView.height) }
            // The preview's tile shows the picked picture (a bitmap, where the placeholder is a shape)
            awaitMain { flow.findViewById<android.widget.ImageView>(com.bralator.melmeno.R.id.addPictureHolderImageViewPhoto)?.drawable is android.graphics.drawable.BitmapDrawable }
            val list = flow.findViewById<android.view.View>(com.bralator.melmeno.R.id.pictureList).findViewById<androidx.recyclerview.widget.RecyclerView>(com.bralator.melmeno.R.id.recyclerView)
            for (n in 1 until pictures) {
                list.scrollToPosition(n) // the strip swiped to its add tile, after the n pictures
                awaitMain { list.findViewHolderForAdapterPosition(n) != null }
                val tile = list.findViewHolderForAdapterPosition(n)!!.itemView as android.view.ViewGroup // shows a picture and its word
                org.junit.Assert.assertTrue((0 until tile.childCount).map(tile::getChildAt).let { v -> v.any { it is android.widget.ImageView && it.drawable != null && it.width > 0 } && v.any { it is android.widget.TextView && it.isShown && it.text == "Add picture" } })
                pickPhoto(flow, tile)
                awaitMain { list.adapter!!.itemCount == n + 2 }
            }
            tapWhenReady(flow, com.bralator.melmeno.R.id.whatHappenedNextButton)
            tapWhenReady(flow, com.bralator.melmeno.R.id.ralbeViaReviewPostButton)
            // Post asks for the phone's position: a fix after the step was left throws nothing (the step's request, kept open by a failed lookup, threw)
            awaitMain { com.bralator.melmeno.location.ShadowFusedLocation.waiting() }
            deliverFix(lat + 0.01, lon)
        }

        /** Observes [data], runs [action], then waits for the first value. */
        fun <T> await(data: LiveData<T>, action: () -> Unit = {}): T {
            var value: T? = null
            data.observeForever { value = it }
            action()
            awaitMain { value != null }
            return value!!
        }
}
