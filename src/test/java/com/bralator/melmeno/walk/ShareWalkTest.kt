package com.bralator.melmeno.walk

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.walk.share.ShareWalkFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.walk.dto.WalkUploadDto
import image.api.ImageApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: the share sheet loads the walk's share picture (its route map) from the server; "share on feed" then opens the new-post screen with it. */
@RunWith(RobolectricTestRunner::class)
class ShareWalkTest {
    /** A 1x1 picture. */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    @Test
    fun shareShowsTheWalksMap() = PetBackend(WalkWiring.context).use { backend ->
        val pet = WalkWiring.pet(backend, "Rex")
        val repository = WalkWiring.repository()
        val now = System.currentTimeMillis()
        val walk = runBlocking {
            val image = MultipartBody.Part.createFormData("file", "map.png", java.util.Base64.getDecoder().decode(PNG).toRequestBody("image/png".toMediaType()))
            val map = WalkWiring.retrofit().create(ImageApi::class.java).uploadImage(image).body()!!.resourceId
            (repository.uploadWalk(WalkUploadDto(pet.id, "device", 800.0, now - 600_000, now, emptyList(), emptyList(), map, "")) as ApiResult.Success).data
        }
        WalkWiring.joinApp()
        val intent = Intent(WalkWiring.context, WelriRiaActivity::class.java).putExtra("passedPetId", pet.id)
        val activity = Robolectric.buildActivity(WelriRiaActivity::class.java, intent).setup().get()
        // As the diary opens it for a walk (FragmentCommand.ShareWalk).
        val sheet = ShareWalkFragment.newInstance(walk)
        sheet.show(activity.supportFragmentManager, "WalkShareTag")
        // The picture shown, the share targets are enabled.
        WalkWiring.awaitMain { sheet.view?.findViewById<ImageView>(R.id.mapImageView)?.drawable != null && sheet.requireView().findViewById<View>(R.id.shareOnFeedButton).isEnabled }
        sheet.requireView().findViewById<View>(R.id.shareOnFeedButton).performClick()

        WalkWiring.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AddPostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
