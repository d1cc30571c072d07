package com.bralator.melmeno.walk

import android.content.Intent
import android.location.Location
import android.os.SystemClock
import app.pet.PetBackend
import app.walk.WalkSyncListener
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J24: WalkService, injected by the app's component, records a walk from GPS fixes; ending it ends the walk on the server.
 * Not driven from the my-pets screen: its start button reaches WalkService, but the walk then waits for a good fix from Play services' fused location client (WalkManagerImpl.startSync), which gives none under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class WalkRecordingTest {
    @Test
    fun walkIsRecordedAndEnded() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val pet = WalkWiring.pet(backend, "Rex")
        val intent = Intent(WalkWiring.context, WalkService::class.java).putExtra("walkPet", pet).putExtra("forceStartWalk", true)
        val service = Robolectric.buildService(WalkService::class.java, intent).create().startCommand(0, 1).get()
        var finished: Pair<WalkLocalDto, List<WalkLocation>>? = null
        service.walkManager.setSyncListener(object : WalkSyncListener {
            override fun onBatchUploaded(walk: WalkLocalDto, list: List<WalkLocation>) { finished = walk to list }
            override fun onPetSynced(str: String) {}
            override fun onSessionRemoved(str: String) {}
            override fun onSyncCancelled() {}
            override fun onSyncReset() {}
            override fun onSyncStarted() {}
            override fun onUploadFailed(str: String) {}
            override fun onWalkFinished() {}
        })
        WalkWiring.awaitMain { backend.server.tracks.activeWalk(pet.id) != null }

        val repository = WalkWiring.repository()
        fun recorded() = runBlocking { repository.getAllLocalWalks().firstOrNull()?.let { repository.getLocalLocations(it.id).size } }
        for (i in 0 until 3) {
            service.onLocationChanged(Location("gps").apply {
                latitude = 48.2 + i * 0.001; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            WalkWiring.awaitMain { recorded() == i + 1 }
        }
        service.walkManager.endWalk(pet.id)

        WalkWiring.awaitMain { finished != null }
        WalkWiring.awaitMain { backend.server.tracks.activeWalk(pet.id) == null }
        assertEquals(pet.id, finished!!.first.petId)
        assertTrue((finished!!.first.endTime ?: 0) > 0)
        assertEquals(3, finished!!.second.size)
        assertTrue(finished!!.first.distance > 200)
    }
}
