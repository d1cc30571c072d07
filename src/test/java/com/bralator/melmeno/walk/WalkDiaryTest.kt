package com.bralator.melmeno.walk

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.walk.dto.WalkUploadDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import welriria.WelriRiaFragment
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity

/** J25: the walk diary screen, opened for a pet, lists the pet's walks from the server under their day. */
@RunWith(RobolectricTestRunner::class)
class WalkDiaryTest {
    @Test
    fun diaryListsThePetsWalks() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val pet = WalkWiring.pet(backend, "Rex")
        val now = System.currentTimeMillis()
        runBlocking {
            WalkWiring.repository().uploadWalk(WalkUploadDto(pet.id, "device", 1200.0, now - 1_800_000, now, emptyList(),
                listOf(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, now - 1_800_000), LocationDetailsDto(48.21, 16.37, 5.0, 0.0, now)), null, "Park"))
        }
        val intent = Intent(WalkWiring.context, WelriRiaActivity::class.java).putExtra("passedPetId", pet.id)
        val activity = Robolectric.buildActivity(WelriRiaActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("WelriRiaListTag") as WelriRiaFragment

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.welriRiaRecyclerView)
        WalkWiring.awaitMain { (list.adapter?.itemCount ?: 0) == 2 }
        // Today's section header, then the walk's entry row.
        assertEquals(listOf(0, 1), (0 until 2).map { list.adapter!!.getItemViewType(it) })
    }
}
