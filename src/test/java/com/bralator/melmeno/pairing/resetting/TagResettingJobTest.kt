package com.bralator.melmeno.pairing.resetting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bradarex.BradaRexInitialFragment
import app.bradarex.TagResettingFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.auth.tap

/** In the pairing flow the user goes on from the reset steps; the reset screen counts the 20 seconds down, then hides the timer and shows the result. */
@RunWith(RobolectricTestRunner::class)
class TagResettingJobTest : LostFoundJob() {
    @Test
    fun countsDownThenShowsTheResult() {
        signUp("rae@example.org", "Rae Kim")
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val pairing = Robolectric.buildActivity(PairingActivity::class.java, Intent(app, PairingActivity::class.java).putExtra("petId", id)).setup().get()
        // As the pairing error screen's reset button does.
        ViewModelProvider(pairing, pairing.viewModelFactory)[PairingFlowViewModelImpl::class.java].showIntro()
        lateinit var steps: BradaRexInitialFragment
        awaitMain { pairing.supportFragmentManager.fragments.filterIsInstance<BradaRexInitialFragment>().firstOrNull()?.also { steps = it }?.view != null }
        tap(steps.requireView().findViewById<View>(R.id.gotItButton))
        lateinit var screen: TagResettingFragment
        awaitMain { pairing.supportFragmentManager.fragments.filterIsInstance<TagResettingFragment>().firstOrNull()?.also { screen = it }?.view != null }
        val timer = screen.requireView().findViewById<View>(R.id.bradaRexTimer)

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val status = timer.findViewById<TextView>(R.id.statusText).text.toString()
        assertTrue(status, status.matches(Regex("0:1\\d")))
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.bradaRexBanner).visibility) // the result only once it ends
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertEquals(View.GONE, timer.visibility)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.bradaRexBanner).visibility)
    }
}
