package com.bralator.melmeno.location

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.core2.CoroutineDispatchers
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.poi.filter.PoiCategoryFilterStoreFactory
import app.poi.filter.PoiFilterRepositoryFactory
import app.poi.filter.PoiFilterUseCaseFactory
import app.breeds.toPetModel
import app.core.ApiResult
import app.di2.DaggerAppComponent
import app.pet.data.PetRepository
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.models.PetInfo
import javax.inject.Provider
import injection.network.AppModule
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Duration

/** The map-location part's classes joined as the app's factories join them, against the backend stand-in (tests only). */
object MapWiring {
    val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
    var retrofit: Retrofit = NetworkModule().provideRetrofit()
    val handler get() = BackendRequestHandler(ErrorResponseMapper(NetworkModule().provideErrorConverter(retrofit)))

    /** Signs a user up; later services send the user's token. Returns the user id. */
    fun signUp(email: String, name: String): String = runBlocking {
        val user = NetworkModule().provideRetrofit().create(AuthApi::class.java).signUp(LocalSignUpDto(email, name, "secret")).body()!!
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + user.token.accessToken).build())
        }.build()
        retrofit = NetworkModule().provideRetrofit().newBuilder().client(client).build()
        user.user.userId
    }

    fun poiRepository() = PoiFilterUseCaseFactory.newInstance(
        { PoiFilterRepositoryFactory.newInstance({ AppModule().createApi(retrofit) }, { AppModule().createSecondApi(retrofit) }, { handler }, { dispatchers }) },
        { PoiCategoryFilterStoreFactory.newInstance { AppModule().getFilterPoiPreferences(context) } }, { dispatchers })

    /** Runs the main looper until the condition holds (background requests post their results there). */
    fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The signed-in user's pet [id] as the app's screens hand it on (PetDetailsMapper), read through the app's pet repository. */
    fun pet(job: LostFoundJob, id: String): PetInfo =
        (job.onIo { pets(job).getPets() } as ApiResult.Success).data.data.first { it.id == id }.toPetModel()

    /** The app component's pet repository. */
    @Suppress("UNCHECKED_CAST")
    fun pets(job: LostFoundJob) =
        (DaggerAppComponent::class.java.getDeclaredField("petRepositoryProvider").apply { isAccessible = true }.get(job.component) as Provider<PetRepository>).get()
}
