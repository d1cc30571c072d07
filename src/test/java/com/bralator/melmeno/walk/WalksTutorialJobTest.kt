package com.bralator.melmeno.walk

import android.view.View
import app.auth.texts
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.bralator.melmeno.R
import com.bralator.melmeno.walk.tutorial.WalksTutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.auth.tap

/** The walks tutorial pages through its three pages, the first with its title; "Okay, got it" closes it. */
@RunWith(RobolectricTestRunner::class)
class WalksTutorialJobTest {

    @Test
    fun pagesThenClose() {
        val activity = Robolectric.buildActivity(WalksTutorialActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val pager = activity.findViewById<ViewPager>(R.id.tutorialViewPager)
        assertEquals(3, pager.adapter!!.count)
        val title = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.WALKS_TUTORIAL_TITLE1)
        assertTrue(texts(pager).toString(), title in texts(pager))
        val at = IntArray(2).also { pager.getLocationInWindow(it) } // the pages lie inside the window, below the page dots
        assertTrue("pages at ${at[1]}", at[1] + pager.height / 2 < activity.window.decorView.height)

        tap(activity.findViewById<View>(R.id.tutorialActionButton))
        assertTrue(activity.isFinishing)
    }
}
