package com.bralator.melmeno.free_battery_replacement

import android.view.View
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J63: the free battery replacement screen orders batteries to the saved shipping address and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class DalmeLorReplacementJobTest {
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
}
