package com.bralator.melmeno.location

import android.view.ViewGroup
import android.widget.TextView
import app.auth.next
import app.auth.texts
import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity
import app.petmap.PetMapFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.walk.card
import com.bralator.melmeno.walk.myPets
import com.bralator.melmeno.walk.petWithPhoto
import mapsettings.MapSettingsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import app.auth.tap

/** The map screen's settings button opens the map settings; the satellite style picked there is kept for the next visit; closing goes back to the map; the FAQ row opens the map's help article, the tutorial row the map tutorial, whose pages have no title ("Empty"). */
@RunWith(RobolectricTestRunner::class)
class MapSettingsJobTest : LostFoundJob() {
    @Test
    fun satelliteViewIsKept() {
        server.users.get(signUp("max@example.org", "Max Ott")).phone = "6641234567"
        petWithPhoto("Bo")
        val main = myPets()
        tap(card(main)!!.findViewById<android.view.View>(R.id.beaconHolderMapImageView))
        val activity = Robolectric.buildActivity(PetMapActivity::class.java, org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup().get()
        fun open(): MapSettingsSheet {
            val map = activity.supportFragmentManager.findFragmentByTag("PetMapFragment") as PetMapFragment
            awaitMain(30_000) { map.isResumed && map.view != null }
            tap(map.requireView().findViewById<android.view.View>(R.id.settingsContainer))
            awaitMain(30_000) { activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment")?.view != null }
            return activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment") as MapSettingsSheet
        }
        fun modeText(sheet: MapSettingsSheet) = sheet.requireView().findViewById<TextView>(R.id.mapSettingsMapViewModeCurrentValueTextView).text.toString()

        val first = open()
        awaitMain(30_000) { modeText(first) == activity.getString(R.string.MAP_MAP_SETTINGS_DEFAULT_MAP_VIEW) }
        tap(first.requireView().findViewById<android.view.View>(R.id.mapSettingsMapViewMode))
        awaitMain(30_000) { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.mapModeSatellite))
        awaitMain(30_000) { modeText(first) == activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW) }
        tap(first.requireView().findViewById<Toolbar>(R.id.mapSettingsToolbar).binding.leftIcon)
        awaitMain(30_000) { activity.supportFragmentManager.findFragmentByTag("MapSettingsFragment") == null }

        val second = open()
        awaitMain(30_000) { modeText(second) == activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW) }
        assertEquals(activity.getString(R.string.MAP_MAP_SETTINGS_SATELLITE_MAP_VIEW), modeText(second))
        assertTrue(first !== second)
        tap(second.requireView().findViewById<android.view.View>(R.id.mapSettingsMapFaq))
        awaitMain(30_000) { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ZendeskActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component?.className)
        // The tutorial row opens the map tutorial: its pages show their bodies and, having no title, no other text
        tap(second.requireView().findViewById<android.view.View>(R.id.mapSettingsMapTutorial))
        val pages = Robolectric.buildActivity(PetMapTutorialActivity::class.java, next(activity)).setup().get().findViewById<ViewGroup>(R.id.tutorialViewPager)
        awaitMain { pages.childCount == 3 }
        assertEquals(listOf(R.string.MAP_TUTORIAL_BODY1, R.string.MAP_TUTORIAL_BODY2, R.string.MAP_TUTORIAL_BODY3).map { activity.getString(it) }.toSet(), texts(pages).filter { it.isNotEmpty() }.toSet())
    }
}
