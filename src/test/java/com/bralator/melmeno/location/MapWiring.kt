package com.bralator.melmeno.location

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.breeds.toPetModel
import app.core.ApiResult
import app.di2.DaggerAppComponent
import app.pet.data.PetRepository
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.models.PetInfo
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map-location part's tests' shared steps (tests only). */
object MapWiring {
    val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main looper, its clock moving on, until the condition holds (background requests post their results there). */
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
