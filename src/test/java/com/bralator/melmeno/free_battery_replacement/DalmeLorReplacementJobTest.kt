package com.bralator.melmeno.free_battery_replacement

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.signUpInApp
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.battery_support.GarsaRenActivity
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J63: the free battery replacement screen orders batteries to the saved shipping address and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class DalmeLorReplacementJobTest : app.auth.BackendJob() {
    @Test
    fun orderGoesToTheSavedAddress() = ShopScreens.signedIn { backend ->
        val kim = backend.server.users.all.values.single { it.email == "kim@example.org" }
        kim.shipping = mapOf("address" to "1 Main St", "city" to "Austin", "country" to "US", "email" to "kim@example.org",
            "name" to "Kim Park", "state" to "TX", "zip" to "73301")
        val screen = Robolectric.buildActivity(DalmeLorReplacementActivity::class.java).setup().get()
        val order = ShopScreens.shown(screen, DalmeLorReplacementInfoFragment::class.java).requireView().findViewById<View>(R.id.orderButton)
        WalkWiring.awaitMain { order.isEnabled }
        order.performClick()
        ShopScreens.shown(screen, DalmeLorReplacementSuccessScreenFragment::class.java)
        assertEquals(listOf(kim.shipping), kim.orders)
    }

    /** J63: battery support (as GarsaRenActivity.start opens it) fetches the battery's shop id for a standard account and shows its offer banner. */
    @Test
    fun batterySupportOpensForAStandardAccount() {
        signUpInApp(server, "ann@example.org")
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val screen = Robolectric.buildActivity(GarsaRenActivity::class.java, Intent(app, GarsaRenActivity::class.java)).setup().get()
        await { screen.findViewById<View>(R.id.specialOfferBatteryBanner).visibility == View.VISIBLE }
        await { screen.findViewById<View>(R.id.priceLoadingView).visibility == View.GONE }
    }
}
