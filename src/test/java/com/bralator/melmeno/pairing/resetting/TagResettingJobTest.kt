package com.bralator.melmeno.pairing.resetting

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.bradarex.TagResettingViewModelFactory
import app.pet.PetBackend
import com.bralator.melmeno.MelmenoApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J50: while the tag resets, the screen counts the 20 seconds down, then hides the spinner and shows the result. */
@RunWith(RobolectricTestRunner::class)
class TagResettingJobTest {
    @Test
    fun countsDownThenShowsTheResult() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val viewModel = TagResettingViewModelFactory.createViewModel({ MelmenoApplication() }, { backend.analytics })
        val texts = mutableListOf<String>()
        val spinner = mutableListOf<Int>()
        val result = mutableListOf<Int>()
        viewModel.observeResetStatus().observeForever { texts += it.text }
        viewModel.observeTagUpdate().observeForever { spinner += it.resId }
        viewModel.observeError().observeForever { result += it.resId }
        viewModel.onStart()

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(listOf("0:20", "0:19", "0:18"), texts.take(3))
        assertEquals(emptyList<Int>(), result)
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertEquals("0:20", texts.last())
        assertEquals(listOf(View.GONE), spinner)
        assertEquals(listOf(View.VISIBLE), result)
    }
}
