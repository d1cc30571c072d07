package app.petlist2

import android.content.Intent
import android.view.View
import app.auth.BackendJob
import auth.TokenRepository
import backend.Json
import app.auth.next
import app.auth.signUpInApp
import app.auth.tapRow
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import app.auth.tap

/**
 * Test helper of the pet tests: the user [email] signs up in the app (with a phone), has the dogs
 * [names] on the stand-in (each with a photo, its ID numbers not given) and opens the My pets tab of the main screen.
 */
fun LostFoundJob.myPets(email: String, vararg names: String): MainActivity {
    signUpInApp(BackendJob.server, email)
    for (name in names) backend("POST", "/pet/api/v3/pets", mapOf("name" to name, "type" to "DOG", "imageId" to photo(),
        "microchip" to mapOf("disabled" to false), "license" to mapOf("disabled" to false)))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tap(main.findViewById(R.id.navigation_my_pets))
    return main
}

/**
 * Switches the paid [feature] on in the app's own feature store, as premium would, once the app's configuration
 * from the stand-in (paid features off) has arrived, so that it can't switch it off again.
 */
fun MainActivity.premium(feature: app.event.EventType) {
    val features = { (supportFragmentManager.findFragmentByTag("MyPetsFragment") as? home2.HomeFragment)?.featureManager }
    app.auth.await { features()?.isEnabled(app.event.EventType.PremiumOffer) == true }
    features()!!.replaceFeatures(listOf(com.bralator.melmeno.config.dto.FeatureDto(feature.name, app.support.AccessStatus.ENABLED)))
}

/** A photo the user uploads to the stand-in, as the add-pet flow uploads one; its id. */
private fun LostFoundJob.photo(): String {
    val png = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", "pet.png",
        byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()).toRequestBody("image/png".toMediaType())).build()
    val token = TokenRepository { app.getSharedPreferences("tokens", android.content.Context.MODE_PRIVATE) }.getAccessToken()
    val request = okhttp3.Request.Builder().url(BackendJob.server.apiUrl + "/zuul/resource/api/images").header("Authorization", "Bearer $token").post(png).build()
    return okhttp3.OkHttpClient().newCall(request).execute().use { Json.map(Json.read(it.body!!.string()))["resourceId"] as String }
}

/** Taps [name]'s card on My pets: the intent of the pet's profile the app builds. */
fun openPet(main: MainActivity, name: String): Intent {
    tapRow(main, R.id.homeRecyclerView, name)
    return next(main)
}

/** The pet as the My pets card hands it to its profile. */
val Intent.pet: PetDetailsDto get() = getParcelableExtra("petDetails")!!

/** Taps the view as a finger does once it is shown and enabled. */
fun View.tap() {
    app.auth.await { isShown && isEnabled }
    tap(this)
}
