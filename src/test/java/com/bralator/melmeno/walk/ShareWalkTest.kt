package com.bralator.melmeno.walk

import android.app.Application
import app.core.ApiResult
import app.di2.AppModule
import app.pet.PetBackend
import app.walk.share.ShareWalkViewModelFactory
import com.bralator.melmeno.walk.dto.WalkUploadDto
import image.api.ImageApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: the share view model, made by its factory, loads the walk's share picture (its route map) from the server. */
@RunWith(RobolectricTestRunner::class)
class ShareWalkTest {
    @Test
    fun shareShowsTheWalksMap() = PetBackend(WalkWiring.context).use { backend ->
        val pet = WalkWiring.pet(backend, "Rex")
        val repository = WalkWiring.repository()
        val now = System.currentTimeMillis()
        val walk = runBlocking {
            val image = MultipartBody.Part.createFormData("file", "map.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
            val map = WalkWiring.retrofit().create(ImageApi::class.java).uploadImage(image).body()!!.resourceId
            (repository.uploadWalk(WalkUploadDto(pet.id, "device", 800.0, now - 600_000, now, emptyList(), emptyList(), map, "")) as ApiResult.Success).data
        }
        val app = WalkWiring.context as Application
        val viewModel = ShareWalkViewModelFactory.newInstance({ app }, { AppModule().providePicasso(app, OkHttpClient()) }, { repository }, { backend.analytics })
        viewModel.showAltaFen(walk)

        val shown = PetBackend.await(viewModel.shareResult) { viewModel.onStart() }
        assertEquals(walk.mapImageUrl, shown.pictureUrl)
        assertTrue(shown.pictureUrl.isNotEmpty())
    }
}
