package com.bralator.melmeno.walk

import app.core.ApiResult
import android.content.Intent
import android.view.View
import app.pet.PetBackend
import app.ui.view.WalkSummaryBottomSheet
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import app.walk.data.ActivityType
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.bralator.melmeno.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J25: in the walk summary sheet a tap on the pee counter's plus adds a pee event; saving uploads the walk with it. */
@RunWith(RobolectricTestRunner::class)
class WalkSummaryTest {
    @Test
    fun counterEventIsSavedWithTheWalk() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val pet = WalkWiring.pet(backend, "Rex")
        val intent = Intent(WalkWiring.context, WelriRiaActivity::class.java).putExtra("passedPetId", pet.id)
        val activity = Robolectric.buildActivity(WelriRiaActivity::class.java, intent).setup().get()
        val now = System.currentTimeMillis()
        // As the diary shows it for a walk recorded on the phone (FragmentCommand.TreeEvent).
        val sheet = WalkSummaryBottomSheet.newInstance(WalkLocalDto("local-1", pet.id, "Rex", "", now - 600_000, now, 450.0, 600, mutableListOf(), ""),
            arrayListOf(WalkLocation(1, "local-1", 48.2, 16.37, 5.0, 0.0, now)))
        sheet.show(activity.supportFragmentManager, "WalkSummaryTag")
        WalkWiring.awaitMain { sheet.view != null }
        sheet.requireView().findViewById<View>(R.id.peeCounter).findViewById<View>(R.id.plusIcon).performClick()
        sheet.requireView().findViewById<View>(R.id.saveButton).performClick()

        val repository = WalkWiring.repository()
        fun saved() = (runBlocking { repository.getWalksForPet(pet.id, null, null) } as? ApiResult.Success)?.data?.data.orEmpty()
        WalkWiring.awaitMain { saved().isNotEmpty() }
        assertEquals(listOf(ActivityType.PEE), saved().single().actions.map { it.type })
    }
}
