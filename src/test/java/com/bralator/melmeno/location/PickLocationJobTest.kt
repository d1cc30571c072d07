package com.bralator.melmeno.location

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.auth.await
import app.auth.next
import app.auth.openPicker
import app.auth.tap
import app.auth.tapRow
import com.bralator.melmeno.R
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The feed's home-location prompt opens the place picker. Its search (the stand-in's geocoder), typed key by key with no error, lists the stored places
 * whose name holds the text; Confirm saves the map's centre as the user's home, named after the stored place there or, far
 * from any, by its coordinates, and hands it back (result code 90). The map renders nothing here: a pan moves its camera.
 */
@RunWith(RobolectricTestRunner::class)
class PickLocationJobTest : SocialScreens() {
    /** The picker [email] opens from the feed's home-location prompt, its map ready (panned to [at], if given). */
    private fun pickerFromTheFeed(email: String, at: LatLng? = null): LocationActivity {
        val main = mainScreen(email, R.id.navigation_feed)
        val prompt = { main.supportFragmentManager.findFragmentByTag("FeedFragment")?.view?.findViewById<ViewGroup>(R.id.feedHomeLocation) }
        await { prompt() != null }
        tap(prompt()!!.getChildAt(0)) // the location bar's container
        return openPicker(next(main), at)
    }

    /** Taps Confirm; returns the home location the picker hands back as it closes. */
    private fun confirm(picker: LocationActivity): LocationDto {
        tap(picker.findViewById(R.id.locationFabConfirm))
        await { picker.isFinishing }
        assertEquals(LocationActivity.RESULT_CODE, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent.getParcelableExtra("location")!!
    }

    @Test
    fun searchedPlaceBecomesHome() {
        OtherUser(server, "ida@example.org", "Ida Roth").call("POST", "/user/api/user/homeLocation",
            mapOf("name" to "Prater", "details" to mapOf("latitude" to 48.21661, "longitude" to 16.39594)))
        val userId = signUp("hal@example.org", "Hal Berg")
        val picker = pickerFromTheFeed("hal@example.org")
        val item = picker.findViewById<Toolbar>(R.id.locationActivityToolbar).menu.findItem(R.id.locationSearch)
        await { item?.isVisible == true }
        tap(picker.findViewById(R.id.locationSearch)) // the search icon: the search opens (and sends an empty query)
        val search = item.actionView as SearchView
        val list = picker.findViewById<ViewGroup>(R.id.locationRecyclerView)
        val loading = { picker.supportFragmentManager.findFragmentById(R.id.locationContainer)!!.childFragmentManager.findFragmentByTag("progressBar") }
        search.setQuery("Nowhere", false) // nobody's place
        shadowOf(Looper.getMainLooper()).idle()
        await { loading()?.isAdded != true }
        assertFalse(list.isShown || picker.isFinishing)
        "Prater".indices.forEach { search.setQuery("Prater".take(it + 1), false) } // typed key by key
        tapRow(picker, R.id.locationRecyclerView, "Prater")
        assertEquals(null, ShadowToast.getTextOfLatestToast()) // no error for the searches each key replaced
        val home = confirm(picker)
        val stored = server.users.get(userId).location as Map<*, *>
        assertEquals(listOf("Prater", "Prater"), listOf(home.name, stored["name"]))
        for (details in listOf(mapOf("latitude" to home.details.latitude, "longitude" to home.details.longitude), stored["details"] as Map<*, *>)) {
            assertEquals(48.21661, (details["latitude"] as Number).toDouble(), 1e-4)
            assertEquals(16.39594, (details["longitude"] as Number).toDouble(), 1e-4)
        }
    }

    @Test
    fun pointFarFromAnyPlaceIsNamedByItsCoordinates() {
        val userId = signUp("kai@example.org", "Kai Lund")
        val picker = pickerFromTheFeed("kai@example.org", LatLng(47.07071, 15.4395)) // the user pans the map there
        val home = confirm(picker)
        assertEquals(listOf("47.07071, 15.43950", "47.07071, 15.43950"), listOf(home.name, (server.users.get(userId).location as Map<*, *>)["name"]))
        assertEquals(47.07071, home.details.latitude, 1e-4)
    }
}
