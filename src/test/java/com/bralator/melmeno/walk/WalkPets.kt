package com.bralator.melmeno.walk

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.ui.view.WalkSummaryBottomSheet
import com.bralator.melmeno.location.ShadowFusedLocation
import dordevik.WalkActionDialog
import java.util.concurrent.TimeUnit
import app.auth.BackendJob
import auth.TokenRepository
import com.bralator.common.room.MelmenoDatabase
import backend.Json
import com.bralator.melmeno.lost.LostFoundJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.auth.tap

/** The walk tests' steps (tests only): a new pet of the signed-in user with a photo (the My pets card loads it), made at the stand-in over HTTP. */
fun LostFoundJob.petWithPhoto(name: String): String {
    val token = TokenRepository { app.getSharedPreferences("tokens", Context.MODE_PRIVATE) }.getAccessToken()
    val png = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", "pet.png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()).toRequestBody("image/png".toMediaType())).build()
    val upload = Request.Builder().url(BackendJob.server.apiUrl + "/zuul/resource/api/images").header("Authorization", "Bearer $token").post(png).build()
    val image = OkHttpClient().newCall(upload).execute().use { Json.map(Json.read(it.body!!.string()))["resourceId"] }
    return backend("POST", "/pet/api/v3/pets", mapOf("name" to name, "type" to "DOG", "imageId" to image))["id"] as String
}

/** The first pet card on the My pets tab of [main]. */
fun card(main: MainActivity): View? = main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.view
    ?.findViewById<RecyclerView>(R.id.homeRecyclerView)?.let { if (it.childCount > 0) it.getChildAt(0) else null }

/** The main screen (the signed-in user has a phone), on its My pets tab once the pet's card shows its buttons. */
fun LostFoundJob.myPets(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
    tap(main.findViewById<View>(R.id.navigation_my_pets))
    awaitMain(30_000) { card(main)?.findViewById<TextView>(R.id.leftButton)?.isShown == true }
}

/**
 * From the card of [main], the pet's map and its Start walk (the walk permissions granted): the WalkService it starts, once the
 * stand-in has the walk, and the map, once its bar offers End walk.
 */
fun LostFoundJob.startWalkOnTheMap(main: MainActivity, petId: String): Pair<WalkService, PetMapActivity> {
    tap(card(main)!!.findViewById<View>(R.id.beaconHolderMapImageView))
    val map = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    val start = { map.findViewById<TextView>(R.id.leftButton) }
    awaitMain(30_000) { start()?.isShown == true && start().text == app.getString(R.string.COMMON_START_WALK) }
    assertTrue(start().isEnabled)
    while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
    tap(start()) // the walk permissions are granted: the map goes on at once
    awaitMain { shadowOf(app).peekNextStartedService() != null }
    val intent = shadowOf(app).nextStartedService
    assertEquals(WalkService::class.java.name, intent.component!!.className)
    val service = Robolectric.buildService(WalkService::class.java, intent).create().startCommand(0, 1).get()
    awaitMain(30_000) { BackendJob.server.tracks.activeWalk(petId) != null }
    awaitMain { start().text == app.getString(R.string.COMMON_END_WALK) }
    return service to map
}

/**
 * After 21 s more of the walk, End walk on its pet's [map] (its bar then offers Start walk) closes the map; with 2+ fixes the
 * end waits for a last fix from Play services' fused provider, which the test hands in. The summary sheet on My pets of
 * [main], once it shows its figures.
 */
fun LostFoundJob.endOnTheMap(main: MainActivity, map: PetMapActivity): WalkSummaryBottomSheet {
    ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
    val bar = map.findViewById<TextView>(R.id.leftButton)
    tap(bar)
    awaitMain { map.isFinishing && bar.text == app.getString(R.string.COMMON_START_WALK) }
    awaitMain { ShadowFusedLocation.waiting() }
    ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.203; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() })
    val pets = main.supportFragmentManager.findFragmentByTag("MyPetsFragment")!!.childFragmentManager
    awaitMain(30_000) { pets.findFragmentByTag("WalkSummaryTag")?.view?.findViewById<TextView>(R.id.walkDistance)?.text?.isNotEmpty() == true }
    return pets.findFragmentByTag("WalkSummaryTag") as WalkSummaryBottomSheet
}

/** A GPS fix at [lat] handed to [service] as the phone's location manager delivers it; returns once the walk stored it (a phone's fixes come a second apart). */
fun LostFoundJob.fix(service: WalkService, lat: Double) {
    val dao = MelmenoDatabase.getDatabase(app).walkDao
    fun stored() = onIo { dao.getUnfinishedWalks().sumOf { dao.getLocations(it.id).size } }
    val before = stored()
    service.onLocationChanged(Location("gps").apply {
        latitude = lat; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
    awaitMain { stored() > before }
}

/**
 * After 21 s more of the walk (a shorter one is offered to be discarded), the user ends it from the main screen opened again: End
 * walk on the card and its confirmation. With 2+ fixes the end waits for a last fix from Play services' fused provider, which the
 * test hands in. The summary sheet, once it shows its figures.
 */
fun LostFoundJob.endOnTheCard(): WalkSummaryBottomSheet {
    ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
    val main = myPets()
    val pets = main.supportFragmentManager.findFragmentByTag("MyPetsFragment")!!.childFragmentManager
    fun dialog() = (pets.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog)?.dialog
    val end = card(main)!!.findViewById<TextView>(R.id.leftButton)
    assertEquals(app.getString(R.string.COMMON_END_WALK), end.text.toString())
    assertTrue(end.isShown && end.isEnabled)
    tap(end)
    awaitMain { dialog() != null }
    val confirm = dialog()!!.findViewById<TextView>(R.id.confirmActionButton)
    assertEquals(app.getString(R.string.COMMON_WALK_END_WALK), confirm.text.toString())
    tap(confirm)
    awaitMain { ShadowFusedLocation.waiting() }
    ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.203; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() })
    awaitMain(30_000) { pets.findFragmentByTag("WalkSummaryTag")?.view?.findViewById<TextView>(R.id.walkDistance)?.text?.isNotEmpty() == true }
    return pets.findFragmentByTag("WalkSummaryTag") as WalkSummaryBottomSheet
}

/** A walker with a verified phone and Rex, whose photo the card loads, on a phone with no walks stored yet: Rex's id. */
fun LostFoundJob.walkerWithRex(email: String, name: String): String {
    BackendJob.server.users.get(signUp(email, name)).phone = "6641234567"
    return petWithPhoto("Rex").also { clearPhoneWalks() }
}

/** A new phone has no walks stored: the app's database is a process-wide singleton here, which keeps an earlier test's walks. */
fun LostFoundJob.clearPhoneWalks() = onIo { MelmenoDatabase.getDatabase(app).walkDao.deleteAll() }
