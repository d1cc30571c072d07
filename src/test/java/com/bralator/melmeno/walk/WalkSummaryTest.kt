package com.bralator.melmeno.walk

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.ApiResult
import app.pet.PetBackend
import app.walk.data.ActivityType
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.bralator.common.ui.PlusMinusCounterView
import com.bralator.melmeno.R
import com.bralator.melmeno.walk.walk_summary.WalkSummaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tracking.WalkDataType
import welriria.WelriRiaFragment

/** J25: the summary's pee counter, bound to its view model as the summary sheet binds it, adds a pee event; saving uploads the walk with it. */
@RunWith(RobolectricTestRunner::class)
class WalkSummaryTest {
    @Test
    fun counterEventIsSavedWithTheWalk() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val pet = WalkWiring.pet(backend, "Rex")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A screen the component injects hands out the app's view-model factory.
        val screen = WelriRiaFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory())[WalkSummaryViewModel::class.java]
        val now = System.currentTimeMillis()
        viewModel.showItems(WalkLocalDto("local-1", pet.id, "Rex", "", now - 600_000, now, 450.0, 600, mutableListOf(), ""),
            listOf(WalkLocation(1, "local-1", 48.2, 16.37, 5.0, 0.0, now)))

        val counter = PlusMinusCounterView(activity)
        counter.bind(viewModel, WalkDataType.PEE)
        counter.findViewById<android.view.View>(R.id.plusIcon).performClick()
        viewModel.onSaveClicked()

        val repository = WalkWiring.repository()
        fun saved() = (runBlocking { repository.getWalksForPet(pet.id, null, null) } as? ApiResult.Success)?.data?.data.orEmpty()
        WalkWiring.awaitMain { saved().isNotEmpty() }
        assertEquals(listOf(ActivityType.PEE), saved().single().actions.map { it.type })
    }
}
