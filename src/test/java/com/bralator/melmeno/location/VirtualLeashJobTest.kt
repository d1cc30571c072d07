package com.bralator.melmeno.location

import android.app.Notification
import android.content.Intent
import com.bralator.melmeno.R
import com.bralator.melmeno.leash.VirtualLeashService
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.models.PetInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: the leash service, started for a pet, turns its virtual leash on at the server under a notification naming it; the notification's button turns it off and stops the service. */
@RunWith(RobolectricTestRunner::class)
class VirtualLeashJobTest : LostFoundJob() {
    @Test
    fun leashOnThenOffFromTheNotification() {
        signUp("lea@example.org", "Lea Roth")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        val pet = object : PetInfo() { init { id = petId; name = "Bo" } }
        val intent = Intent(app, VirtualLeashService::class.java).putExtra("petInfo", pet).putExtra("enableVirtualLeash", true)
        val service = Robolectric.buildService(VirtualLeashService::class.java, intent).create().startCommand(0, 1).get()
        awaitMain(30_000) { server.pets.get(petId).leash }

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.NOTIFICATION_VIRTUAL_LEASH_SINGLE_PET_ENABLE, "Bo"), notification.extras.getString(Notification.EXTRA_TITLE))
        val off = shadowOf(notification.actions.single().actionIntent).savedIntent
        service.onStartCommand(off, 0, 2)
        awaitMain(30_000) { !server.pets.get(petId).leash && shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
