package com.bralator.melmeno.walk

import androidx.fragment.app.FragmentActivity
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

/** J25: the walk diary screen, injected by the app's component, lists the pet's walks from the server under their day. */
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WelriRiaFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // As WelriRiaActivity does with the pet id it is started for, then the screen's first load.
        fragment.viewModel!!.showMessage(pet.id)
        fragment.viewModel!!.loadData()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.welriRiaRecyclerView)
        WalkWiring.awaitMain { (list.adapter?.itemCount ?: 0) == 2 }
        // Today's section header, then the walk's entry row.
        assertEquals(listOf(0, 1), (0 until 2).map { list.adapter!!.getItemViewType(it) })
    }
}
