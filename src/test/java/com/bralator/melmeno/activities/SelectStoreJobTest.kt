package com.bralator.melmeno.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.signUpInApp
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Where the tag was bought: a country and one of its stores are picked from the server's lists, and saving closes the screen with success. */
@RunWith(RobolectricTestRunner::class)
class SelectStoreJobTest : ShopJob() {
    /** Once [picker] is clickable (its list loaded), taps it, then the first entry of the list it opens, which must be [first]. */
    private fun pick(activity: Activity, picker: Int, first: String) {
        await { activity.findViewById<View>(picker).isClickable }
        tap(activity.findViewById<View>(picker).findViewById<View>(R.id.pickItemText).parent as View)
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && it.listView.adapter?.getItem(0) == first } == true }
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
    }

    @Test
    fun storeIsPickedAndSaved() {
        signUpInApp(server, "kim@example.org")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectStoreActivity::class.java).putExtra("major", 3).putExtra("minor", 7)
        val screen = Robolectric.buildActivity(SelectStoreActivity::class.java, intent).setup().get()
        val save = screen.findViewById<View>(R.id.selectStoreButton)
        pick(screen, R.id.selectStorePickItemCountry, "United States")
        pick(screen, R.id.selectStorePickItemStore, "Pet Planet")
        tap(save)
        await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
