package com.bralator.melmeno.walk

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.di.module.AppProvidesModule
import app.di2.DaggerAppComponent
import app.network.NetworkModule
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import app.walk.data.WalkRemoteDataSource
import app.walk.data.WalkRepository
import auth.TokenRepository
import beacon.Beacon
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The walks part's repository as the app component joins it (AppProvidesModule), against the backend stand-in (tests only). */
object WalkWiring {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The user PetBackend signed up (its tokens are in the app's "tokens" preferences) sends them. */
    fun retrofit(): Retrofit {
        val tokens = TokenRepository { context.getSharedPreferences("tokens", Context.MODE_PRIVATE) }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${tokens.getAccessToken()}").build())
        }.build()
        return NetworkModule().provideRetrofit().newBuilder().client(client).build()
    }

    fun repository(): WalkRepository {
        val retrofit = retrofit()
        val module = AppProvidesModule()
        return WalkRepository(
            WalkRemoteDataSource({ module.provideWalkApi(retrofit) }, CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main),
                BackendRequestHandler(ErrorResponseMapper(NetworkModule().provideErrorConverter(retrofit)))),
            module.provideWalkDao(MelmenoDatabase.getDatabase(context)))
    }

    /**
     * The app's component made again, now that the stand-in runs (the application was made before
     * the test started it); the walks an earlier test left in the database (a process-wide
     * singleton here, and each stand-in numbers its pets from 1) are cleared.
     */
    fun joinApp() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        DaggerAppComponent.factory().create(app).inject(app)
        runBlocking(Dispatchers.IO) { MelmenoDatabase.getDatabase(app).walkDao.deleteAll() }
    }

    /** A new pet of the signed-up user, as the walk screens hand it on. */
    fun pet(backend: PetBackend, name: String): PetInfo {
        val dto = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", name, PetType.DOG)) } as ApiResult.Success).data
        return PetInfo().also { pet ->
            for ((field, value) in listOf("id" to dto.id, "name" to dto.name, "imageUrl" to "")) {
                Beacon::class.java.getDeclaredField(field).apply { isAccessible = true }.set(pet, value)
            }
        }
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        check(condition()) { "condition not met within 30 s" }
    }
}
